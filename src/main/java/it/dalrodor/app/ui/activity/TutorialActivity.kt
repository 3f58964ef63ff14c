/*
 * Shows a five-page swipeable tutorial, then hands off to onboarding. onCreate picks Italian or
 * English artwork from the default locale, attaches the pager adapter and dots indicator, and
 * wires the Next and Skip texts to onClick. A page listener updates the caption and the Next label
 * as pages scroll. Skip, or Next on the last page, starts OnBoardingActivity and finishes this
 * one, with analytics events marking begin and completion. When the Gartetro build flag is on, the
 * activity asks for consent at creation, listens for consent changes until destroyed and forwards
 * new preferences to the injected service.
 */
package it.dalrodor.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.gartetro.iab.GartetroCMP
import com.gartetro.iab.GartetroCMPChangeListener
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.BuildConfig
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.gartetro.service.IGartetroService
import it.dalrodor.app.ui.fragments.TutorialFragment
import it.dalrodor.app.ui.onboarding.OnBoardingActivity
import it.lanrotor.authentication.services.IAuthenticationService
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TutorialActivity : Hilt_TutorialActivity(), View.OnClickListener, GartetroCMPChangeListener {

    @Inject
    lateinit var gartetroService: IGartetroService

    @Inject
    lateinit var authenticationService: IAuthenticationService

    /**
     * Set in onCreate before any listener is attached, which the !! uses in onClick and the page
     * listener rely on.
     */
    var adapter: TutorialAdapter? = null
    /**
     * Chooses the _it_ or _en_ drawables in the adapter, so it must be set before the adapter
     * creates its first page.
     */
    var isItalian: Boolean = true

    override fun onClick(v: View?) {
        // Views are matched by identity against the layout's Next and Skip TextViews; any other
        // view is ignored.
        if (v === findViewById<TextView?>(R.id.tv__skip)) {
            startActivity(Intent(this@TutorialActivity, OnBoardingActivity::class.java))
            finish()
        } else if (v === findViewById<TextView?>(R.id.tv__next)) {
            // Advance while not on the last page: with 5 pages, items 0 to 3 move one page forward
            // with animation, and item 4 falls through to completion.
            if (findViewById<ViewPager?>(R.id.vp_pager)!!.getCurrentItem() < adapter!!.getCount() - 1) {
                //se non ho finito il tutorial
                if (findViewById<ViewPager?>(R.id.vp_pager) != null) {
                    findViewById<ViewPager?>(R.id.vp_pager)!!
                        .setCurrentItem(
                            (if (findViewById<ViewPager?>(R.id.vp_pager) != null)
                                findViewById<ViewPager?>(R.id.vp_pager)!!.getCurrentItem() + 1
                            else
                                null)!!, true
                        )
                }
            } else {
                // Analytics errors are swallowed so completion still reaches onboarding.
                try {
                    Log.d("tutorial_complete", "Tutorial completed")
                    val bundle = Bundle()
                    TNApplication.getInstance().analytics.sendOnFirebase(
                        "tutorial_complete",
                        bundle
                    )
                } catch (e: Exception) {
                    // analytics failures are ignored
                }
                // Same exit as Skip: onboarding starts and this activity finishes, so Back does
                // not return here.
                startActivity(Intent(this@TutorialActivity, OnBoardingActivity::class.java))
                finish()
            }
        }
    }

    inner class TutorialAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Fixed page count; the Next button and the label logic both derive the last page as count
         * - 1.
         */
        override fun getCount(): Int {
            return 5
        }

        /**
         * Each page is a new TutorialFragment whose res_id argument names its drawable; positions
         * 0 to 4 map to steps 01, 03, 04, 05 and 06, and any position above 3 takes the else
         * branch.
         */
        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> {
                    val fragment: Fragment = TutorialFragment()
                    val bundle = Bundle()
                    if (isItalian)
                        bundle.putInt("res_id", R.drawable.onboarding_it_step_01)
                    else
                        bundle.putInt("res_id", R.drawable.onboarding_en_step_01)
                    fragment.setArguments(bundle)
                    return fragment
                }

                1 -> {
                    val fragment: Fragment = TutorialFragment()
                    val bundle = Bundle()
                    if (isItalian)
                        bundle.putInt("res_id", R.drawable.onboarding_it_step_03)
                    else
                        bundle.putInt("res_id", R.drawable.onboarding_en_step_03)
                    fragment.setArguments(bundle)
                    return fragment
                }

                2 -> {
                    val fragment: Fragment = TutorialFragment()
                    val bundle = Bundle()
                    if (isItalian)
                        bundle.putInt("res_id", R.drawable.onboarding_it_step_04)
                    else
                        bundle.putInt("res_id", R.drawable.onboarding_en_step_04)
                    fragment.setArguments(bundle)
                    return fragment
                }

                3 -> {
                    val fragment: Fragment = TutorialFragment()
                    val bundle = Bundle()
                    if (isItalian)
                        bundle.putInt("res_id", R.drawable.onboarding_it_step_05)
                    else
                        bundle.putInt("res_id", R.drawable.onboarding_en_step_05)
                    fragment.setArguments(bundle)
                    return fragment
                }

                else -> {
                    val fragment: Fragment = TutorialFragment()
                    val bundle = Bundle()
                    if (isItalian)
                        bundle.putInt("res_id", R.drawable.onboarding_it_step_06)
                    else
                        bundle.putInt("res_id", R.drawable.onboarding_en_step_06)
                    fragment.setArguments(bundle)
                    return fragment
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (BuildConfig.IS_GARTETRO_ACTIVE) {
            GartetroCMP.askConsent(this)
        }
        // Compares language codes of the default locale, so any Italian regional locale counts as
        // Italian.
        isItalian = (Locale.getDefault().language == Locale.ITALIAN.language
                || Locale.getDefault().language == Locale.ITALY.language)
        setContentView(R.layout.activity__tutorial)
        // The adapter is built after isItalian and the content view are set, because getItem reads
        // isItalian when the pager requests pages.
        adapter = TutorialAdapter(supportFragmentManager)
        if (findViewById<ViewPager?>(R.id.vp_pager) != null) {
            findViewById<ViewPager?>(R.id.vp_pager)!!.setAdapter(adapter)
        }
        findViewById<SpringDotsIndicator>(R.id.dots_indicator).setViewPager(findViewById<ViewPager>(R.id.vp_pager))
        findViewById<TextView>(R.id.tv__next).setOnClickListener(this)
        findViewById<TextView>(R.id.tv__skip).setOnClickListener(this)
        // Logs and sends the tutorial_begin event with no parameters; failures are ignored so
        // setup continues.
        try {
            Log.d("tutorial_begin", "Tutorial started")
            val bundle = Bundle()
            TNApplication.getInstance().analytics.sendOnFirebase(
                "tutorial_begin",
                bundle
            )
        } catch (e: Exception) {
            // analytics failures are ignored
        }

        findViewById<ViewPager>(R.id.vp_pager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) {
                    // The caption string is looked up by name from the current item, so item 2
                    // gives TutorialOnBoarding3. getIdentifier returns 0 for a missing name and
                    // getString then throws, so strings 1 to 5 must exist.
                    findViewById<TextView>(R.id.tv__onBoarding).setText(
                        getString(
                            getResources()
                                .getIdentifier(
                                    "TutorialOnBoarding" + (findViewById<ViewPager?>(R.id.vp_pager)!!.getCurrentItem() + 1),
                                    "string",
                                    getPackageName()
                                )
                        )
                    )

                    // Here position is the first page currently shown; when it is the last page
                    // (4), Next reads TutorialStart, otherwise TutorialNext.
                    if (position == adapter!!.getCount() - 1) {
                        findViewById<TextView>(R.id.tv__next).setText(getString(R.string.TutorialStart))
                    } else {
                        findViewById<TextView>(R.id.tv__next).setText(getString(R.string.TutorialNext))
                    }
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })

        if (BuildConfig.IS_GARTETRO_ACTIVE) {
            // Registered only when the build flag is on, matching the unregister in onDestroy.
            GartetroCMP.registerChangeListener(this)
        }
    }

    override fun onDestroy() {
        if (BuildConfig.IS_GARTETRO_ACTIVE) {
            GartetroCMP.unregisterChangeListener(this)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen name Onboarding each time the activity resumes.
        TNApplication.getInstance().analytics.sendScreenName("Onboarding")
    }

    override fun onConsentChanged() {
        // Preferences are read on the calling thread, then passed with saveConsent as callback to
        // the service on the IO dispatcher; the new scope is not tied to this activity's
        // lifecycle.
        val preferences = GartetroCMP.getUserPreferences()
        CoroutineScope(Dispatchers.IO).launch {
            gartetroService.onPreferencesChanged(preferences, GartetroCMP::saveConsent)
        }
    }
}
