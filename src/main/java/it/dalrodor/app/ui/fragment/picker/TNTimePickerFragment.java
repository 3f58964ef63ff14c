/*
 * Shows a TimePicker in the device's 12- or 24-hour style, preset to the hour and minute of a
 * Gson-decoded Calendar from ARG_DATE. It hands the widget to an enclosing DateTimePickerDialog.
 */
package it.dalrodor.app.ui.fragment.picker;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import it.dalrodor.app.R;
import it.dalrodor.app.ui.fragments.dialog.DateTimePickerDialog;

import java.util.Calendar;

public class TNTimePickerFragment extends Fragment {

    public TimePicker timePicker;

    public TNTimePickerFragment()
    {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment__picker_time, container, false);

        timePicker = v.findViewById(R.id.tp_time);
        // DateFormat.is24HourFormat follows the system clock setting of the host activity's
        // context.
        timePicker.setIs24HourView(DateFormat.is24HourFormat(getActivity()));

        // Errors are ignored: with no arguments or no readable ARG_DATE, the picker keeps its
        // default time. Only HOUR_OF_DAY and MINUTE are copied, so the date part of the Calendar
        // is dropped.
        try {
            Gson g = new Gson();
            Calendar calendar = g.fromJson(getArguments().getString("ARG_DATE", null), Calendar.class);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
        } catch (Exception ignored) {
        }

        // The handoff happens only when the direct parent is a DateTimePickerDialog.
        if (getParentFragment() != null && getParentFragment() instanceof DateTimePickerDialog) {
            ((DateTimePickerDialog) getParentFragment()).setTimePicker(timePicker);
        }

        return v;
    }
}
