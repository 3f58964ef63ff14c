/*
 * Shows invoicing-data forms in a two-tab pager, one private and one company. onCreate reads the
 * intent extras, shows a blocking loading dialog and fetches states and provinces on an IO
 * coroutine. StatesResponseRunnable then runs on the main thread: it stores those lists here,
 * builds InvoicingPagerAdapter and calls setupPageAdapter. Until then pagerAdapter is null, so a
 * back press falls through to the default behavior. After that, back presses and page selections
 * go to the fragment of the current page, which the adapter keeps in its fragments map.
 */
package it.dalrodor.app.ui.invoice.views

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.InvoiceData
import it.dalrodor.app.model.network.Province
import it.dalrodor.app.model.network.State
import it.dalrodor.app.ui.LoadingDialog
import it.dalrodor.app.ui.activity.ForegroundControlActivity
import it.lanrotor.lanrotor_custom_views.CustomViewPager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvoicingDataActivity : ForegroundControlActivity(),
    ViewPager.OnPageChangeListener {

    /**
     * Set from the ARG_RED_THEME extra and passed through the adapter to both page fragments.
     */
    internal var isRedTheme = false
    private var viewPager: CustomViewPager? = null
    internal var invoiceDataList: ArrayList<InvoiceData>? = null
    /**
     * Null until StatesResponseRunnable stores the fetched list, or an empty list when the request
     * failed.
     */
    internal var states: List<State>? = null
    internal var provinces: List<Province>? = null
    internal var isFromProfile = false
    /**
     * Built by StatesResponseRunnable after the fetch; null before that, which onBackPressed and
     * onPageSelected both tolerate.
     */
    internal var pagerAdapter: InvoicingPagerAdapter? = null
    /**
     * Kept in step by onPageSelected so onBackPressed reaches the visible page; it starts at 0 to
     * match setupPageAdapter.
     */
    private var currentPage = 0
    /**
     * The initial 0 is replaced in onCreate by the extra, which itself defaults to 0.
     */
    internal var selectedIndex: Int? = 0

    // back navigation is delegated to the fragment of the current page
    override fun onBackPressed() {
        (pagerAdapter?.fragments?.get(currentPage) as? InvoicingDataFragment)?.onBack()
            ?: super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //inizialize theme
        if (intent.getBooleanExtra("ARG_RED_THEME", false)) {
            isRedTheme = true
            // Called before setContentView so the layout inflates with the red theme.
            setTheme(R.style.AppTheme_Base_Red)
        }

        // Null when the extra is absent; the value is handed to the pager fragments as it is.
        invoiceDataList = intent.getSerializableExtra(
            "ARG_INVOICE_DATA_LIST"
        ) as ArrayList<InvoiceData>?
        selectedIndex = intent.getIntExtra("ARG_INDEX_SELECTED_DATA_INVOICE", 0)
        isFromProfile = intent.getBooleanExtra("ARG_IS_FROM_PROFILE", false)

        setContentView(R.layout.activity__invoicing_data)

        // The shared toolbar layout shows a logo by default; this screen swaps it for a text
        // title.
        findViewById<ImageView>(R.id.iv__toolbar_logo).visibility = View.GONE
        findViewById<TextView>(R.id.tv__toolbar_title).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv__toolbar_title).text = getString(R.string.InvoiceTitle)


        setSupportActionBar(findViewById(R.id.toolbar))
        // Non-null here because setSupportActionBar was called on the line above.
        supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(true)
        }
        // Routes the toolbar arrow through onBackPressed, so it first reaches the current page's
        // fragment, like the system back button.
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        // link view di progetto
        viewPager = findViewById(R.id.vp__invoicing_data)

        // Not cancelable, so the user cannot use the screen before the adapter exists;
        // StatesResponseRunnable dismisses it.
        val dialog = LoadingDialog()
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "loading_dialog")
        CoroutineScope(Dispatchers.IO).launch {

            // Any exception from the call turns into a null response, which StatesResponseRunnable
            // treats as a failure and answers with empty lists.
            val apiResponse = try {
                TNApplication.instance.restInterface.getStatesAndProvinces()
            } catch (e: Exception) {
                null
            }

            val response = apiResponse?.body()

            // The pager and views must be touched on the main thread, so the result is posted
            // there from the IO coroutine.
            runOnUiThread(
                StatesResponseRunnable(
                response,
                apiResponse,
                this@InvoicingDataActivity,
                dialog,
                this@InvoicingDataActivity
            )
            )
        }
    }

    /**
     * Called once by StatesResponseRunnable after pagerAdapter is set. The tab titles come from
     * getPageTitle, and the first page is shown without animation.
     */
    internal fun setupPageAdapter() {
        viewPager?.adapter = pagerAdapter
        viewPager?.addOnPageChangeListener(this)

        findViewById<TabLayout>(R.id.stl__invoicing_tabs).setupWithViewPager(viewPager)
        viewPager?.setCurrentItem(0, false)
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
     * resumed state.
     */
    @SuppressWarnings("deprecation")
    class InvoicingPagerAdapter(
        private val context: Context,
        private val invoiceDataList: ArrayList<InvoiceData>?,
        private val states: List<State>,
        private val provinces: List<Province>,
        private val selectedIndex: Int?,
        private val isFromProfile: Boolean,
        private val isRedTheme: Boolean,
        fm: FragmentManager
    ) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Filled as pages are instantiated, keyed by page position, so back handling and onPageSelected can reach
         * the live fragment of a page; a page not yet created reads as null.
         */
        val fragments: HashMap<Int, Fragment>? = HashMap()

        /**
         * Two fixed pages: position 0 is the private tab and position 1 the company tab.
         */
        override fun getCount(): Int = 2

        /**
         * Records the fragment here as well as in getItem, because the base class can return a
         * fragment it already holds without calling getItem.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            fragments?.put(position, fragment)
            return fragment
        }

        override fun getItem(position: Int): Fragment {
            // The pages differ only in the third flag, true for page 0, whose title is tabPrivate.
            val fragment = if (position == 0) {
                InvoicingDataFragment.newInstance(
                    invoiceDataList,
                    selectedIndex,
                    true,
                    isFromProfile,
                    isRedTheme
                )
            } else {
                InvoicingDataFragment.newInstance(
                    invoiceDataList,
                    selectedIndex,
                    false,
                    isFromProfile,
                    isRedTheme
                )
            }

            // The lists reach the fragment after it is created; they are empty when the fetch
            // failed.
            fragment.setStatesAndProvince(states, provinces)
            fragments?.put(position, fragment)

            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence? = when (position) {
            0 -> context.getString(R.string.tabPrivate)
            1 -> context.getString(R.string.tabCompany)
            else -> null
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Refreshes the newly selected page only if its fragment is already in the map.
     */
    override fun onPageSelected(position: Int) {
        currentPage = position
        pagerAdapter?.apply {
            (fragments?.get(position) as InvoicingDataFragment?)?.updateDataset()
        }
    }

    fun setTabVisibility(isVisible: Boolean) {
        // The tab strip and the pager's swipe are toggled together, so hidden tabs cannot be
        // switched by swiping.
        findViewById<TabLayout>(R.id.stl__invoicing_tabs).visibility = if (isVisible) View.VISIBLE else View.GONE
        if(isVisible) viewPager?.enableSwipe() else viewPager?.disableSwipe()
    }

    fun setToolbarTitle(title: String) {
        findViewById<TextView>(R.id.tv__toolbar_title).text = title
    }

    companion object {
        /**
         * A non-blank pIva containing IT gets every IT occurrence removed, so IT12345678901
         * becomes 12345678901.
         */
        fun getFormattedInvoiceData(formattedData: InvoiceData): InvoiceData {
            val piva = formattedData.pIva()
            if (!piva.isNullOrBlank() && piva.contains("IT")) {
                val withoutPrefixPivaValue = piva.replace("IT", "")

                // Builds a new InvoiceData with the other fields copied by position; the input
                // object is left unchanged.
                return InvoiceData(
                    formattedData.name,
                    formattedData.surname,
                    formattedData.fiscalCode,
                    withoutPrefixPivaValue,
                    formattedData.address,
                    formattedData.addressNumber,
                    formattedData.CAP,
                    formattedData.city,
                    formattedData.province,
                    formattedData.country,
                    formattedData.pecEmail,
                    formattedData.SDIcode,
                    formattedData.isPrivate
                )
            } else {
                // A null, blank or IT-free pIva returns the same instance.
                return formattedData
            }
        }

    }
}
