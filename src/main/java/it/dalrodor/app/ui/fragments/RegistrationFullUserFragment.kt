/*
 * Shows the full-user registration screen by inflating its layout with attachToRoot false, leaving
 * the fragment manager to add the view to the container. A host can hand over an interaction
 * listener through attachListener, which keeps it in a private field. newInstance builds an
 * instance with no arguments.
 */
package it.dalrodor.app.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import it.dalrodor.app.R

class RegistrationFullUserFragment : Fragment() {
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    private var listener: OnFragmentInteractionListener? = null

    fun attachListener(listener: OnFragmentInteractionListener) {
        this.listener = listener
    }

    fun detachListener() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment__registration_full_user, container, false)
    }

    companion object {

        @JvmStatic
        fun newInstance(): RegistrationFullUserFragment {
            return RegistrationFullUserFragment()
        }
    }


}
