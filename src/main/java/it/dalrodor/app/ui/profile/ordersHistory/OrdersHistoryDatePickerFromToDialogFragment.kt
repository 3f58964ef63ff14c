/*
 * Shows a dialog for choosing a "from" and "to" date for the orders history, using a ViewPager
 * with two tabs that each hold a DatePicker. Each tab fragment sends its picker's changes to the
 * dialog's DateChangedHandler. The handler stores a midnight-normalised Calendar, writes the date
 * into that tab's title and then re-checks the range. The OK button only gets a click listener
 * while both dates are set and "from" is not after "to". On OK the dialog writes both dates into
 * the nav-graph-scoped ProfileViewModel, resets the paging state, brings OrdersHistoryActivity to
 * the front and dismisses itself.
 */
package it.dalrodor.app.ui.profile.ordersHistory

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navGraphViewModels
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import it.dalrodor.app.R
import it.dalrodor.app.viewmodel.ProfileViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class OrdersHistoryDatePickerFromToDialogFragment : DialogFragment(), View.OnClickListener {
    /**
     * Callback contract between a tab's picker and the dialog. Month is zero-based, as DatePicker
     * and Calendar give it.
     */
    interface IDateChanged {
        fun onDateFromChanged(year: Int, month: Int, dayOfMonth: Int)
        fun onDateToChanged(year: Int, month: Int, dayOfMonth: Int)
    }

    /**
     * Supplies the two pages: index 0 is the "from" picker and index 1 is the "to" picker. The
     * index is passed into each tab so it knows which callback to fire.
     */
    inner class DatePagerAdapter :
        FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int {
            return 2
        }

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    TabOrdersHistoryDatePickerFragment(position)
                }
                1 -> {
                    TabOrdersHistoryDatePickerFragment(position)
                }
                else -> {
                    // getCount returns 2, so the pager never asks for any other position.
                    throw Exception("Unknown position")
                }
            }
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> {
                    requireContext().getString(R.string.PeriodFilterFrom)
                }
                1 -> {
                    requireContext().getString(R.string.PeriodFilterTo)
                }
                else -> {
                    // Positions other than 0 and 1 get no title.
                    null
                }
            }
        }
    }

    /**
     * The page index travels in the arguments and the dates go to the parent dialog's listener, so
     * a tab the system recreates from saved state still reports its dates to the dialog.
     */
    class TabOrdersHistoryDatePickerFragment() :
        Fragment(), DatePicker.OnDateChangedListener {
        constructor(pageIndex: Int) : this() {
            arguments = Bundle().apply { putInt("pageIndex", pageIndex) }
        }

        /**
         * Resolved on every call, so it always reaches the current parent dialog's handler. It
         * throws if the tab is not hosted by this dialog or the handler has not been set yet.
         */
        val dateChangedListener: IDateChanged
            get() = (requireParentFragment() as OrdersHistoryDatePickerFromToDialogFragment).dateChangedListener!!
        val pageIndex: Int
            get() = requireArguments().getInt("pageIndex")
        lateinit var currentView: View

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // The style is applied to the context theme before inflating, so the DatePicker in the
            // layout picks up its attributes.
            requireContext().theme.applyStyle(R.style.OrdersHistoryDatePicker, true);
            return inflater.inflate(R.layout.fragment__orders_history_date_picker, container, false)
        }

        override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // Page 0 reports a "from" change and page 1 reports a "to" change. Any other index is
            // ignored.
            when (pageIndex) {
                0 -> {
                    dateChangedListener.onDateFromChanged(year, monthOfYear, dayOfMonth)
                }
                1 -> {
                    dateChangedListener.onDateToChanged(year, monthOfYear, dayOfMonth)
                }
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            currentView = view
            val maxDate = Calendar.getInstance()
            // The "from" tab opens three months before today and the "to" tab opens on today. This
            // makes the default range the last three months.
            if (pageIndex == 0) {
                val maxFromDate = Calendar.getInstance()
                maxFromDate.add(Calendar.MONTH, -3)
                currentView.findViewById<DatePicker>(R.id.dp__date)
                    .init(
                        maxFromDate.get(Calendar.YEAR),
                        maxFromDate.get(Calendar.MONTH),
                        maxFromDate.get(Calendar.DAY_OF_MONTH),
                        this
                    )
                // Sets the same date again after init, which has already registered this fragment
                // as the change listener.
                currentView.findViewById<DatePicker>(R.id.dp__date)
                    .updateDate(
                        maxFromDate.get(Calendar.YEAR),
                        maxFromDate.get(Calendar.MONTH),
                        maxFromDate.get(Calendar.DAY_OF_MONTH)
                    )
            } else {
                currentView.findViewById<DatePicker>(R.id.dp__date)
                    .init(
                        maxDate.get(Calendar.YEAR),
                        maxDate.get(Calendar.MONTH),
                        maxDate.get(Calendar.DAY_OF_MONTH),
                        this
                    )
                currentView.findViewById<DatePicker>(R.id.dp__date)
                    .updateDate(
                        maxDate.get(Calendar.YEAR),
                        maxDate.get(Calendar.MONTH),
                        maxDate.get(Calendar.DAY_OF_MONTH)
                    )
            }
            // Both pickers are limited to the span from three years ago to today, so no future
            // date can be chosen.
            currentView.findViewById<DatePicker>(R.id.dp__date).maxDate = maxDate.timeInMillis
            var minDate = Calendar.getInstance()
            minDate.add(Calendar.YEAR, -3)
            currentView.findViewById<DatePicker>(R.id.dp__date).minDate = minDate.timeInMillis
        }
    }

    /**
     * Shared with the other screens of the profile navigation graph, so the dates written here are
     * seen by whoever reads the orders history state.
     */
    private val profileViewModelLazy: ProfileViewModel by navGraphViewModels(R.id.navigation__profile)
    private lateinit var navController: NavController
    lateinit var currentView: View
    /**
     * Null until the user changes the matching picker. When set, it holds midnight of the chosen
     * day.
     */
    var selectedCalendarFrom: Calendar? = null
    var selectedCalendarTo: Calendar? = null
    private var dateChangedListener: DateChangedHandler? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_fragment__orders_history_date_picker_from_to,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentView = view
        navController = NavHostFragment.findNavController(this)

        currentView.findViewById<Button>(R.id.btn__orders_history_from_to_cancel)
            .setOnClickListener(this)

        // The handler must exist before the adapter is attached, because the tab fragments look it
        // up through the parent as soon as their pickers report a change.
        dateChangedListener = DateChangedHandler(this)
        val datePagerAdapter = DatePagerAdapter()
        currentView.findViewById<ViewPager>(R.id.vp__orders_history_from_to).adapter =
            datePagerAdapter
        val tabs = currentView.findViewById<TabLayout>(R.id.tl__orders_history_from_to_tabs)
        // Uses the adapter's page titles as the initial tab labels. The handler later replaces
        // them with labels that include the date.
        tabs.setupWithViewPager(currentView.findViewById(R.id.vp__orders_history_from_to))
    }

    /**
     * Enables or disables OK by attaching or removing this fragment as its click listener. The
     * alpha only dims the button visually.
     */
    private fun enableDialogOkButton(
        calendarFrom: Calendar?,
        calendarTo: Calendar?
    ) {
        // Equal dates pass, because both sides are set to midnight and only a strictly later
        // "from" is rejected. For example, from day 10 and to day 10 of the same month enable OK,
        // while from day 11 and to day 10 disable it.
        if (calendarFrom == null || calendarTo == null || calendarFrom.timeInMillis > calendarTo.timeInMillis) {
            currentView.findViewById<Button>(R.id.btn__orders_history_from_to_ok).alpha = 0.5f
            currentView.findViewById<Button>(R.id.btn__orders_history_from_to_ok)
                .setOnClickListener(null)
        } else {
            currentView.findViewById<Button>(R.id.btn__orders_history_from_to_ok).alpha = 1f
            currentView.findViewById<Button>(R.id.btn__orders_history_from_to_ok).setOnClickListener(
                this
            )
        }
    }

    override fun onClick(v: View) {
        try {
            // Cancel only navigates up and leaves the view model unchanged.
            when (v.id) {
                R.id.btn__orders_history_from_to_cancel -> {
                    navController.navigateUp()
                }
                R.id.btn__orders_history_from_to_ok -> {
                    // MM is one-based, so a Calendar month index of 0 is written as 01.
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    // OK is only clickable when both calendars are non-null (see
                    // enableDialogOkButton), which is what lets the !! below hold. Any exception
                    // in this block is logged and the dialog stays open.
                    profileViewModelLazy.ordersHistoryNeedUpdate = true
                    profileViewModelLazy.setOrdersHistoryDateFrom(
                        sdf.format(selectedCalendarFrom!!.time))
                    profileViewModelLazy.setOrdersHistoryDateTo(sdf.format(selectedCalendarTo!!.time))
                    // Clears the loaded list and sets the page back to 0, so the history is loaded
                    // again from the start for the new range.
                    profileViewModelLazy.setOrdersHistory(arrayListOf())
                    profileViewModelLazy.setOrdersHistoryPage(0)
                    val intent = Intent(requireContext(), OrdersHistoryActivity::class.java)
                        .apply {
                            // Brings an existing OrdersHistoryActivity in the task to the front
                            // instead of stacking a new copy.
                            flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                        }
                    startActivity(intent)
                    this.requireDialog().dismiss()
                }
            }
        } catch (ex: Exception) {
            Log.d("ON-CLICK-ERR", ex.toString())
        }
    }

    /**
     * Holds the dialog and writes into its public calendar fields. It is rebuilt on each
     * onViewCreated, so it follows the dialog's current view.
     */
    class DateChangedHandler(private val fragment: OrdersHistoryDatePickerFromToDialogFragment) :
        IDateChanged {
        override fun onDateFromChanged(year: Int, month: Int, dayOfMonth: Int) {
            Log.d("ORDERS", "Date from changed")
            // A fresh Calendar is created each time, then set to midnight with zero milliseconds
            // below. This makes the from/to comparison depend on the day only.
            fragment.selectedCalendarFrom = Calendar.getInstance()
            fragment.selectedCalendarFrom?.apply {
                set(year, month, dayOfMonth, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
                val sdf = SimpleDateFormat("dd/MM/yyyy")
                // A failure while relabelling the tab is only logged, so the OK state below is
                // still updated.
                try {
                    fragment.currentView.findViewById<TabLayout>(R.id.tl__orders_history_from_to_tabs)
                        .getTabAt(0)?.apply {
                            text =
                                "${fragment.getString(R.string.PeriodFilterFrom)} ${sdf.format(time)}"
                        }
                } catch (exception: Exception) {
                    Log.d("ERR", exception.toString())
                }
            }
            // Runs after every change, so the OK button follows the latest pair of dates.
            fragment.enableDialogOkButton(
                fragment.selectedCalendarFrom,
                fragment.selectedCalendarTo
            )
        }

        override fun onDateToChanged(year: Int, month: Int, dayOfMonth: Int) {
            Log.d("ORDERS", "Date to changed")
            // Mirrors onDateFromChanged for the "to" date and relabels tab index 1.
            fragment.selectedCalendarTo = Calendar.getInstance()
            fragment.selectedCalendarTo?.apply {
                set(year, month, dayOfMonth, 0, 0, 0)
                set(Calendar.MILLISECOND, 0)
                val sdf = SimpleDateFormat("dd/MM/yyyy")
                try {
                    fragment.currentView.findViewById<TabLayout>(R.id.tl__orders_history_from_to_tabs)
                        .getTabAt(1)?.apply {
                            text =
                                "${fragment.getString(R.string.PeriodFilterTo)} ${sdf.format(time)}"
                        }
                } catch (exception: Exception) {
                    Log.d("ERR", exception.toString())
                }
            }
            // Re-checks the pair with the new "to" date, which can turn OK off if it now falls
            // before "from".
            fragment.enableDialogOkButton(
                fragment.selectedCalendarFrom,
                fragment.selectedCalendarTo
            )
        }
    }
}
