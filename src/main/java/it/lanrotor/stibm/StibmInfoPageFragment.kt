/*
 * Shows an information page made of four collapsible cards, each filled from an HTML string
 * resource, plus a zone layout built from a list of labels. newInstance stores the user id in the
 * arguments, and onCreateView reads it back and hands it to the view model. onCreateView then
 * starts a main-thread coroutine that runs initLabels on the shared labels list, fills the cards,
 * wires their click listeners and passes the same list to the zone view. onClick shows or hides
 * each card's body, and the close button navigates back.
 */
package it.lanrotor.stibm

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.repository.IRepositoryManager
import it.lanrotor.services.featureToggling.FeatureTogglingService
import it.lanrotor.services.sellingBlock.SellingBlockService
import it.lanrotor.stibm.viewModels.StibmViewModel
import it.lanrotor.stibm.viewModels.StibmViewModelFactory

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt supplies the four injected services, so they are only usable once injection has happened,
 * which is before onCreateView runs.
 */
@AndroidEntryPoint
class StibmInfoPageFragment : Hilt_StibmInfoPageFragment(), View.OnClickListener {

    @Inject
    lateinit var sellingBlockService: SellingBlockService

    @Inject
    lateinit var authenticationService: IAuthenticationService

    @Inject
    lateinit var repositoryManager: IRepositoryManager

    @Inject
    lateinit var featureTogglingService: FeatureTogglingService

    /**
     * These stay null until the coroutine in onCreateView assigns them, and the click listeners
     * are attached through them.
     */
    private var sectionOne: CardView? = null
    private var sectionTwo: CardView? = null
    private var sectionThree: CardView? = null
    private var sectionFour: CardView? = null

    /**
     * The same list instance goes first to initLabels and then to initZones, so the zone view sees
     * whatever initLabels left in it.
     */
    private var labels: ArrayList<String> = arrayListOf()

    /**
     * Read from the "userId" argument, so it is null when the argument is missing or newInstance
     * was given null.
     */
    private var userId: String? = null

    /**
     * The factory runs on first access and captures userId at that moment. The first access comes
     * after onCreateView has read the argument, and userId is then also assigned on the view model
     * directly.
     */
    private val stibmViewModel: StibmViewModel by viewModels {
        StibmViewModelFactory(
            authenticationService,
            requireActivity().application,
            repositoryManager,
            userId,
            sellingBlockService,
        )
    }

    /**
     * Each lookup uses !!, so a layout without one of these ids throws when the sections are
     * filled.
     */
    private fun initSections(v: View) {
        val textSection1: TextView = v.findViewById(R.id.tv__info_page_section_1)!!
        val textSection2: TextView = v.findViewById(R.id.tv__info_page_section_2)!!
        val textSection3: TextView = v.findViewById(R.id.tv__info_page_section_3)!!
        val textSection4: TextView = v.findViewById(R.id.tv__info_page_section_4)!!

        textSection1.text = getStringFromHTML(
            getString(R.string.StibmInfoSection1Message)
        )

        textSection2.text = getStringFromHTML(
            getString(R.string.StibmInfoSection2Message)
        )
        textSection3.text = getStringFromHTML(
            getString(R.string.StibmInfoSection3Message)
        )
        textSection4.text = getStringFromHTML(
            getString(R.string.StibmInfoSection4Message)
        )
    }

