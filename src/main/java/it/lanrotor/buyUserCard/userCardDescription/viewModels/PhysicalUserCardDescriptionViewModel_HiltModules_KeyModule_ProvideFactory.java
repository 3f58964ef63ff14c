/*
 * Exposes KeyModule.provide as a Factory of String for this view model's key-set entry. create
 * always hands back one shared instance with no state, and get delegates to the static provide,
 * which checks the module's result for null.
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
public final class PhysicalUserCardDescriptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static PhysicalUserCardDescriptionViewModel_HiltModules_KeyModule_ProvideFactory create(
            ) {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // checkNotNullFromProvides throws on a null result rather than passing null into the key
        // set.
        return Preconditions.checkNotNullFromProvides(PhysicalUserCardDescriptionViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * The holder class creates INSTANCE only when create first reads it, relying on lazy class
     * initialization on the JVM.
     */
    public static final class InstanceHolder {
        public static final PhysicalUserCardDescriptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhysicalUserCardDescriptionViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
