/*
 * Shows a user's order history as a Compose screen, with a date-range picker, a bottom-sheet
 * filter panel, a swipe-to-refresh paged list and an animated unpaid-orders banner.
 * OrderHistoryScreen wraps OrderHistory in a scaffold and routes each of its callbacks to the view
 * model. OrderHistory reads everything it shows from OrderHistoryState and reports user actions
 * only through its lambda parameters. The one exception is the category toggles, which write
 * straight into each category's toShow state. Filter edits in the sheet reach the caller through
 * onFilterChanged only when the confirm button is pressed.
 */
package it.lanrotor.orderhistory.views

import android.app.Dialog
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import it.lanrotor.orderhistory.services.models.OrderHistory
import it.lanrotor.orderhistory.viewmodels.IOrderHistoryViewModel
import it.lanrotor.orderhistory.views.states.BannerState
import it.lanrotor.orderhistory.views.states.InfoBoxState
import it.lanrotor.orderhistory.views.states.OrderHistoryState
import it.lanrotor.trenorddrawables.R
import it.lanrotor.trenordui.components.LanrotorIconButton
import it.lanrotor.trenordui.components.getDatePickerDialog
import it.lanrotor.trenordui.theme.DarkGreen
import it.lanrotor.trenordui.theme.red99
import kotlinx.coroutines.launch
import java.util.Date
import java.util.Locale

/**
 * Shows the unpaid-orders banner as a full-width card with square corners, sliding open and closed
 * vertically as visible changes. The card body comes from AnimatedBannerContent, which receives
 * the callbacks and the info-box and banner states unchanged.
 */
@ExperimentalAnimationApi
@Composable
fun AnimatedBanner(
    visible: Boolean,
    totalOrders: Int,
    onPayOrderPressed: () -> Unit,
    showDialog: (String, String) -> Unit,
    infoBoxState: InfoBoxState,
    bannerState: BannerState
) {
    // When visible is false the content shrinks away and leaves the composition after the exit
    // animation, so the banner takes no height below the list.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {

        Card(
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(0.dp),
            backgroundColor = red99,
            elevation = 30.dp
        ) {
            AnimatedBannerContent(
                onPayOrderPressed = onPayOrderPressed,
                showDialog = showDialog,
                infoBoxState = infoBoxState,
                bannerState = bannerState
            )
        }
    }
}

