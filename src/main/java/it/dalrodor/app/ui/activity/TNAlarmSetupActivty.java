/*
 * Edits one train alarm: either an existing one passed in as JSON, or a new one built from the
 * journey's departure. onCreate decodes the journey and the alarm, then wires three controls.
 * Seven day buttons toggle bits in the alarm's repeat mask. A station spinner moves the alarm to
 * another stop of the journey. A time picker sets how far ahead the alarm fires. All these
 * handlers change the same alarm in place, and the save button hands it to AlarmHelper and closes
 * the screen.
 */
package it.dalrodor.app.ui.activity;

import android.app.TimePickerDialog;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.Gson;

import it.dalrodor.app.AlarmUtils;
import it.dalrodor.app.R;
import it.dalrodor.app.app.BaseActivity;
import it.dalrodor.app.helper.AlarmHelper;
import it.dalrodor.app.model.TNAlarm;
import it.dalrodor.app.model.TNSolution;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TNAlarmSetupActivty extends BaseActivity implements TimePickerDialog.OnTimeSetListener, View.OnClickListener {

    /**
     * Changed in place by the day buttons, the spinner and the time picker until it is saved.
     */
    private TNAlarm alarm;
    private TNSolution.TNJourney journey;
    private TextView offsetView;
    private Button[] dayButtons;

    private String[] dayNames;
    @Override
    public void onClick (View v) {
        switch(v.getId()) {
            case R.id.btn__save:
                // The alarm goes through prepareAlarm, and that result is what saveAlarm stores;
                // finish then closes the screen.
                AlarmHelper.saveAlarm(AlarmHelper.prepareAlarm(alarm, this), this);
                finish();

                break;
            case R.id.cv__offset:
                // The picker opens at 0:00 in 24-hour mode because its value is read as a
                // duration, not as a clock time.
                TimePickerDialog dialog = new TimePickerDialog(this, this, 0, 0, true);
                dialog.show();

                break;
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity__alarm_setup);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        ViewCompat.setElevation(findViewById(R.id.toolbar), this.getResources()
                .getDimension(R.dimen.default_elevation));

        this.getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The journey arrives as a JSON string under ARG_JURNEY. Its first pass is taken as the
        // departure, so passes must not be empty.
        journey = new Gson().fromJson(getIntent()
                .getStringExtra("ARG_JURNEY"), TNSolution.TNJourney.class);

        TNSolution.TNPass departurePass = journey.passes.get(0);
        String departureId = departurePass.getStation().stationId;
        Calendar trainTime = Calendar.getInstance();
        // The departure's hour and minute are used only to seed a new alarm.
        Date trainDate = TNSolution.parseTimeValue(departurePass.depTime);
        trainTime.setTime(trainDate);
        int trainHour = trainTime.get(Calendar.HOUR_OF_DAY);
        int trainMinute = trainTime.get(Calendar.MINUTE);

        offsetView = (TextView) findViewById(R.id.tv__set_alarm_offset);

        // Gson returns null when no ARG_ALARM extra is present, and that null is how a new alarm
        // is told apart from an edited one.
        alarm = new Gson().fromJson(getIntent().getStringExtra("ARG_ALARM"), TNAlarm.class);

        if (alarm == null) {
            alarm = new TNAlarm(journey, departureId, trainHour, trainMinute);
        }

        // dayNames and dayButtons are both indexed 0 to 6, in the same order as
        // AlarmUtils.WEEK_DAYS.
        dayNames = AlarmUtils.getDayLabels();
        dayButtons = new Button[7];
        dayButtons[0] = (Button) findViewById(R.id.btn__day0);
        dayButtons[1] = (Button) findViewById(R.id.btn__day1);
        dayButtons[2] = (Button) findViewById(R.id.btn__day2);
        dayButtons[3] = (Button) findViewById(R.id.btn__day3);
        dayButtons[4] = (Button) findViewById(R.id.btn__day4);
        dayButtons[5] = (Button) findViewById(R.id.btn__day5);
        dayButtons[6] = (Button) findViewById(R.id.btn__day6);

        for (int i = 0; i < 7; i += 1) {
            Button dayButton = dayButtons[i];
            dayButton.setText(dayNames[i]);
            final int dayIndex = i;
            dayButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick (View v) {
                    v.setActivated(!v.isActivated());
                    TNAlarm current = alarm;
                    boolean activated = v.isActivated();
                    // each day is one bit of the repeat mask
                    int bit = TNAlarm.weekdayIndex(AlarmUtils.WEEK_DAYS[dayIndex]);
                    // Activating a day sets its bit and deactivating clears it. For bit 2, a mask
                    // of 1 becomes 1 | 4 = 5, and clearing turns 5 back into 5 & ~4 = 1.
                    current.daysBit = activated ? 1 << bit | current.daysBit : ~(1 << bit) & current.daysBit;
                }
            });
        }

        StationSpinnerAdapter adapter = new StationSpinnerAdapter(journey.passes);
        Spinner spinner = (Spinner) findViewById(R.id.spinner__stations);
        spinner.setAdapter(adapter);
        // Preselects the pass whose station matches the alarm's station; if none matches, the
        // spinner keeps its first entry.
        for (int i = 0; i < journey.passes.size(); i += 1) {
            String passStationId = journey.passes.get(i).getStation().stationId;
            if (passStationId != null && passStationId.equals(alarm.stationMirCode)) {
                spinner.setSelection(i);
                break;
            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public final void onItemSelected (AdapterView<?> parent, View view, int position, long id) {
                TNSolution.TNPass pass = journey.passes.get(position);
                // Choosing a station moves the alarm to that stop and takes the train's time
                // there, using the arrival time when the pass has no parsable departure time.
                alarm.stationMirCode = pass.getStation().stationId;
                Date trainDateId = TNSolution.parseTimeValue(pass.depTime);
                if (trainDateId == null) {
                    trainDateId = TNSolution.parseTimeValue(pass.arrTime);
                }
                Calendar trainTime = Calendar.getInstance();
                trainTime.setTime(trainDateId);
                // scheduleNextTrigger is called after the hour changes and again after the minute,
                // so the last call sees both new values.
                alarm.trainHour = trainTime.get(Calendar.HOUR_OF_DAY);
                alarm.scheduleNextTrigger();
                alarm.trainMinutes = trainTime.get(Calendar.MINUTE);
                alarm.scheduleNextTrigger();
            }

            @Override
            public final void onNothingSelected (AdapterView<?> parent) {
            }
        });


        findViewById(R.id.btn__save).setOnClickListener(this);
        findViewById(R.id.cv__offset).setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTimeSet (TimePicker view, int hourOfDay, int minute) {

        // The picked time is read as an offset: 1:30 gives 3600 + 1800 = 5400 seconds, which
        // becomes 5400000 milliseconds for display.
        long offsetSeconds = TimeUnit.HOURS.toSeconds(hourOfDay) + TimeUnit.MINUTES.toSeconds(minute);

        Log.i("mia", hourOfDay + ":" + minute + " O: " + offsetSeconds);

        alarm.offsetSeconds = offsetSeconds;

        long offsetMillis = TimeUnit.SECONDS.toMillis(offsetSeconds);

        Log.i("mia", "MILLIS: " + offsetMillis);

        offsetView.setText(this.getString(R.string.offset_pattern, AlarmUtils.formatOffset(offsetMillis)));
    }

    /**
     * Shows the journey's passes in the station spinner; the closed view shows only the station,
     * and the dropdown adds its time.
     */
    static final class StationSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

        private ArrayList<TNSolution.TNPass> passes;

        public StationSpinnerAdapter (ArrayList<TNSolution.TNPass> passes) {
            this.passes = passes;
        }

        private TNSolution.TNPass getPass (int i) {
            return passes.get(i);
        }

        @Override
        public final int getCount () {
            // A null pass list yields an empty spinner instead of failing.
            return passes != null ? passes.size() : 0;
        }

        @Override
        public final Object getItem (int position) {
            return getPass(position);
        }

        @Override
        public final long getItemId (int position) {
            // Positions double as ids, since passes carry no id of their own.
            return position;
        }

        @Override
        public final View getView (int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item__spinner_alarm_station, parent, false);

            TextView departureStation = (TextView) view.findViewById(R.id.tv__set_alarm_station);

            departureStation.setText(getPass(position).getStation().formatStationName());

            return view;
        }

        @Override
        public final View getDropDownView (int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item__spinner_alarm_station_dropdown, parent, false);

            TextView departureStation = (TextView) view.findViewById(R.id.tv__set_alarm_station);
            TextView departureTime = (TextView) view.findViewById(R.id.tv__set_alarm_departure);

            departureStation.setText(getPass(position).getStation().formatStationName());

            // The departure time is preferred, and the arrival time is used when parseTimeValue
            // gives null.
            Date timeDate = TNSolution.parseTimeValue(getPass(position).depTime);

            if (timeDate == null) {
                timeDate = TNSolution.parseTimeValue(getPass(position).arrTime);
            }

            departureTime.setText(AlarmUtils.formatTime(timeDate));

            // Passes not flagged isJourney are drawn slightly faded, at 80% opacity.
            if (!getPass(position).isJourney) {
                view.setAlpha(0.8f);
            }

            return view;
        }
    }
}
