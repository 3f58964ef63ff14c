/*
 * Lists the saved train alarms, grouped under sticky headers by train. onCreate loads the alarms
 * and sorts them so alarms with the same train code sit next to each other. It then shares that
 * one list with the adapter, the view holders and the header click handler, so every position
 * refers to the same sorted order. Tapping a header opens the train detail screen for that alarm's
 * train. Switching an alarm off deletes it from storage and from the list, then rebuilds the
 * adapter.
 */
package it.dalrodor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.sticky.headers.StickyHeadersAdapter;
import com.sticky.headers.StickyHeadersDecoration;
import com.sticky.headers.StickyHeadersTouchListener;

import it.dalrodor.app.AlarmUtils;
import it.dalrodor.app.R;
import it.dalrodor.app.app.BaseActivity;
import it.dalrodor.app.helper.AlarmHelper;
import it.dalrodor.app.helper.StationHelper;
import it.dalrodor.app.model.TNAlarm;
import it.dalrodor.app.model.TNStation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TNAlarmManagerActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private Toolbar toolbar;

    /**
     * Sorted by AlarmComparator in onCreate; the adapter, the holders and header clicks all index
     * positions into this list.
     */
    private ArrayList<TNAlarm> alarms;

    /**
     * Replaced by a new instance each time an alarm is switched off.
     */
    private AlarmAdapter adapter;
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity__alarm_manager);

        recyclerView = (RecyclerView) findViewById(R.id.rv__alarms);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.default_elevation));

        alarms = AlarmHelper.getAlarms(this);

        // Sorting must happen before the adapter is built, because sticky headers group only
        // adjacent rows that share a header id.
        Collections.sort(alarms, new AlarmComparator());

        adapter = new AlarmAdapter();

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        StickyHeadersDecoration headerDecoration = new StickyHeadersDecoration(adapter);

        // An index of -1 appends the decoration after any already added.
        recyclerView.addItemDecoration(headerDecoration, -1);

        recyclerView.setAdapter(adapter);

        StickyHeadersTouchListener touchListener = new StickyHeadersTouchListener(recyclerView, headerDecoration);
        // The reported position is used as an index into alarms, and the alarm found there
        // supplies the train code passed as ARG_TRAIN_ID.
        touchListener.onHeaderClickListener = new StickyHeadersTouchListener.OnHeaderClickListener() {
            @Override
            public final void onHeaderClick (int position) {
                Log.i("mia", "POSITION " + position);

                TNAlarm alarm = alarms.get(position);

                Intent intent = new Intent(TNAlarmManagerActivity.this, TNTrainDetailActivity.class);
                intent.putExtra("ARG_TRAIN_ID", alarm.trainCode);
                TNAlarmManagerActivity.this.startActivity(intent);
            }
        };
        recyclerView.addOnItemTouchListener(touchListener);
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Header row showing a train's name and icon, bound from the alarm at the position the
     * decoration passes in.
     */
    final class HeaderViewHolder  extends RecyclerView.ViewHolder {
        public TextView trainName;
        public ImageView trainIcon;
        public HeaderViewHolder (View itemView) {
            super(itemView);
            trainName = (TextView) itemView.findViewById(R.id.tv__train_name);
            trainIcon = (ImageView) itemView.findViewById(R.id.iv__train_icon);
        }
    }

    final class AlarmViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public TextView frequencyText;
        public TextView timeText;
        public TextView stationText;
        public SwitchCompat alarmSwitch;
        /**
         * Set on every bind so the switch listener knows which alarm in the list it controls.
         */
        public int position;
        public AlarmViewHolder (View itemView) {
            super(itemView);

            frequencyText = (TextView) itemView.findViewById(R.id.tv__alarm_freq);
            timeText = (TextView) itemView.findViewById(R.id.tv__alarm_time);
            stationText = (TextView) itemView.findViewById(R.id.tv__station);
            alarmSwitch = (SwitchCompat) itemView.findViewById(R.id.sw__alarm);
            alarmSwitch.setOnCheckedChangeListener(this);
        }

        @Override
        public final void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
            // Only switching off acts; switching on does nothing. The alarm is removed through
            // AlarmHelper first, while position still points at it. It is then dropped from the
            // list, and a fresh adapter is set so every row rebinds with the shifted positions.
            if (!isChecked) {
                AlarmHelper.removeAlarm(alarms.get(position), buttonView.getContext());
                alarms.remove(position);
                adapter = new AlarmAdapter();
                recyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Supplies the alarm rows and, through StickyHeadersAdapter, the train headers drawn by the
     * decoration.
     */
    final class AlarmAdapter extends RecyclerView.Adapter implements StickyHeadersAdapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int i) {
            return new AlarmViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item__alarm, parent, false));
        }

        @Override
        public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
            AlarmViewHolder alarmHolder = (AlarmViewHolder) holder;
            alarmHolder.position = position;
            TNAlarm alarm = alarms.get(position);
            TNStation station = StationHelper.Holder.getInstance().getStation(alarm.stationMirCode);

            // Repeating alarms list their enabled days in WEEK_DAYS order, joined by commas. If
            // only days 0 and 2 are on, the text is the name at index 0, a comma and a space, then
            // the name at index 2.
            if (alarm.hasRepeatDays()) {
                String dayString = "";
                for (int i = 0; i < 7; i += 1) {
                    if (alarm.isDayEnabled(AlarmUtils.WEEK_DAYS[i])) {
                        if (!dayString.isEmpty()) {
                            dayString += ", ";
                        }

                        dayString += AlarmUtils.getDayNames()[i];
                    }
                }

                alarmHolder.frequencyText.setText(getString(R.string.alarm_freq_pattern, dayString));
            } else {
                // One-off alarms show their stored timestamp, read as milliseconds since the
                // epoch, in the device's default date-time format.
                Date date = new Date(alarm.noRepeatingDayTimestamp);
                String dayString = SimpleDateFormat.getDateTimeInstance().format(date);
                alarmHolder.frequencyText.setText(dayString);
            }

            // Falls back to the raw station code when StationHelper does not know that station.
            if (station != null) {
                alarmHolder.stationText.setText(station.getName());
            } else {
                alarmHolder.stationText.setText(alarm.stationMirCode);
            }

            // offsetSeconds is converted to milliseconds for formatOffset, so 900 seconds becomes
            // 900000.
            alarmHolder.timeText.setText(getString(R.string.alarm_offset_pattern, AlarmUtils.formatOffset(TimeUnit.SECONDS.toMillis(alarm.offsetSeconds))));
        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder (ViewGroup parent) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item__alarm_header_compat, parent, false));
        }

        @Override
        public void onBindHeaderViewHolder (RecyclerView.ViewHolder holder, int position) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            // The header shows the name and icon of the train belonging to the alarm at the given
            // position.
            headerViewHolder.trainName.setText(String.valueOf(alarms.get(position).getJourney().train.getTrainName()));
            headerViewHolder.trainIcon.setImageResource(alarms.get(position).getJourney().train.getIconRes());
        }

        @Override
        public int getItemCount () {
            return alarms.size();
        }

        // alarms of the same train share a header
        @Override
        public long getHeaderId (int position) {
            // Numeric train codes become the header id, so "2045" gives 2045. A null or
            // non-numeric code throws inside parseLong and maps to 0, which puts every such alarm
            // under one shared header id.
            try {
                return Long.parseLong(alarms.get(position).trainCode);
            } catch (Exception ex) {
                return 0;
            }
        }
    }

    final class AlarmComparator implements Comparator<TNAlarm> {
        @Override
        public final int compare (TNAlarm o1, TNAlarm o2) {
            // Alarms without a train code are ordered by train name instead.
            String k1 = o1.trainCode != null ? o1.trainCode : o1.getJourney().train.getTrainName();
            String k2 = o2.trainCode != null ? o2.trainCode : o2.getJourney().train.getTrainName();
            // String order is lexicographic, so "10" sorts before "9"; equal keys still end up
            // adjacent, which is all the headers need.
            return k1.compareTo(k2);
        }
    }
}
