/*
 * On a click, downloads the order's PDF if both external storage permissions are granted;
 * otherwise it asks for them through EasyPermissions, with an explanation string and request code
 * 23.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.view.View
import it.dalrodor.app.R
import pub.devrel.easypermissions.EasyPermissions

class PdfDownloadClickListener(
    private val orderDetail: OrdersHistoryOrderDetail,
    private val orderId: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (EasyPermissions.hasPermissions(
                orderDetail.requireContext(),
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE
            )
        ) {
            // The !! throws if pdfDownloadUrl is still null when the permissions are already held.
            orderDetail.downloadPdf(orderDetail.pdfDownloadUrl!!, orderId)
        } else {
            EasyPermissions.requestPermissions(
                orderDetail,
                orderDetail.getString(R.string.PurchaseHistoryOrderDetailDownloadPermission),
                23,
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE
            )
        }
    }
}
