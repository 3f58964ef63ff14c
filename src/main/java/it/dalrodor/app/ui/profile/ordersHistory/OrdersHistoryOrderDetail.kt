/*
 * Shows one past order: the order comes from the navigation arguments, its header fields fill text
 * views, and its products are inflated into nested rows grouped by class. Meanwhile a coroutine
 * fetches the order's documents. When a link is found, the full URL and invoice flag are kept in
 * fields and a download button is shown. A tap on that button passes a storage permission check
 * and then navigates to a PDF screen. currentView must be assigned in onViewCreated before
 * retrieveDocuments runs, because the loader and button lookups go through it.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import it.dalrodor.app.R
import it.dalrodor.app.app.TNApplication
import it.dalrodor.app.model.network.profile.orderDocuments.OrderDocumentsResponse
import it.dalrodor.app.model.network.profile.ordersHistory.OrdersHistoryResponseItem
import it.dalrodor.app.repository.ProfileRepository
import it.dalrodor.app.ui.activity.LanrotorActivity
import it.dalrodor.app.utils.TNUtils
import it.dalrodor.app.viewmodel.ProfileViewModel
import it.lanrotor.authentication.services.IAuthenticationService
import it.lanrotor.core.models.Status
import it.lanrotor.sso.service.ISSOService
import javax.inject.Inject
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Hilt injects the two services into the lateinit fields, and retrieveDocuments hands them to
 * ProfileRepository.
 */
@AndroidEntryPoint
class OrdersHistoryOrderDetail : Hilt_OrdersHistoryOrderDetail() {
  companion object {
    /**
     * EasyPermissions receives this code with the request, and the AfterPermissionGranted
     * annotation matches on it, so the annotated method runs again after a grant.
     */
    const val STORAGE_PERMISSION_REQUEST_CODE = 23
  }

  /**
   * The view model is scoped to the profile navigation graph, so any screen in that graph sees the
   * flag set below.
   */
  private val viewModel by navGraphViewModels<ProfileViewModel>(R.id.navigation__profile)

  @Inject lateinit var ssoService: ISSOService
  @Inject lateinit var authenticationService: IAuthenticationService
  /**
   * Stays null until a document link is found; once set it acts as a cache, and retrieveDocuments
   * skips the network call.
   */
  private var documentUrl: String? = null
  /**
   * True when the document came from the invoices list, false when it fell back to receipts;
   * openDocument reads it for the PDF screen label.
   */
  private var isInvoice: Boolean = false
  private lateinit var order: OrdersHistoryResponseItem
  private lateinit var currentView: View
  private lateinit var navController: NavController

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(
      R.layout.fragment__orders_history_order_detail,
      container,
      false
    )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Kept because the loader and button helpers look up views outside onViewCreated, including
    // from the coroutine.
    currentView = view

    navController = NavHostFragment.findNavController(this)

    (activity as? LanrotorActivity)?.setupToolbar(getString(R.string.PurchaseHistoryOrderDetailTitle))
    (activity as? LanrotorActivity)?.hideBottomNavigationView()

    order = OrdersHistoryOrderDetailArgs.fromBundle(requireArguments()).order

    // Reset each time the detail view is created.
    viewModel.ordersHistoryNeedUpdate = false

    // The fetch result arrives asynchronously, so the text views below are filled while the loader
    // is visible.
    retrieveDocuments(order)
    view.findViewById<AppCompatTextView>(R.id.tv__order_detail_number).text =
      getString(R.string.PurchaseHistoryOrderDetailOrderNumber, order.orderId)

    val orderDateTime =
      OrdersHistoryUtils.getOrderDateFormatted(
        order,
        "dd/MM/yyyy-HH:mm"
      ) // it returns date (1st) and time (2nd) separated by "-"
    // The pattern holds a single dash, so the first part is the date and the last is the time; a
    // null formatted value leaves both null.
    val date = orderDateTime?.split("-")?.firstOrNull()
    val time = orderDateTime?.split("-")?.lastOrNull()

    view.findViewById<AppCompatTextView>(R.id.tv__order_detail_date_time).text =
      getString(R.string.PurchaseHistoryOrderDetailPurchaseDate, date, time)

