/*
 * Runs the real AuthenticationRepository and AuthenticationService against a proto DataStore file
 * in a temporary folder and a fake REST interface. setUp builds the store, repository and service
 * for each test, and the DataStore runs on an IO scope that tearDown cancels. Each test saves
 * tokens through the repository and may set how the fake answers a refresh. It then checks the
 * service's result, the requests and logouts the fake recorded, and what the repository reads back
 * from the store.
 */
package it.lanrotor.authentication

import android.app.Application
import android.util.Base64
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import it.lanrotor.analytics.IAnalytics
import it.lanrotor.authentication.repositories.AuthenticationRepository
import it.lanrotor.authentication.repositories.datastore.MiaAuthenticationTokensLocalStore
import it.lanrotor.authentication.repositories.datastore.MiaAuthenticationTokensSerializer
import it.lanrotor.authentication.repositories.network.AuthenticationRestInterface
import it.lanrotor.authentication.repositories.network.models.MIARefreshTokensRequestBody
import it.lanrotor.authentication.repositories.network.models.MIATokensRequestBody
import it.lanrotor.authentication.repositories.network.models.MIATokensResponse
import it.lanrotor.authentication.repositories.network.models.UserProfileResponseModel
import it.lanrotor.authentication.services.AuthenticationService
import it.lanrotor.authentication.services.exception.AuthenticationServiceExceptions
import it.lanrotor.authentication.services.models.AuthenticationServiceResult
import it.lanrotor.core.models.DatastoreResult
import java.io.File
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Response

