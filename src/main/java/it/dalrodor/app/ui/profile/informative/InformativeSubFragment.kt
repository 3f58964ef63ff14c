/*
 * Shows one Informative's HTML description in a WebView. When the entry has internal links, a list
 * of related entries loaded through ProfileViewModel appears below it. The entry comes from the
 * constructor, unless a non-null value arrives in the navigation arguments read in onCreate.
 * onViewCreated then renders the description through the news HTML template and starts the
 * internal-links request; a SUCCESS result fills the Groupie adapter through setupAdapter. Tapping
 * a listed item navigates to that entry's detail destination. Any page load in the WebView whose
 * URL contains one fixed address is diverted to the employee activation destination.
 */
package it.dalrodor.app.ui.profile.informative

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.model.Informative
import it.dalrodor.app.model.InformativeLanguage
import it.dalrodor.app.ui.profile.informative.recyclerViewItems.InformativeItem
import it.dalrodor.app.utils.HtmlUtils
import it.dalrodor.app.utils.ViewUtils
import it.dalrodor.app.viewmodel.ProfileViewModel
import it.lanrotor.core.models.Status
import java.util.Locale
import androidx.recyclerview.widget.RecyclerView

@AndroidEntryPoint
class InformativeSubFragment(private var informative: Informative? = null) :
    Hilt_InformativeSubFragment(),
    InformativeItem.IInformativeItem {

    private lateinit var navController: NavController
    private val adapter = GroupAdapter<GroupieViewHolder>()
    private val viewModel: ProfileViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navController = NavHostFragment.findNavController(this)

        // When there are no arguments, an empty Bundle is used so fromBundle still runs. A null
        // informative argument keeps the value passed to the constructor.
        val args = (arguments ?: Bundle()).let(InformativeSubFragmentArgs::fromBundle)
        args.informative?.let { informative = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment__profile_informative_web_view, container, false)

    override fun onItemSelected(informative: Informative) {
        val directions = InformativeFragmentDirections.showInformative(informative)
        navController.navigate(directions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<WebView>(R.id.web_view).run {
            settings.javaScriptEnabled = true
            settings.textZoom = 100
            webViewClient = InformativeWebViewClient()

            // The base URL and history URL are null. The template receives only the description,
            // and it becomes an empty string when informative is null.
            loadDataWithBaseURL(
                null,
                HtmlUtils.getHtmlFromNewsTemplate(
                    requireActivity(),
                    "",
                    "",
                    informative?.description.orEmpty(),
                    "",
                    ""
                ),
                "text/html",
                "utf-8",
                null
            )
        }
        informative?.internalLinks?.let {
            viewModel.getSelectedInternalInformative(
                it,
                if (Locale.getDefault().language == "it") InformativeLanguage.ITA
                else InformativeLanguage.ENG
            ).observe(viewLifecycleOwner, Observer { res ->
                when (res.status) {
                    // LOADING changes nothing, so the list keeps its current state until SUCCESS
                    // or ERROR arrives.
                    Status.LOADING -> Unit
                    Status.ERROR -> {
                        val errorDialog = ViewUtils.getGenericErrorDialog(requireContext())
                        errorDialog.show(childFragmentManager, "")
                    }
                    Status.SUCCESS -> setupAdapter(res.data)
                }
            })
            // The list is made visible as soon as the request starts, before any data arrives. It
            // is hidden only when internalLinks is null.
            requireView().findViewById<RecyclerView>(R.id.rv__list).visibility = VISIBLE
        } ?: run { requireView().findViewById<RecyclerView>(R.id.rv__list).visibility = GONE }
    }

    private fun navigateToEmployeeActivation() {
        val directions = InformativeFragmentDirections.enableEmployee()
        navController.navigate(directions)
    }

    private fun setupAdapter(list: List<Informative>?) {
        when (list) {
            // A SUCCESS with null data hides the list. An empty list keeps it visible with no
            // rows.
            null -> requireView().findViewById<RecyclerView>(R.id.rv__list).visibility = GONE
            else -> {
                // The adapter is attached only here, once data has arrived.
                requireView().findViewById<RecyclerView>(R.id.rv__list).adapter = adapter
                adapter.update(list.map { InformativeItem(it, this) })
            }
        }
    }

    // Links to the careers page open the employee activation screen instead
    inner class InformativeWebViewClient : WebViewClient() {
        /**
         * Every URL that starts loading is logged under this tag before it is checked.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            Log.i("ON-PAGE-STARTED", url)
            // This is a substring match, so deeper paths or query strings under that address also
            // trigger the navigation. All other URLs get the default handling.
            if (url.contains("https://www.company.example/lavora-con-noi/")) {
                navigateToEmployeeActivation()
            } else {
                super.onPageStarted(view, url, favicon)
            }
        }
    }
}
