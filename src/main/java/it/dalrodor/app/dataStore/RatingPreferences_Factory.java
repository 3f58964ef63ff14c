/*
 * Builds RatingPreferences objects for Dagger. get() takes a Context from the stored provider on
 * every call and passes it to newInstance, which calls the constructor directly. The annotations
 * record the singleton scope and the application-context qualifier for the injector. The factory
 * keeps no instance, so each get() makes a new one.
 */
package it.dalrodor.app.dataStore;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RatingPreferences_Factory implements Factory<RatingPreferences> {
  public final Provider<Context> contextProvider;

  public RatingPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RatingPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static RatingPreferences_Factory create(Provider<Context> contextProvider) {
    return new RatingPreferences_Factory(contextProvider);
  }

  public static RatingPreferences newInstance(Context context) {
    return new RatingPreferences(context);
  }
}