    /**
     * API 24 and later use compact mode, which separates block elements with single line breaks.
     * Older versions fall back to the deprecated one-argument overload, which is why the warning
     * is suppressed.
     */
    @Suppress("DEPRECATION")
    fun getStringFromHTML(htmlResource: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlResource, Html.FROM_HTML_MODE_COMPACT)
        } else {
            Html.fromHtml(htmlResource)
        }
    }

    companion object {
        /**
         * The key written here must match the one onCreateView reads, or userId arrives as null.
         */
        @JvmStatic
        fun newInstance(userId: String?): StibmInfoPageFragment {
            return StibmInfoPageFragment().apply {
                arguments = Bundle().apply {
                    putString("userId", userId)
                }
            }
        }
    }

    /**
     * The clicked card is v, so each findViewById searches only inside that card. A body that is
     * GONE becomes VISIBLE with an up arrow. Any other state, VISIBLE or INVISIBLE, becomes GONE
     * with a down arrow. For example, two taps on card 2 open it and then close it again.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.cv__section_1 -> {
                val cardBody: RelativeLayout = v.findViewById(R.id.rl__info_page_section_1)!!
                val iconImage: ImageView = v.findViewById(R.id.iv__icon_1)!!
                if (cardBody.visibility == View.GONE) {
                    cardBody.visibility = View.VISIBLE
                    iconImage.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_up, null))
                } else {
                    cardBody.visibility = View.GONE
                    iconImage.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down, null))
                }
            }
            R.id.cv__section_2 -> {
                val cardBody: RelativeLayout = v.findViewById(R.id.rl__info_page_section_2)!!
                val iconImage: ImageView = v.findViewById(R.id.iv__icon_2)!!
                if (cardBody.visibility == View.GONE) {
                    cardBody.visibility = View.VISIBLE
                    iconImage.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_up, null))
                } else {
                    cardBody.visibility = View.GONE
                    iconImage.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down, null))
                }
            }
            R.id.cv__section_3 -> {
                val cardBody: RelativeLayout = v.findViewById(R.id.rl__info_page_section_3)!!
                val iconImage: ImageView = v.findViewById(R.id.iv__icon_3)!!
                if (cardBody.visibility == View.GONE) {
                    cardBody.visibility = View.VISIBLE
                    iconImage.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_up, null))
                } else {
                    cardBody.visibility = View.GONE
                    iconImage.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down, null))
                }
            }
            R.id.cv__section_4 -> {
                val cardBody: RelativeLayout = v.findViewById(R.id.rl__info_page_section_4)!!
                val iconImage: ImageView = v.findViewById(R.id.iv__icon_4)!!
                if (cardBody.visibility == View.GONE) {
                    cardBody.visibility = View.VISIBLE
                    iconImage.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_up, null))
                } else {
                    cardBody.visibility = View.GONE
                    iconImage.setImageDrawable(resources.getDrawable(R.drawable.ic_arrow_down, null))
                }
            }
            // The cast throws if the fragment is detached or its activity is not an
            // AppCompatActivity.
            R.id.btn__close_stibm_info_page -> {
                (activity as AppCompatActivity).onBackPressed()
            }
        }
    }

    /**
     * This is only called because setHasOptionsMenu(true) is set in onCreateView.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu__info, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Without this call the fragment would never be asked for its options menu.
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment__stibm_information_page, container, false)
        arguments?.let {
            this.userId = it.getString("userId")
        }
        stibmViewModel.userId = userId
        // The scope is not tied to the fragment's lifecycle. Dispatchers.Main posts the block, so
        // it runs after onCreateView has already returned the view.
        with(CoroutineScope(Dispatchers.Main)) {
            launch {
                stibmViewModel.initLabels(labels)
                initSections(view)
                sectionOne = view.findViewById<View>(R.id.cv__section_1) as CardView
                sectionTwo = view.findViewById<View>(R.id.cv__section_2) as CardView
                sectionThree = view.findViewById<View>(R.id.cv__section_3) as CardView
                sectionFour = view.findViewById<View>(R.id.cv__section_4) as CardView

                sectionOne?.setOnClickListener(this@StibmInfoPageFragment)
                sectionTwo?.setOnClickListener(this@StibmInfoPageFragment)
                sectionThree?.setOnClickListener(this@StibmInfoPageFragment)
                sectionFour?.setOnClickListener(this@StibmInfoPageFragment)

                view.findViewById<Button>(R.id.btn__close_stibm_info_page)!!
                    .setOnClickListener(this@StibmInfoPageFragment)

                // This must run after initLabels so the zones are built from the list that call
                // prepared.
                view.findViewById<ZoneLayoutView>(R.id.zlv__info_all_zones)!!
                    .initZones(labels, requireActivity().application)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
