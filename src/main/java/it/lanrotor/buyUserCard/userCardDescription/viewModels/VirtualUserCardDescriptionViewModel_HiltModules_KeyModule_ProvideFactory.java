/*
 * Exposes KeyModule.provide as a Factory of String for this view model's key-set entry. create
 * always returns one shared instance with no state, and get routes through the static provide,
 * which rejects a null result from the module.
 */
package it.lanrotor.buyUserCard.userCardDescription.viewModels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class VirtualUserCardDescriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static VirtualUserCardDescriptionViewModel_HiltModules_KeyModule_ProvideFactory create(
            ) {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // checkNotNullFromProvides throws if the module returns null, so null never enters the key
        // set.
        return Preconditions.checkNotNullFromProvides(VirtualUserCardDescriptionViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * The holder class builds INSTANCE lazily, on the first read from create, through class
     * initialization on the JVM.
     */
    public static final class InstanceHolder {
        public static final VirtualUserCardDescriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VirtualUserCardDescriptionViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
