/*
 * Picks the ViewModelProvider.Factory used to build a view model. The lazy owner is resolved only
 * when a factory is requested.
 */
package it.lanrotor.stibm

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

// Uses the owner's default factory, falling back to the fragment's one.
public class StibmMapViewModelsFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    override final fun invoke(): ViewModelProvider.Factory {
        val owner: Any? = ownerDelegate.value
        // The safe cast gives null when the owner does not implement
        // HasDefaultViewModelProviderFactory. In that case, and when the owner reports no factory,
        // the fragment's own default factory is used.
        val factory: HasDefaultViewModelProviderFactory? = owner as? HasDefaultViewModelProviderFactory
        val ownerFactory: ViewModelProvider.Factory? =
            factory?.defaultViewModelProviderFactory
        return ownerFactory ?: fragment.defaultViewModelProviderFactory
    }

}