/**
 * One filter row: a label on the left, a switch on the right and a thin divider underneath. The
 * caller owns the checked value, so the switch only moves when onCheckedChanged leads to a new
 * checked argument on recomposition.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CategoryToggle(
    text: String,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text,
                modifier = Modifier
                    .padding(horizontal = 16.dp),
                fontSize = 14.sp
            )
            // Takes all free width in the row, pushing the switch to the right edge whatever the
            // label's length.
            Spacer(modifier = Modifier.weight(1f))
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChanged,
                modifier = Modifier.padding(horizontal = 16.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    checkedTrackColor = MaterialTheme.colors.primary,
                )
            )
        }
        Divider(
            Modifier.padding(start = 16.dp),
            color = Color.LightGray,
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }
}


/**
 * Builds the main page: a gradient header with the date-range text and a filter button, the
 * refreshable order list, and the banner, all inside a modal bottom sheet that holds the filters.
 * The date range is picked in two steps: the first dialog picks the start date and then opens a
 * second dialog for the end date.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalAnimationApi::class)
@Composable
fun OrderHistory(
    orderHistoryState: OrderHistoryState,
    onListRefresh: () -> Unit,
    onPayOrderPressed: () -> Unit,
    setPendingOrdersFilterValue: (Boolean) -> Unit,
    onChangeDateFrom: (Date) -> Unit,
    onChangeDateTo: (Date) -> Unit,
    onFilterChanged: () -> Unit,
    onLoadMoreItem: () -> Unit,
    onOrderPressed: (OrderHistory) -> Unit,
    onError: (title: String, message: String) -> Unit,
    showDialog: (String, String) -> Unit
) {

    val item = orderHistoryState
    with(LocalContext.current) {
        // Holds the end-date dialog built in onDateFromSelected; it is assigned there just before
        // show() is called, so it is never read uninitialised.
        lateinit var dialogRef: Dialog

        // after the start date is chosen, the end date picker opens
        val onDateFromSelected: (Date) -> Unit = { fromDate ->
            onChangeDateFrom(fromDate)
            dialogRef = getDatePickerDialog(
                onDateSelected = { toDate -> onChangeDateTo(toDate) },
                date = Date(),
                minDate = fromDate,
                context = this
            )
            dialogRef.show()
        }

        // Start-date picker, opening on today's date with no lower bound; picking a date runs
        // onDateFromSelected.
        val datePickerDialogObject = getDatePickerDialog(
            onDateSelected = onDateFromSelected,
            date = Date(),
            context = this
        )

        // remember keeps the dialog built on the first composition, and that instance is the one
        // shown when the date text is tapped.
        val datePickerDialog = remember { datePickerDialogObject }

        // The filter sheet starts hidden; show() and hide() are suspend calls, so they are started
        // from this scope inside click handlers.
        val modalState =
            rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
        val scope = rememberCoroutineScope()

        // Everything in sheetContent is the filter panel; the trailing lambda is the page beneath
        // it.
        ModalBottomSheetLayout(
            sheetContent = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(500.dp)
                        .background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Small rounded grey bar at the top of the sheet acting as a drag handle.
                    Card(
                        modifier = Modifier
                            .padding(top = 16.dp, bottom = 32.dp)
                            .size(100.dp, 5.dp),
                        shape = RoundedCornerShape(50.dp),
                        backgroundColor = Color.LightGray
                    ) {}

                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = stringResource(id = it.lanrotor.trenordstrings.R.string.PurchaseHistoryFilterTitleTravelTitle)
                                .uppercase(Locale.getDefault()),
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 16.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                    // Each toggle writes directly into that category's toShow state instead of
                    // going through a callback, unlike the payment toggle below.
                    item.category.value.forEachIndexed { _, category ->
                        CategoryToggle(
                            text = category.descriptionPlural.replaceFirstChar {
                                // Capitalises only the first character with the default locale,
                                // e.g. "regional trains" becomes "Regional trains"; text that
                                // already starts in upper case is left as it is.
                                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                            },
                            checked = category.toShow.value,
                            onCheckedChanged = { category.toShow.value = it }
                        )
                    }

                    // When the payment section is shown, this spacer and the one above the button
                    // share the column's free height equally, so the payment toggle sits between
                    // the travel toggles and the confirm button.
                    if (item.showPaymentInfo) {
                        Spacer(modifier = Modifier.weight(1f))
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Text(
                                text = stringResource(id = it.lanrotor.trenordstrings.R.string.PurchaseHistoryFilterTitlePayment)
                                    .uppercase(Locale.getDefault()),
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 16.dp),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                        // Label and value come from unpaidOrdersState, and a change goes out
                        // through setPendingOrdersFilterValue, so this switch only moves once the
                        // caller updates that state.
                        CategoryToggle(
                            text = item.unpaidOrdersState.value.pendingOrdersFilterText,
                            checked = item.unpaidOrdersState.value.pendingOrdersFilterValue,
                            onCheckedChanged = { setPendingOrdersFilterValue(it) }
                        )
                    }

                    Spacer(modifier = Modifier.weight(1f))
                    // Reports the filter change first, then starts hiding the sheet; hiding runs
                    // in a coroutine, so the click handler returns without waiting for the
                    // animation.
                    Button(
                        onClick = {
                            onFilterChanged()
                            scope.launch { modalState.hide() }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = MaterialTheme.colors.primary,
                            contentColor = Color.White
                        )
                    ) {
                        Text(text = stringResource(id = it.lanrotor.trenordstrings.R.string.PurchaseHistoryFiltersConfirm))
                    }
                }
            },
            sheetState = modalState
        ) {
            // This runs during composition, so onError is called again on every recomposition for
            // as long as isError stays true.
            if (item.isError) onError(item.errorTitle, item.errorMessage)

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.background),

                ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    DarkGreen, MaterialTheme.colors.primary
                                )
                            )
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Tapping the date text or its arrow opens the start-date picker, which leads
                    // on to the end-date picker.
                    Row(
                        modifier = Modifier.clickable(onClick = {
                            datePickerDialog.show()
                        }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {


                        Text(
                            text = orderHistoryState.datePickerUtil.calendarFilterText.value,
                            modifier = Modifier.padding(16.dp),
                            color = Color.White,
                            fontSize = 20.sp
                        )

                        // right_semiarrow is rotated 90 degrees so it points downward, next to the
                        // date text.
                        Icon(
                            modifier = Modifier
                                .rotate(90f)
                                .padding(start = 2.dp, top = 14.dp),
                            painter = painterResource(id = R.drawable.right_semiarrow),
                            contentDescription = null,
                            tint = Color.White,
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // Opens the filter bottom sheet.
                    LanrotorIconButton(
                        icon = R.drawable.filterbutton,
                        onClick = {
                            scope.launch { modalState.show() }
                        }
                    )
                }

                // The same list state is passed to OrderHistoryList below, so this block reads the
                // live scroll position of the shown list.
                val listState = rememberLazyListState()
                // The effect is composed only while a scroll is running. Because it is keyed on
                // Unit, its body runs once when the scroll starts and not again until scrolling
                // stops and a new scroll begins.
                if (listState.isScrollInProgress) {
                    DisposableEffect(Unit) {
                        // load the next page once the last item is visible
                        val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                        // For example, with 20 items loaded, a scroll that starts with item index
                        // 19 visible asks for the next page; if the last visible index is 17,
                        // nothing is requested.
                        if (lastVisibleItem != null &&
                            lastVisibleItem.index == listState.layoutInfo.totalItemsCount - 1
                        ) {
                            onLoadMoreItem()
                        }
                        // Nothing is set up by the effect, so there is nothing to release.
                        onDispose { }
                    }
                }

                // The pull indicator follows item.isLoading, so it stays shown until the state
                // reports loading finished. The weight gives the list all height left between the
                // header and the banner.
                SwipeRefresh(
                    state = rememberSwipeRefreshState(
                        isRefreshing = item.isLoading
                    ),
                    onRefresh = onListRefresh,
                    modifier = Modifier.weight(1f)
                ) {

                    OrderHistoryList(
                        listState = listState,
                        orderHistoryState = item,
                        onOrderPressed = onOrderPressed
                    )

                }
                // Banner visibility follows unpaidOrdersState.isVisible, so it animates in or out
                // whenever that state changes.
                AnimatedBanner(
                    visible = item.unpaidOrdersState.value.isVisible,
                    totalOrders = item.unpaidOrdersState.value.totalOrders,
                    onPayOrderPressed = onPayOrderPressed,
                    showDialog = showDialog,
                    infoBoxState = item.infoboxState,
                    bannerState = item.bannerState
                )
            }
        }
    }
}

/**
 * Entry point of the page: a transparent scaffold over a green gradient with a back button in the
 * top bar, and OrderHistory as the body, with its callbacks bound to the view model.
 */
