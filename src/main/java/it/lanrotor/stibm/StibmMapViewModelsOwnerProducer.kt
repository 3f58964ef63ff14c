package it.lanrotor.stibm

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the fragment itself as the view model store owner.
public class StibmMapViewModelsOwnerProducer(
    private val fragment: Fragment
) : Lambda<Fragment>(0), Function0<Fragment> {

    /**
     * The same fragment instance is returned on every call.
     */
    override final fun invoke(): Fragment {
        // The fragment's own view model store therefore scopes the view models.
        return fragment
    }

}
