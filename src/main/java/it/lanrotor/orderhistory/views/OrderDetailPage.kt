/*
 * Renders an order's detail page with Jetpack Compose: a header with the order id, date, payment
 * method and status, one row per product, the total, and a pay button when payment is pending. A
 * modal bottom sheet offers downloads of the receipt or invoice and of the ticket.
 * OrderDetailScreen reads orderState from the view model and passes it to OrderDetail, together
 * with the view model's downloadPdfAction. OrderDetail creates the sheet state and coroutine scope
 * and shares them with OrderDetailContent, so the header's download icon opens the same sheet
 * whose buttons later hide it and forward the chosen Downloadable and the onDownloadFinished
 * callback.
 */
package it.lanrotor.orderhistory.views

import android.Manifest
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import it.lanrotor.core.downloadService.models.Downloadable
import it.lanrotor.core.mappers.BigDecimalMappers
import it.lanrotor.orderhistory.viewmodels.IOrderDetailViewModel
import it.lanrotor.orderhistory.views.states.OrderDetailState
import it.lanrotor.orderhistory.views.states.Product
import it.lanrotor.trenorddrawables.R as DrawablesR
import it.lanrotor.trenordstrings.R as LanrotorStringsR
import it.lanrotor.trenordui.components.LanrotorIconButton
import it.lanrotor.trenordui.components.LanrotorMainButton
import it.lanrotor.trenordui.components.LanrotorSecondaryButton
import it.lanrotor.trenordui.components.tag.StatusTag
import it.lanrotor.trenordui.theme.DarkGreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Wraps the order content in a bottom sheet of download actions. onDownloadPressed receives the
 * onDownloadFinished callback and the kind of document, so the caller decides how to download and
 * when to report completion.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun OrderDetail(
    order: OrderDetailState,
    onDownloadPressed: ((String, String) -> Unit, Downloadable) -> Unit,
    onDownloadFinished: (String, String) -> Unit,
    onPayPendingOrders: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The sheet starts hidden and is opened only from the download icon in OrderDetailContent.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // show and hide are suspend calls, so they run in this scope, which is bound to this
    // composable's presence in the composition.
    val scope = rememberCoroutineScope()

    ModalBottomSheetLayout(
        modifier = modifier,
        sheetState = sheetState,
        sheetContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Empty rounded 100 by 5 dp card drawn as a grab handle at the top of the sheet.
                Card(
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 32.dp)
                        .size(width = 100.dp, height = 5.dp),
                    backgroundColor = Color.LightGray,
                    shape = RoundedCornerShape(50.dp)
                ) {

                }
                // Enabled when either the receipt or the invoice list has items; a null list
                // counts as empty through the == true check. On click, receipts win over invoices:
                // for an empty receipt list and a one-item invoice list it sends INVOICE. The hide
                // is launched without waiting, so the download request starts while the sheet
                // animates closed.
                LanrotorMainButton(
                    text = stringResource(LanrotorStringsR.string.PurchaseHistoryOrderDetailDownloadItem, order.invoiceOrReceiptButtonText),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    contentDescription = "",
                    isEnabled = order.receiptPdfs?.isNotEmpty() == true || order.invoicePdfs?.isNotEmpty() == true,
                    onClick = {
                        scope.launch { sheetState.hide() }
                        onDownloadPressed(
                            onDownloadFinished,
                            if (order.receiptPdfs?.isNotEmpty() == true) Downloadable.RECEIPT else Downloadable.INVOICE
                        )
                    })
                // Reuses the download text pattern with the ticket label and is enabled only when
                // ticketPdfs is non-null and non-empty.
                LanrotorSecondaryButton(
                    text = stringResource(
                        LanrotorStringsR.string.PurchaseHistoryOrderDetailDownloadItem,
                        stringResource(LanrotorStringsR.string.PurchaseHistoryOrderDetailTicket)
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    enabled = order.ticketPdfs?.isNotEmpty() == true,
                    onClick = {
                        scope.launch { sheetState.hide() }
                        onDownloadPressed(onDownloadFinished, Downloadable.TICKET)
                    }
                )
            }
        },
        content = {
            OrderDetailContent(order, scope, sheetState, onPayPendingOrders)
        }

    )
}

