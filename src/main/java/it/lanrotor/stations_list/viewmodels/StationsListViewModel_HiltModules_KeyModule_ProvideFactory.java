/*
 * Wraps KeyModule.provide as a Factory. get and the static provide both return the view model's
 * key string after a null check. The factory has no inputs, so one shared instance serves every
 * caller.
 */
package it.lanrotor.stations_list.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Factory exposing the KeySet-qualified string for StationsListViewModel.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class StationsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        // Delegates to the static provide, so instance and static use give the same string.
        return provide();
    }

    public static StationsListViewModel_HiltModules_KeyModule_ProvideFactory create(
            ) {
        // Returns the single instance held by InstanceHolder. That instance is created when the
        // holder class is first loaded, which is on the first create call.
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // A null from KeyModule.provide throws here instead of being added to the key set.
        return Preconditions.checkNotNullFromProvides(StationsListViewModel_HiltModules.KeyModule.provide());
    }

    public static final class InstanceHolder {
        public static final StationsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StationsListViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
