/*
 * Registers VirtualUserCardDescriptionViewModel with Hilt's view-model lookup in two parts that
 * must use the same string. BindsModule maps the instance in the view-model component under the
 * fully qualified class name. KeyModule adds that name to a key set in the activity-retained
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

@OriginatingElement(topLevelClass = VirtualUserCardDescriptionViewModel.class)
public final class VirtualUserCardDescriptionViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        /**
         * The StringKey has to equal the value from KeyModule.provide exactly, since both parts
         * identify the view model by that name.
         */
        @Binds
        @IntoMap
        @StringKey("it.lanrotor.buyUserCard.userCardDescription.viewModels.VirtualUserCardDescriptionViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(VirtualUserCardDescriptionViewModel vm);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        /**
         * Yields a constant name, so this module always adds exactly one entry to the key set.
         */
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "it.lanrotor.buyUserCard.userCardDescription.viewModels.VirtualUserCardDescriptionViewModel";
        }
    }
}
