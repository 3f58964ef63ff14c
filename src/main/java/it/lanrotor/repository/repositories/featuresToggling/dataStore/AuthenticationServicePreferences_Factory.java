/*
 * Dagger factory that constructs AuthenticationServicePreferences from an injected Context. get()
 * resolves the context provider and passes the result to newInstance, which calls the constructor
 * directly.
 */
package it.lanrotor.repository.repositories.featuresToggling.dataStore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata records that the Context dependency is bound with Hilt's
 * ApplicationContext qualifier.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AuthenticationServicePreferences_Factory implements Factory<AuthenticationServicePreferences> {
  public final Provider<Context> contextProvider;

  public AuthenticationServicePreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthenticationServicePreferences get() {
    // Each call builds a fresh instance from whatever the provider returns; nothing is cached
    // here.
    return newInstance(contextProvider.get());
  }

  public static AuthenticationServicePreferences_Factory create(Provider<Context> contextProvider) {
    return new AuthenticationServicePreferences_Factory(contextProvider);
  }

  public static AuthenticationServicePreferences newInstance(Context context) {
    return new AuthenticationServicePreferences(context);
  }
}
