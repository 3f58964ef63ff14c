/*
 * Shows a DatePicker preset from a Calendar that Gson decodes out of the ARG_DATE argument. The
 * picker refuses dates before today: setMinDate sets a lower bound, and onDateChanged snaps
 * earlier picks back to today. The widget is then handed to an enclosing DateTimePickerDialog. The
 * fragment acts as its own change listener, but only when the preset succeeds, because init is the
 * only place the listener is attached.
 */
package it.dalrodor.app.ui.fragment.picker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import it.dalrodor.app.R;
import it.dalrodor.app.ui.fragments.dialog.DateTimePickerDialog;

import java.util.Calendar;

public class TNDatePickerFragment extends Fragment implements DatePicker.OnDateChangedListener {

    public DatePicker datePicker;

    public TNDatePickerFragment()
    {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment__picker_date, container, false);

        datePicker = v.findViewById(R.id.dp_date);

        // Any failure here is swallowed and the picker keeps its default date. Failures include no
        // arguments, a missing ARG_DATE (Gson returns null for a null string, so calendar.get
        // throws) and unreadable JSON. In each of these cases onDateChanged is never registered.
        try {
            Gson g = new Gson();
            Calendar calendar = g.fromJson(getArguments().getString("ARG_DATE", null), Calendar.class);
            datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), this);
        } catch (Exception ignored) {
        }
        Calendar minDateCalendar = Calendar.getInstance();
        // Only the hour is cleared, so at 14:37 the bound is 00:37 today. During the midnight hour
        // the code goes back 48 hours instead, so at 00:15 the bound is 00:15 two days earlier.
        if (minDateCalendar.get(Calendar.HOUR_OF_DAY) != 0) {
            minDateCalendar.set(Calendar.HOUR_OF_DAY, 0);
        } else {
            minDateCalendar.add(Calendar.HOUR, -48);
        }
        datePicker.setMinDate(minDateCalendar.getTimeInMillis());
        // Only a direct parent of type DateTimePickerDialog receives the widget; otherwise the
        // widget is reachable only through the public field.
        if (getParentFragment() != null && getParentFragment() instanceof DateTimePickerDialog) {
            ((DateTimePickerDialog) getParentFragment()).setDatePicker(datePicker);
        }
        return v;
    }

    /**
     * Resets the picker to today when a date before today is selected.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // selectedDate keeps the current time of day, and the bound only clears the hour. Picking
        // today at 14:37 compares 14:37 with 00:37, so today is kept, while any earlier day falls
        // before the bound. The reset passes this to init again, so later changes are still
        // checked.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.YEAR, year);
        selectedDate.set(Calendar.MONTH, monthOfYear);
        selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        Calendar minDateCalendar = Calendar.getInstance();
        minDateCalendar.set(Calendar.HOUR_OF_DAY, 0);

        // Check if selected date is before today.
        if (selectedDate.getTime().before(minDateCalendar.getTime()))
            view.init(minDateCalendar.get(Calendar.YEAR), minDateCalendar.get(Calendar.MONTH), minDateCalendar.get(Calendar.DAY_OF_MONTH), this);
    }
}
