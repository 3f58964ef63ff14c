/*
 * Creates GartetroSyncMadeDataStore objects, each from the Context that contextProvider returns
 * when get runs. The ApplicationContext qualifier on the class means the injected Context is the
 * application's own. get forwards to the static newInstance, which code without a provider can
 * also call, and create only wraps the provider.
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
public final class GartetroSyncMadeDataStore_Factory implements Factory<GartetroSyncMadeDataStore> {
  public final Provider<Context> contextProvider;

  public GartetroSyncMadeDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GartetroSyncMadeDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static GartetroSyncMadeDataStore_Factory create(Provider<Context> contextProvider) {
    return new GartetroSyncMadeDataStore_Factory(contextProvider);
  }

  public static GartetroSyncMadeDataStore newInstance(Context context) {
    return new GartetroSyncMadeDataStore(context);
  }
}
