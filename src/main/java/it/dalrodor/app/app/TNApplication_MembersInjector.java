/*
 * Writes TNApplication's injected workerFactory field from a provider. injectMembers takes one
 * OnboardingWorkerFactory per call and passes it to the static setter, which assigns the field
 * directly.
 */
package it.dalrodor.app.app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import it.lanrotor.onboarding.OnboardingWorkerFactory;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TNApplication_MembersInjector implements MembersInjector<TNApplication> {
  public final Provider<OnboardingWorkerFactory> workerFactoryProvider;

  public TNApplication_MembersInjector(Provider<OnboardingWorkerFactory> workerFactoryProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<TNApplication> create(
      Provider<OnboardingWorkerFactory> workerFactoryProvider) {
    return new TNApplication_MembersInjector(workerFactoryProvider);
  }

  @Override
  public void injectMembers(TNApplication instance) {
    // get is called once per injection; whether it returns a shared instance depends on how the
    // binding is scoped.
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  @InjectedFieldSignature("it.dalrodor.app.app.TNApplication.workerFactory")
  public static void injectWorkerFactory(TNApplication instance,
      OnboardingWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}
