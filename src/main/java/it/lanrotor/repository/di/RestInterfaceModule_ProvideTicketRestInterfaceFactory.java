/*
 * Supplies the ticket Retrofit interface to Hilt. get() takes the OkHttpClient from
 * baseClientProvider and hands it to the static provideTicketRestInterface, which calls
 * RestInterfaceModule through INSTANCE and rejects null. The component applies the recorded
 * Singleton scope around this factory.
 */
package it.lanrotor.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.repository.repositories.ticket.repository.TicketRestInterface;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RestInterfaceModule_ProvideTicketRestInterfaceFactory implements Factory<TicketRestInterface> {
  public final Provider<OkHttpClient> baseClientProvider;

  public RestInterfaceModule_ProvideTicketRestInterfaceFactory(Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public TicketRestInterface get() {
    // The client is looked up on each get(); under the scope cache this happens once.
    return provideTicketRestInterface(baseClientProvider.get());
  }

  public static RestInterfaceModule_ProvideTicketRestInterfaceFactory create(Provider<OkHttpClient> baseClientProvider) {
    return new RestInterfaceModule_ProvideTicketRestInterfaceFactory(baseClientProvider);
  }

  public static TicketRestInterface provideTicketRestInterface(OkHttpClient baseClient) {
    return Preconditions.checkNotNullFromProvides(RestInterfaceModule.INSTANCE.provideTicketRestInterface(baseClient));
  }
}
