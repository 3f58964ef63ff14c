/*
 * Shows either an automatic login or a tabbed login/registration screen, depending on stored
 * state. onViewCreated reads the "user_has_logout" preference and the application's local
 * credential. If the user has not logged out and a credential exists, it copies the username and
 * password into the host TNLoginActivity's view model and calls login(). Otherwise it installs the
 * layout's toolbar as the activity's action bar and connects a ViewPager, a two-page adapter and a
 * TabLayout. The binding is created in onCreateView, so onViewCreated depends on that call having
 * run first.
 */
package it.dalrodor.app.ui.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.preference.PreferenceManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.databinding.ActivityLoginBinding
import it.dalrodor.app.ui.fragment.TNLoginFragment
import it.dalrodor.app.ui.fragments.TNRegistrationFragment

@AndroidEntryPoint
class TNLoginRegistrationFragment : Hilt_TNLoginRegistrationFragment() {
    /**
     * Assigned in onCreateView; each binding!! below assumes onCreateView has already run for this
     * view.
     */
    private var binding: ActivityLoginBinding? = null
    /**
     * The three lateinit fields are assigned only in the tab-setup branch of onViewCreated, so
     * reading them after an automatic login throws UninitializedPropertyAccessException.
     */
    lateinit var mViewPager: ViewPager
    lateinit var mPagerSlidingTabStrip: TabLayout
    lateinit var mPagerAdapter: PagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivityLoginBinding.inflate(inflater, container, false)

        return binding!!.root
    }


    /**
     * The Up arrow uses the activity's back handling, and any other item falls through to the
     * Fragment default.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            requireActivity().onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Defaults to false when the key was never written, so a stored credential alone is enough
        // to trigger the automatic login.
        val loggedOut =
            PreferenceManager.getDefaultSharedPreferences(requireContext()).getBoolean("user_has_logout", false)
        if (!loggedOut && TNApplication.instance.hasLocalCredential()) {
            val localCredential = TNApplication.instance.localCredential

            // The !! assumes localCredential is non-null whenever hasLocalCredential() returned
            // true; a null value throws here.
            val password = localCredential!!.password
            val username = localCredential.id

            (activity as? TNLoginActivity)?.tnLoginRegistrationViewModel?.username = username
            (activity as? TNLoginActivity)?.tnLoginRegistrationViewModel?.password = password ?: ""

            (activity as? TNLoginActivity)?.let {
                // login() runs only when the host is a TNLoginActivity with a non-null view model;
                // in this branch the tabs are never set up either way.
                it.tnLoginRegistrationViewModel?.login()
            }
        } else {
            binding!!.root.findViewById<Toolbar>(R.id.toolbar)
                .setNavigationOnClickListener {
                    activity?.onBackPressed()
                }
            (activity as? TNLoginActivity)?.setSupportActionBar(binding!!.root.findViewById<Toolbar>(R.id.toolbar))

            (activity as? TNLoginActivity)?.supportActionBar?.let {
                requireView().findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv__toolbar_title).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv__toolbar_title).text =
                    "Attenzione"
                binding!!.root.findViewById<Toolbar>(R.id.toolbar)
                    .setNavigationOnClickListener {
                        activity?.onBackPressed()
                    }

            }
            (activity as? TNLoginActivity)?.supportActionBar?.let {
                it.title = getString(R.string.login)
                binding!!.root.findViewById<Toolbar>(R.id.toolbar)
                    .findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
                binding!!.root.findViewById<Toolbar>(R.id.toolbar)
                    .findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
                binding!!.root.findViewById<Toolbar>(R.id.toolbar)
                    .findViewById<TextView>(R.id.tv__toolbar_title).text = getString(R.string.login)
            }
                mViewPager = binding!!.pager
                mPagerSlidingTabStrip = binding!!.tabs
                // childFragmentManager ties the page fragments to this fragment's lifecycle rather
                // than to the activity's.
                mPagerAdapter = PagerAdapter(childFragmentManager)
                mViewPager.adapter = mPagerAdapter
                // Creates one tab per adapter page and labels each tab with getPageTitle.
                mPagerSlidingTabStrip.setupWithViewPager(mViewPager)
            }
        }

    // -----------
    // Adapters
    // -----------

    inner class PagerAdapter(fm: FragmentManager?) :
        FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Position 0 gives a new login fragment and any other position gives a registration
         * fragment; getCount limits positions to 0 and 1.
         */
        override fun getItem(position: Int): Fragment = if (position == 0)
            TNLoginFragment.newInstance()
        else
            TNRegistrationFragment()

        override fun getCount(): Int {
            return 2

        }

        /**
         * Returns null for positions outside 0..1, which getCount never produces.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> getString(R.string.tab__login)
                1 -> getString(R.string.tab__registration)
                else -> {
                    null
                }
            }

        }

        /**
         * The empty override skips the superclass's restoring of saved page states, so after
         * recreation each page comes from getItem.
         */
        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
            // do nothing
        }
    }

        companion object {
            @JvmStatic
            fun newInstance() = TNLoginRegistrationFragment().apply {
                arguments = Bundle()
            }
        }
}
