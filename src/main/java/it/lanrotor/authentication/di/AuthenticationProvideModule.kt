/*
 * Supplies the two objects that cannot be bound by constructor: the Retrofit REST interface for
 * authentication calls and the proto DataStore that persists StoredMiaAuthenticationTokens. Both
 * are app-wide singletons.
 */
package it.lanrotor.authentication.di

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.dataStoreFile
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import it.lanrotor.authentication.StoredMiaAuthenticationTokens
import it.lanrotor.authentication.repositories.datastore.MiaAuthenticationTokensSerializer
import it.lanrotor.authentication.repositories.network.AuthenticationRestInterface
import it.lanrotor.core.network.RetrofitClient
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Module
@InstallIn(SingletonComponent::class)
object AuthenticationProvideModule {

    @Provides
    @Singleton
    fun provideAuthenticationRestInterface(
        baseClient: OkHttpClient
    ): AuthenticationRestInterface {
        // The REST interface is built on the injected OkHttpClient, so any client configuration
        // made elsewhere applies here too. The base URL is fixed in code.
        return RetrofitClient().buildClient(klass = AuthenticationRestInterface::class, baseUrl = "https://cloud.mp.railway.example", baseClient = baseClient)
    }

    @Provides
    @Singleton
    fun provideProtoDataStore(
        @ApplicationContext appContext: Context,
    ): DataStore<StoredMiaAuthenticationTokens> {
        // Singleton scope matters here, because DataStore allows only one active instance per file
        // in a process. The file is created lazily under the app's datastore directory and is read
        // and written through MiaAuthenticationTokensSerializer.
        return DataStoreFactory.create(
            serializer = MiaAuthenticationTokensSerializer,
            produceFile = {
                appContext.dataStoreFile("stored_mia_authentication_tokens.proto")
            },
        )
    }
}
