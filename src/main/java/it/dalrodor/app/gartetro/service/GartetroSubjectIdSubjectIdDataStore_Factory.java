/*
 * Builds GartetroSubjectIdSubjectIdDataStore objects from a Context supplied by contextProvider.
 * The class records the ApplicationContext qualifier, so the injected Context is the
 * application-wide one. get resolves the context on each call and passes it to newInstance, which
 * calls the constructor; no store is cached here, so every get returns a new instance.
 */
package it.dalrodor.app.gartetro.service;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class GartetroSubjectIdSubjectIdDataStore_Factory implements Factory<GartetroSubjectIdSubjectIdDataStore> {
  public final Provider<Context> contextProvider;

  public GartetroSubjectIdSubjectIdDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GartetroSubjectIdSubjectIdDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static GartetroSubjectIdSubjectIdDataStore_Factory create(
      Provider<Context> contextProvider) {
    return new GartetroSubjectIdSubjectIdDataStore_Factory(contextProvider);
  }

  public static GartetroSubjectIdSubjectIdDataStore newInstance(Context context) {
    return new GartetroSubjectIdSubjectIdDataStore(context);
  }
}
