/*
 * Declares what an order-detail screen model must provide: an order state, and a PDF download
 * action that reports its result through a two-string callback.
 */
package it.lanrotor.orderhistory.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import it.lanrotor.core.downloadService.models.Downloadable
import it.lanrotor.orderhistory.views.states.OrderDetailState

abstract class IOrderDetailViewModel(application: Application) : AndroidViewModel(application){
    abstract var orderState: OrderDetailState

    abstract fun downloadPdfAction(
        onDownloadFinished: (String, String) -> Unit,
        fileType: Downloadable
    )
}
