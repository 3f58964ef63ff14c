/*
 * Shows a dialog with a time tab and a date tab, each a child fragment in a ViewPager, and
 * combines their pickers into one Calendar. The starting Calendar is read from the ARG_DATE
 * argument as JSON. The same arguments bundle is handed to both tab fragments. When OK is pressed,
 * a moment before the start of today is replaced by today. The result then goes to the listener
 * with its int tag, is stored under "selectedDate" in the previous navigation back stack entry,
 * and the dialog is dismissed.
 */
package it.dalrodor.app.ui.fragments.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import com.example.android.common.view.SlidingTabLayout
import com.google.gson.Gson
import it.dalrodor.app.ui.fragment.picker.TNDatePickerFragment
import it.dalrodor.app.ui.fragment.picker.TNTimePickerFragment
import it.lanrotor.stibm.R
import java.util.Calendar

class DateTimePickerDialog : DialogFragment(), View.OnClickListener {
    /**
     * datePicker and timePicker are lateinit and are assigned only through setDatePicker and
     * setTimePicker, so both must be set before OK is tapped.
     */
    private lateinit var datePicker: DatePicker
    private lateinit var timePicker: TimePicker
    private lateinit var currentView: View

    /**
     * This number is passed back unchanged in onDateSet, so one listener can tell which field
     * asked for the date, for example 0 for DEPARTURE_DATE.
     */
    private var tag: Int = 0
    private var listener: TNDatePickerDialogInterface? = null
    var calendar: Calendar = Calendar.getInstance()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        currentView = layoutInflater.inflate(R.layout.dialog_fragment__new_timepicker, null)

        // Gson returns null for a missing ARG_DATE string, so the fallback then keeps the current
        // time.
        this.arguments?.let {
            calendar = Gson().fromJson(
                it.getString("ARG_DATE"),
                Calendar::class.java
            ) ?: Calendar.getInstance()
        }

        // Slider
        currentView.findViewById<SlidingTabLayout>(R.id.stl__piker_tabs).setDistributeEvenly(true)
        currentView.findViewById<ViewPager>(R.id.vp__pikers)?.adapter =
            PickerPagerAdapter(childFragmentManager, activity, this.arguments)
        // The tab strip is bound after the adapter is set, so it can read both page titles from
        // the adapter.
        currentView.findViewById<SlidingTabLayout>(R.id.stl__piker_tabs).setViewPager(currentView.findViewById(
            R.id.vp__pikers)
        )

        return currentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        currentView.findViewById<Button>(R.id.btn__ok).setOnClickListener(this)
        currentView.findViewById<Button>(R.id.btn__cancel).setOnClickListener(this)
        currentView.findViewById<Button>(R.id.btn__reset).setOnClickListener(this)
    }

    fun setDatePicker(dp: DatePicker) {
        this.datePicker = dp
    }

    fun setListener(list: TNDatePickerDialogInterface?, _tag: Int) {
        listener = list
        tag = _tag
    }

    fun setTimePicker(tp: TimePicker) {
        this.timePicker = tp
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn__cancel -> dismissAllowingStateLoss()
            R.id.btn__reset -> {
                // A new adapter with no arguments recreates both pages without ARG_DATE. The
                // calendar field itself is left unchanged.
                currentView.findViewById<ViewPager>(R.id.vp__pikers)?.adapter =
                    PickerPagerAdapter(childFragmentManager, activity, null)
            }
            R.id.btn__ok -> {
                // performed when data is selected
                val now = Calendar.getInstance()
                // now becomes today at 00:00, while its seconds and milliseconds keep their
                // current values. A pick of yesterday at 23:59 fails the check below, but any
                // later time today passes.
                now[Calendar.HOUR_OF_DAY] = 0
                now[Calendar.MINUTE] = 0
                // This is Calendar.set(year, month, day), and both sides use the same zero-based
                // month.
                calendar[datePicker.year, datePicker.month] = datePicker.dayOfMonth
                calendar[Calendar.HOUR_OF_DAY] = timePicker.hour
                calendar[Calendar.MINUTE] = timePicker.minute
                // controllo per vedere se la data è prima di oggi
                if (calendar.time.before(now.time)) {
                    // The field now refers to the same now object, so the listener and the saved
                    // state both receive the clamped value.
                    calendar = now
                    Toast.makeText(
                        activity,
                        R.string.search_wrong_time,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                listener?.onDateSet(tag, calendar)
                // findNavController throws unless the dialog is hosted by Navigation. If there is
                // no previous entry, nothing is stored.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "selectedDate",
                    calendar
                )
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * There are two pages: index 0 is the time picker and index 1 is the date picker. Only the
     * visible page is resumed.
     */
    inner class PickerPagerAdapter(
        fm: FragmentManager?,
        private val activity: FragmentActivity?,
        private val arguments: Bundle?
    ) : FragmentStatePagerAdapter(fm!!, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return 2
        }

        override fun getItem(i: Int): Fragment {
            val fragment = when (i) {
                0 -> TNTimePickerFragment()
                1 -> TNDatePickerFragment()
                else -> null
            }
            // Both pages get the same Bundle instance, so each one can read ARG_DATE.
            arguments?.let { it -> fragment!!.arguments = it }
            return fragment!!
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> activity!!.getString(R.string.hour)
                1 -> activity!!.getString(R.string.date)
                else -> null
            }
        }
    }

    /**
     * The tag passed to onDateSet is the int value of one of the Tag constants.
     */
    interface TNDatePickerDialogInterface {

        fun onDateSet(tag: Int, date: Calendar)

        enum class Tag(val value: Int) {
            DEPARTURE_DATE(0), ARRIVAL_DATE(1)

        }
    }
}
