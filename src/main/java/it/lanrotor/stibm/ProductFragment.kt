/*
 * Base fragment that exposes a view height as mutable LiveData and declares updateViewHeight for
 * subclasses to implement.
 */
package it.lanrotor.stibm

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

abstract class ProductFragment : Fragment(){
    abstract val viewHeight : MutableLiveData<Int>
    abstract fun updateViewHeight()
}
