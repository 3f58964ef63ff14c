/*
 * Registers PhysicalUserCardDescriptionViewModel with Hilt's view-model lookup in two parts keyed
 * by one string. BindsModule adds the instance to a map in the view-model component, under the
 * fully qualified class name. KeyModule adds the same name to a key set in the activity-retained
 * component.
 */
package it.lanrotor.buyUserCard.userCardDescription.viewModels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = PhysicalUserCardDescriptionViewModel.class)
public final class PhysicalUserCardDescriptionViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        /**
         * The StringKey must match the string from KeyModule.provide character for character,
         * since both parts refer to the view model by that name.
         */
        @Binds
        @IntoMap
        @StringKey("it.lanrotor.buyUserCard.userCardDescription.viewModels.PhysicalUserCardDescriptionViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(PhysicalUserCardDescriptionViewModel vm);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        /**
         * Returns a constant name, so this module always contributes exactly one entry to the key
         * set.
         */
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "it.lanrotor.buyUserCard.userCardDescription.viewModels.PhysicalUserCardDescriptionViewModel";
        }
    }
}