@Composable
fun OrderHistoryScreen(
    iOrderHistoryViewModel: IOrderHistoryViewModel,
    onOrderPressed: (OrderHistory) -> Unit,
    onError: (title: String, message: String) -> Unit,
    onBackAction: () -> Unit,
    onPayOrderPressed: () -> Unit,
    showDialog: (String, String) -> Unit
) {

    // The gradient sits on the scaffold modifier, and both the scaffold and the top bar are
    // transparent, so one gradient shows behind the app bar and continues into the page header,
    // which draws the same colours.
    Scaffold(
        modifier = Modifier.background(
            Brush.horizontalGradient(
                listOf(
                    DarkGreen, MaterialTheme.colors.primary
                )
            )
        ),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { OrderHistoryBackButton(onBackAction) },
                backgroundColor = Color.Transparent,
                contentColor = Color.White,
                elevation = 0.dp
            )
        },
        backgroundColor = Color.Transparent,
    ) { padding ->

        iOrderHistoryViewModel.apply {
            // Inside apply, bare calls such as refreshList() and the pendingOrdersFilterValue
            // assignment resolve to members of the view model.
            OrderHistory(
                orderHistoryState = orderHistoryState,
                onListRefresh = { refreshList() },
                onOrderPressed = onOrderPressed,
                onError = onError,
                onPayOrderPressed = onPayOrderPressed(onPayOrderPressed),
                setPendingOrdersFilterValue = { pendingOrdersFilterValue = it },
                onChangeDateFrom = { changeDateFrom(it) },
                onChangeDateTo = { changeDateTo(it) },
                onFilterChanged = { reloadItem() },
                onLoadMoreItem = { loadMoreItem() },
                showDialog = showDialog
            )
        }
    }
}
