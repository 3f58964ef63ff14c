package it.lanrotor.stibm

import androidx.camera.core.impl.d
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

// Returns the view model store of the lazily resolved owner.
public class StibmMapViewModelsStoreProducer(
    private final val ownerDelegate: Lazy<*>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    /**
     * Only the lazy delegate is held, and its type is unchecked, as the parameter is Lazy<*>.
     */
    override final fun invoke(): ViewModelStore {
        // Reads the store from the lazy owner, so the owner is resolved on first call rather than
        // at construction.
        return d.b(ownerDelegate, "owner.viewModelStore")
    }

}
