/*
 * Runs on the main thread after the states-and-provinces request. It stores the lists on the
 * activity, or empty lists when the call threw, failed or had no body. Then it dismisses the
 * loading dialog, builds the pager adapter with the activity's fields and calls setupPageAdapter.
 */
package it.dalrodor.app.ui.invoice.views

import android.content.Context
import it.dalrodor.app.model.network.StatesAndProvincesResponse
import it.dalrodor.app.ui.LoadingDialog
import retrofit2.Response

class StatesResponseRunnable(
    private val response: StatesAndProvincesResponse?,
    private val apiResponse: Response<StatesAndProvincesResponse>?,
    private val activity: InvoicingDataActivity,
    private val dialog: LoadingDialog,
    private val context: Context): Runnable {

    override fun run() {
        if(response != null && apiResponse != null && apiResponse.isSuccessful) {
            activity.states = apiResponse.body()?.states
            activity.provinces = apiResponse.body()?.provinces
        } else {
            activity.states = arrayListOf()
            activity.provinces = arrayListOf()
        }

        // Dismissing commits a fragment transaction, and doing that after state is saved would
        // throw IllegalStateException.
        if (!activity.supportFragmentManager.isStateSaved) {
            dialog.dismiss()
        }

        activity.pagerAdapter = InvoicingDataActivity.InvoicingPagerAdapter(
            context,
            activity.invoiceDataList,
            activity.states!!,
            activity.provinces!!,
            activity.selectedIndex,
            activity.isFromProfile,
            activity.isRedTheme,
            activity.supportFragmentManager
        )

        activity.setupPageAdapter()
    }
}
