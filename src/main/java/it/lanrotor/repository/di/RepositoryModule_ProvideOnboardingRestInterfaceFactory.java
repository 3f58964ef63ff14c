/*
 * Lets Hilt obtain the onboarding Retrofit interface. get() takes the shared OkHttpClient from
 * baseClientProvider and passes it through the static method to
 * RepositoryModule.provideOnboardingRestInterface. The component caches the result under the
 * recorded Singleton scope.
 */
package it.lanrotor.repository.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import it.lanrotor.repository.repositories.onboarding.OnboardingRestInterface;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideOnboardingRestInterfaceFactory implements Factory<OnboardingRestInterface> {
  public final Provider<OkHttpClient> baseClientProvider;

  public RepositoryModule_ProvideOnboardingRestInterfaceFactory(Provider<OkHttpClient> baseClientProvider) {
    this.baseClientProvider = baseClientProvider;
  }

  @Override
  public OnboardingRestInterface get() {
    // The client is requested on each get(), and with the scope cache around this factory that
    // happens once.
    return provideOnboardingRestInterface(baseClientProvider.get());
  }

  public static RepositoryModule_ProvideOnboardingRestInterfaceFactory create(Provider<OkHttpClient> baseClientProvider) {
    return new RepositoryModule_ProvideOnboardingRestInterfaceFactory(baseClientProvider);
  }

  public static OnboardingRestInterface provideOnboardingRestInterface(OkHttpClient baseClient) {
    // A null interface fails at once with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideOnboardingRestInterface(baseClient));
  }
}