/**
 * Login: tokens from the login callback go through the repository into the proto DataStore and
 * come back as the Authorization header; expired or broken tokens end the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the services alone, without the app's start-up
class AuthenticationTokensTest {
    /**
     * The rule creates a fresh folder before each test and deletes it after, so no tokens carry
     * over between tests.
     */
    @get:Rule val folder = TemporaryFolder()

    /**
     * SupervisorJob keeps one failed DataStore coroutine from cancelling the whole scope; tearDown
     * cancels the scope to stop the store's work after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private lateinit var file: File
    private lateinit var repository: AuthenticationRepository
    private lateinit var service: AuthenticationService
    private val rest = FakeRest()

    @Before
    fun setUp() {
        file = File(folder.root, "stored_mia_authentication_tokens.proto")
        val dataStore: DataStore<StoredMiaAuthenticationTokens> = DataStoreFactory.create(
            serializer = MiaAuthenticationTokensSerializer, scope = scope, produceFile = { file })
        repository = AuthenticationRepository(rest, MiaAuthenticationTokensLocalStore(dataStore))
        // Every IAnalytics call on this proxy returns null, so analytics calls from the service do
        // nothing.
        val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAnalytics::class.java)) { _, _, _ -> null } as IAnalytics
        service = AuthenticationService(repository, analytics)
    }

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun expiredOrIncompleteTokensAreNotServed() = runBlocking {
        // The expiry is in epoch seconds, like now(); ten seconds in the past, the save is
        // expected to fail with code 123 and leave nothing readable.
        val saved = repository.saveMIATokens("a", "r", now() - 10)
        assertEquals(123, (saved as DatastoreResult.DatastoreError).code)
        assertTrue(DatastoreResult.DatastoreEmpty::class.java.isInstance(repository.getSavedMIATokens()))

        // The save's result is not checked here; a refresh token of one space is expected to make
        // the read come back empty, even with a future expiry.
        repository.saveMIATokens("a", " ", now() + 60)
        assertTrue(DatastoreResult.DatastoreEmpty::class.java.isInstance(repository.getSavedMIATokens()))
    }

    @Test
    fun failedRefreshOfExpiredTokenEndsTheSession() = runBlocking {
        // The stored expiry is a minute ahead but the token's exp claim is five seconds past, so
        // the expected refresh follows from the claim.
        repository.saveMIATokens(jwt(expSeconds = now() - 5), "refresh-old", now() + 60)
        rest.refreshCode = 401

        val result = service.getAuthorizationToken()

        assertTrue(AuthenticationServiceExceptions.InvalidSession::class.java.isInstance(result.exceptionOrNull()))
        // The single refresh request carries the stored refresh token, so that token was read back
        // from the store.
        assertEquals(MIARefreshTokensRequestBody("refresh-old"), rest.refreshRequests.single())
        assertEquals(1, rest.lanrotorLogouts)
        assertTrue(DatastoreResult.DatastoreEmpty::class.java.isInstance(repository.getSavedMIATokens()))
    }

    @Test
    fun refreshThatCannotReachTheServerKeepsTheSession() = runBlocking {
        repository.saveMIATokens(jwt(expSeconds = now() - 5), "refresh-old", now() + 60)
        rest.refreshUnreachable = true

        val result = service.getAuthorizationToken()

        // The IOException from the fake becomes NetworkError; with no logout, the saved tokens
        // stay readable as DatastoreSuccess.
        assertTrue(AuthenticationServiceExceptions.NetworkError::class.java.isInstance(result.exceptionOrNull()))
        assertEquals(0, rest.lanrotorLogouts)
        assertTrue(DatastoreResult.DatastoreSuccess::class.java.isInstance(repository.getSavedMIATokens()))
    }

    @Test
    fun tokenWithAUrlSafePayloadIsServed() = runBlocking {
        // a JWT payload is Base64url: "Ada Noè" encodes with a '_'
        val token = jwt(expSeconds = now() + 60, name = "Ada Noè", flags = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        repository.saveMIATokens(token, "refresh", now() + 60)

        assertEquals("Bearer $token", service.getAuthorizationToken().getOrNull())
    }

    @Test
    fun corruptStoreIsReportedNotThrown() = runBlocking {
        // Raw bytes are written over the store's file before any read; the read is expected to
        // return DatastoreException instead of throwing.
        file.writeBytes(byteArrayOf(0x0a, 0x7f, 0x01))
        assertTrue(DatastoreResult.DatastoreException::class.java.isInstance(repository.getSavedMIATokens()))
    }

    /**
     * Seconds, matching the exp claim and the expiry passed to saveMIATokens.
     */
    private fun now() = System.currentTimeMillis() / 1000

    /**
     * Builds three dot-separated parts: a fixed header, the JSON payload encoded with flags, and
     * the literal sig. With the default NO_WRAP, the standard Base64 alphabet with padding is
     * used.
     */
    private fun jwt(expSeconds: Long, name: String = "Ada", flags: Int = Base64.NO_WRAP): String {
        val payload = """{"user":{"userId":"7","email":"a@b.it","name":"$name"},"iat":0,"exp":$expSeconds}"""
        val encoded = Base64.encodeToString(payload.toByteArray(), flags)
        return "eyJhbGciOiJIUzI1NiJ9.$encoded.sig"
    }

    /**
     * Records each request and counts back-end logouts; getMiaTokens answers success with tokens,
     * which stays null unless set.
     */
    private class FakeRest : AuthenticationRestInterface {
        var tokens: MIATokensResponse? = null
        var refreshCode = 200
        var refreshUnreachable = false
        val tokenRequests = mutableListOf<MIATokensRequestBody>()
        val refreshRequests = mutableListOf<MIARefreshTokensRequestBody>()
        var lanrotorLogouts = 0

        override suspend fun getMiaTokens(miaTokensRequestBody: MIATokensRequestBody): Response<MIATokensResponse> {
            tokenRequests += miaTokensRequestBody
            return Response.success(tokens)
        }

        override suspend fun refreshMiaTokens(refreshTokenRequestBody: MIARefreshTokensRequestBody): Response<MIATokensResponse> {
            refreshRequests += refreshTokenRequestBody
            // The request is recorded before the throw, so an unreachable refresh still appears in
            // refreshRequests.
            if (refreshUnreachable) throw java.io.IOException("unreachable")
            // When reachable, the fake answers an error response with refreshCode (401 in the
            // session-ending test), so a refresh never yields new tokens.
            return Response.error(refreshCode, "".toResponseBody())
        }

        override suspend fun getUserInfo(authorizationToken: String): Response<UserProfileResponseModel> =
            Response.error(500, "".toResponseBody())

        override suspend fun logoutFromAzureBE(): Response<Unit> = Response.success(Unit)

        override suspend fun logoutFromLanrotorBE(authorizationToken: String): Response<Unit> {
            lanrotorLogouts++
            return Response.success(Unit)
        }
    }
}