/**
 * Lays out the order body. The scope and sheet state come from OrderDetail, so showing the sheet
 * here affects the sheet that OrderDetail declares.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalPermissionsApi::class)
@Composable
fun OrderDetailContent(
    order: OrderDetailState,
    scope: CoroutineScope,
    state: ModalBottomSheetState,
    onPayPendingOrders: () -> Unit,
) {
    // Storage write permission, checked only on SDK 32 and below before the download sheet is
    // opened.
    val permissionState = rememberPermissionState(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        // A weight of 1 lets the list take the height left over, which keeps the pay button below
        // it pinned to the bottom of the column.
        LazyColumn(
            modifier = Modifier.weight(1f)
        ) {
            // The header block is one list item, so it scrolls away with the products.
            item {
                Row(
                    modifier = Modifier
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Column(

                    ) {
                        Text(
                            text = order.orderId,
                            fontWeight = FontWeight.Black
                        )
                        // The creation date line is left out when createdAt is null.
                        order.createdAt?.let { createdAt ->
                            Text(
                                text = createdAt,
                                color = Color.DarkGray
                            )
                        }

                        // The payment method row appears only when a method is present: a label
                        // followed by the method name in bold.
                        order.paymentMethod?.let { paymentMethod ->
                            Row(
                                horizontalArrangement = Arrangement.Start
                            ) {
                                Text(
                                    text = stringResource(LanrotorStringsR.string.PurchaseHistoryPaymentMethod),
                                    color = Color.DarkGray
                                )
                                Text(
                                    text = paymentMethod,
                                    modifier = Modifier.padding(horizontal = 2.dp),
                                    color = Color.DarkGray,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                        // The status tag needs both showPaymentInfo and a non-null
                        // paymentStatusState; the null check also lets the code read
                        // statusTagState directly.
                        if (order.showPaymentInfo && order.paymentStatusState != null) {
                            StatusTag(
                                statusTagState = order.paymentStatusState.statusTagState
                            )
                        }
                    }
                    // The flexible spacer pushes the download icon to the right edge of the
                    // header.
                    Spacer(modifier = Modifier.weight(1f))
                    if (order.shouldShowDownloadButton) {
                        // On SDK 32 or lower without the permission, a tap only asks for
                        // permission and the sheet stays closed, so the user has to tap again
                        // after granting it. On newer SDKs the sheet opens directly.
                        LanrotorIconButton(
                            onClick = {
                                if (Build.VERSION.SDK_INT <= 32 && !permissionState.status.isGranted) {
                                    // No result handling follows the request, so granting the
                                    // permission does not open the sheet by itself.
                                    permissionState.launchPermissionRequest()
                                } else {
                                    scope.launch { state.show() }
                                }
                            },
                            icon = DrawablesR.drawable.download_icon
                        )
                    }
                }
                Text(
                    text = stringResource(LanrotorStringsR.string.PurchaseHistoryPurchaseSubtitle),
                    modifier = Modifier.padding(16.dp),
                    color = Color.DarkGray,
                    fontSize = 16.sp
                )
            }

            // Each product gets its own row followed by a thin divider, the last one included.
            items(items = order.products, itemContent = { product ->
                Product(
                    product = product,
                    Modifier.padding(16.dp)
                )
                Divider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = Color.LightGray,
                    thickness = 1.dp,
                    startIndent = 0.dp
                )

            })


            item {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    Spacer(modifier = Modifier.weight(1f))
                    // The total turns red under the same condition that shows the pay button:
                    // payment info enabled, a status present and not paid. Otherwise it uses the
                    // theme's primary color.
                    Text(
                        text = with(BigDecimalMappers) { order.price.toCurrencyString() },
                        color = if (order.showPaymentInfo && order.paymentStatusState != null && !order.paymentStatusState.paid) Color.Red else MaterialTheme.colors.primary,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }

        }

        // This button sits outside the LazyColumn, so it stays visible however far the list is
        // scrolled.
        if (order.showPaymentInfo && order.paymentStatusState != null && !order.paymentStatusState.paid) {
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = MaterialTheme.colors.primary,
                    contentColor = Color.White
                ),
                onClick = { onPayPendingOrders() }
            ) {
                // The label comes straight from the state's payButtonString.
                Text(text = order.payButtonString)
            }
        }

    }
}

/**
 * Screen entry point that connects the view model to OrderDetail and provides the back navigation
 * bar.
 */
@Composable
fun OrderDetailScreen(
    iOrderDetailViewModel: IOrderDetailViewModel,
    onBackAction: () -> Unit,
    onDownloadFinished: (String, String) -> Unit,
    onPayPendingOrders: () -> Unit
) {
    // A transparent scaffold and app bar let the horizontal gradient from DarkGreen to the primary
    // color show behind the top bar. The scaffold's content padding is passed to OrderDetail as
    // its modifier so the content starts below the bar.
    Scaffold(
        modifier = Modifier.background(
            Brush.horizontalGradient(
                colors = listOf(
                    DarkGreen,
                    MaterialTheme.colors.primary,
                )
            )
        ),
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(
                        onClick = onBackAction
                    ) {
                        // contentDescription is null, so accessibility services get no label for
                        // the back arrow.
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp
            )
        },
        backgroundColor = Color.Transparent,
        content = { padding ->
            val orderState = iOrderDetailViewModel.orderState

            OrderDetail(
                orderState,
                iOrderDetailViewModel::downloadPdfAction,
                onDownloadFinished,
                onPayPendingOrders,
                Modifier.padding(padding)
            )
        }
    )
}

/**
 * Draws one product line: quantity and description on the left, the price on the right, and an
 * optional sub-description under them.
 */
@Composable
fun Product(
    product: Product,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Quantity and description are joined with a space, for example quantity 2 and
            // description "Monthly pass" give "2 Monthly pass". The weight of 1 lets this text
            // shrink and end with an ellipsis after three lines, so the price keeps its full
            // width.
            Text(
                modifier = Modifier.weight(1f),
                text = "${product.quantity} ${product.description}",
                color = Color.DarkGray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
            // The price is shown as given, since it is already a string in the state.
            Text(
                text = product.price
            )
        }
        // The sub-description line is drawn only when subDescription is not null.
        product.subDescription?.let {
            Text(
                modifier = Modifier.padding(vertical = 4.dp),
                text = it,
                color = Color.DarkGray,
                fontSize = 14.sp
            )
        }
    }
}