    view.findViewById<AppCompatTextView>(R.id.tv__order_detail_tipology).text = order.name
    view.findViewById<AppCompatTextView>(R.id.tv__order_detail_price).text =
      TNUtils.currencyFormat(order.price ?: 0.0)

    // groupBy keeps first-appearance order, so products of classes A, B, A give two sections: A
    // with two rows, then B with one. Products with no className form their own null-keyed
    // section.
    order.products.orEmpty().groupBy { it.className }.forEach { groupedByClass ->
      val orderDetailIncludeView = LayoutInflater
        .from(requireContext())
        .inflate(
          R.layout.include__orders_history_order_detail,
          view.findViewById<LinearLayout>(R.id.ll__order_detail_product_items_container),
          false
        )
      // A null class shows only the product rows, hiding the class label, value and divider.
      if (groupedByClass.key == null) {
        orderDetailIncludeView.findViewById<AppCompatTextView>(R.id.tv__order_detail_class_label).visibility =
          View.GONE
        orderDetailIncludeView.findViewById<AppCompatTextView>(R.id.tv__order_detail_class).visibility =
          View.GONE
        orderDetailIncludeView.findViewById<View>(R.id.v__order_detail_divider_class).visibility =
          View.GONE
      } else {
        orderDetailIncludeView.findViewById<AppCompatTextView>(R.id.tv__order_detail_class).text =
          groupedByClass.key
      }

      groupedByClass.value.forEach { product: OrdersHistoryResponseItem.Product ->
        val orderDetailItemIncludeView = LayoutInflater
          .from(requireContext())
          .inflate(
            R.layout.include__orders_history_order_detail_item,
            orderDetailIncludeView.findViewById<LinearLayout>(R.id.ll__order_detail_quantity_items_container),
            false
          )
        // Description wins over name, prefixed by quantity: quantity 2 and description "Adult"
        // read "2 Adult".
        orderDetailItemIncludeView.findViewById<AppCompatTextView>(R.id.tv__order_detail_item_description).text =
          if (product.description != null) "${product.quantity} ${product.description}"
          else "${product.quantity} ${product.name}"

        orderDetailItemIncludeView.findViewById<AppCompatTextView>(R.id.tv__order_detail_item_price).text =
          TNUtils.currencyFormat(product.price ?: 0.0)

        // Rows are inflated with attachToRoot false and added explicitly, so each lands in its own
        // section's container.
        orderDetailIncludeView
          .findViewById<LinearLayout>(R.id.ll__order_detail_quantity_items_container)
          .addView(orderDetailItemIncludeView)
      }

      view
        .findViewById<LinearLayout>(R.id.ll__order_detail_product_items_container)
        .addView(orderDetailIncludeView)
    }
  }

  private fun retrieveDocuments(item: OrdersHistoryResponseItem) {
    lifecycleScope.launch {
      // Without an orderId nothing is fetched and the download area stays hidden.
      val orderId = item.orderId ?: return@launch

      // documentUrl already retrieved
      if (documentUrl != null) {
        // The field outlives the view when the fragment returns from the back stack, so the
        // rebuilt view gets its button without refetching.
        setupDownloadDocumentButton(orderId, isInvoice)
        return@launch
      }

      showLoading()

      // A repository is built per call with the injected services and given this coroutine scope;
      // await suspends without blocking the main thread.
      val getDocumentsAsync =
        ProfileRepository(ssoService, authenticationService).getOrderDocumentsAsync(
          this,
          orderId
        )
      val result = getDocumentsAsync.await()

      // The loader is hidden before the status check, so it disappears on success and on error
      // alike.
      hideLoading()

      when (result.status) {
        Status.SUCCESS -> {
          (result.data as? OrderDocumentsResponse)?.let {
            // The first invoice link is preferred; the first receipt link is used only when there
            // is no invoice link. If neither exists the button stays hidden with no message.
            val documentPath =
              it.invoices?.links?.firstOrNull()
                ?: (result.data as? OrderDocumentsResponse)?.receipts?.links?.firstOrNull()
            documentPath?.let { path ->
              isInvoice = (result.data as? OrderDocumentsResponse)?.invoices?.links?.firstOrNull() != null
              // The link is a path, so a fixed base address is prepended to form the URL handed to
              // the PDF screen.
              documentUrl = "https://cloud.mp.transit.example" + path
              setupDownloadDocumentButton(orderId, isInvoice)
            }
          }
        }
        Status.ERROR -> {
          // Retry dismisses the dialog and calls retrieveDocuments again, starting a fresh
          // coroutine. Back only dismisses, leaving the button hidden.
          MaterialDialog(requireContext())
            .title(R.string.GenericErrorTitle)
            .message(R.string.PurchaseHistoryOrderDetailErrorRetrieveDocuments)
            .positiveButton(R.string.PurchaseHistoryOrderDetailRetry) {
              it.dismiss()
              retrieveDocuments(item)
            }
            .negativeButton(R.string.PurchaseHistoryOrderDetailBack) { it.dismiss() }
            .cancelOnTouchOutside(true)
            .show()
        }
        else -> {}
      }
    }
  }

  private fun setupDownloadDocumentButton(orderId: String, isInvoice: Boolean) {
    currentView
      .findViewById<RelativeLayout>(R.id.rl__order_detail_download_invoice_or_receipt)
      .visibility = View.VISIBLE
    // The same template yields the download label, filled with either the invoice or the receipt
    // word.
    if (isInvoice) {
      currentView
        .findViewById<Button>(R.id.btn__order_detail_download_invoice_or_receipt)
        .text = getString(
        R.string.PurchaseHistoryOrderDetailDownloadItem,
        getString(R.string.PurchaseHistoryOrderDetailInvoice)
      )
    } else {
      currentView
        .findViewById<Button>(R.id.btn__order_detail_download_invoice_or_receipt)
        .text = getString(
        R.string.PurchaseHistoryOrderDetailDownloadItem,
        getString(R.string.PurchaseHistoryOrderDetailReceipt)
      )
    }

    // Each call sets a new listener, replacing any earlier one rather than stacking.
    currentView
      .findViewById<Button>(R.id.btn__order_detail_download_invoice_or_receipt)
      .setOnClickListener {
        storagePermissionsCallback()
      }
  }

  /*open IN-APP pdf instead of using its url*/
  private fun openDocument(documentUrl: String, orderId: String) {
    try {
      // The analytics event is sent before navigating, so it is recorded even if navigation then
      // throws.
      TNApplication.instance.analytics.send(
        screenName = "Storico dettaglio ordine",
        category = "storico_acquisti",
        action = "tap_scarica_documento",
        label = "dettaglio_ordine-visualizzazione-documento"
      )
      // The label passed to the PDF screen uses the same word as the button.
      val documentTypeLabel =
        if (isInvoice)
          getString(R.string.PurchaseHistoryOrderDetailInvoice)
        else getString(R.string.PurchaseHistoryOrderDetailReceipt)
      // NavController throws if the action is not reachable from the current destination, for
      // example after a quick double tap; the catch logs this instead of crashing.
      navController.navigate(
        OrdersHistoryOrderDetailDirections
          .showPdfRenderer(documentUrl, orderId, documentTypeLabel)
      )
    } catch (ignored: Throwable) {
      Log.d("NAV-ERROR", ignored.toString())
    }
  }

  private fun showLoading() {
    currentView.findViewById<RelativeLayout>(R.id.loader__order_detail).visibility = View.VISIBLE
  }

  private fun hideLoading() {
    currentView.findViewById<RelativeLayout>(R.id.loader__order_detail).visibility = View.GONE
  }

  /**
   * After the user grants this request code, EasyPermissions invokes this method again, so the
   * document opens without a second tap.
   */
  @AfterPermissionGranted(STORAGE_PERMISSION_REQUEST_CODE)
  private fun storagePermissionsCallback() {
    val perms =
      arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
      )

    // Both storage permissions must be held; otherwise the rationale string is shown and both are
    // requested together.
    if (EasyPermissions.hasPermissions(requireContext(), *perms))
      openDocument(documentUrl!!, order.orderId!!)
    else
      EasyPermissions.requestPermissions(
        this,
        getString(R.string.PurchaseHistoryOrderDetailDownloadPermission),
        STORAGE_PERMISSION_REQUEST_CODE,
        *perms
      )
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // Forwarding the result lets EasyPermissions dispatch to the annotated callback above.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
  }
}
