/*
 * Registers UserDataInputFormViewModel with Hilt's view-model lookup in two halves. BindsModule
 * puts the injected instance into the ViewModel map of each view-model component, keyed by the
 * class's fully qualified name. KeyModule adds that same name to the key set kept in the
 * activity-retained component. The two string literals are identical, so the key set and the map
 * name the view model alike.
 */
package it.lanrotor.buyUserCard.userDataInputForm.viewModels;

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

@OriginatingElement(topLevelClass = UserDataInputFormViewModel.class)
public final class UserDataInputFormViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static abstract class BindsModule {
        /**
         * There is no method body: the view model built by its own injection is used directly as
         * the map value for this key.
         */
        @Binds
        @IntoMap
        @StringKey("it.lanrotor.buyUserCard.userDataInputForm.viewModels.UserDataInputFormViewModel")
        @HiltViewModelMap
        public abstract ViewModel binds(UserDataInputFormViewModel vm);
    }

    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
        @Provides
        @IntoSet
        @HiltViewModelMap.KeySet
        public static String provide() {
            return "it.lanrotor.buyUserCard.userDataInputForm.viewModels.UserDataInputFormViewModel";
        }
    }
}
