/*
 * Lists the stored alarms for each journey of a travel solution and lets the user add or delete
 * them. onCreate only parses ARG_SOLUTION, and the whole screen is rebuilt in onResume so that
 * alarms created in TNAlarmSetupActivty appear on return. Each journey gets a header showing the
 * train icon, the train code, the first and last station, and an add button. Under each header,
 * every alarm that AlarmHelper returns for the train id becomes a row with its repeat text,
 * offset, station and a switch. Turning a switch off deletes that alarm and drops its row at once.
 */
package it.dalrodor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import it.dalrodor.app.AlarmUtils;
import it.dalrodor.app.R;
import it.dalrodor.app.app.BaseActivity;
import it.dalrodor.app.helper.AlarmHelper;
import it.dalrodor.app.helper.StationHelper;
import it.dalrodor.app.model.TNAlarm;
import it.dalrodor.app.model.TNSolution;
import it.dalrodor.app.model.TNStation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TNSetAlarmActivity extends BaseActivity {
	/**
	 * Set in onCreate and read on every onResume.
	 */
	private TNSolution solution;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		solution = new Gson().fromJson(getIntent().getStringExtra("ARG_SOLUTION"), TNSolution.class);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Setting the layout again throws away the previous views, so rows are not duplicated
		// across resumes.
		setContentView(R.layout.activity__set_alarm);

		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
		getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ViewCompat.setElevation(findViewById(R.id.toolbar), getResources().getDimension(R.dimen.default_elevation));

		LinearLayout container = (LinearLayout) findViewById(R.id.ll__container);

		for (final TNSolution.TNJourney journey : solution.journeys) {
			View header = LayoutInflater.from(this).inflate(R.layout.item__alarm_header, container, false);
			final LinearLayout alarmContainer = (LinearLayout) header.findViewById(R.id.ll__alarm_container);

			ImageView trainIcon = (ImageView) header.findViewById(R.id.iv__train_icon);
			TextView trainName = (TextView) header.findViewById(R.id.tv__train_name),
					departure = (TextView) header.findViewById(R.id.tv__departure),
					arrival = (TextView) header.findViewById(R.id.tv__arrival);

			trainIcon.setImageResource(journey.train.getCategoryIcon());
			trainName.setText(journey.train.getDisplayCode());
			// The first and last passes give departure and arrival, so passes must be non-empty. A
			// journey with a single pass shows the same station twice.
			departure.setText(journey.passes.get(0).getStation().formatStationName());
			arrival.setText(journey.passes.get(journey.passes.size() - 1).getStation().formatStationName());

			header.findViewById(R.id.floating__add).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(TNSetAlarmActivity.this, TNAlarmSetupActivty.class);
					// The whole journey is sent to the setup screen as JSON.
					i.putExtra("ARG_JURNEY", new Gson().toJson(journey));
					startActivity(i);
				}
			});

			// Alarms are looked up by train id, so journeys that share a train id show the same
			// alarms.
			for (final TNAlarm alarm : AlarmHelper.getAlarms(journey.train.trainId, this)) {
				final View alarmView = LayoutInflater.from(this).inflate(R.layout.item__alarm, alarmContainer, false);
				// The lookup may find no station. In that case the row shows the raw mir code
				// instead of a name.
				TNStation station = StationHelper.Holder.getInstance().findStation(alarm.stationMirCode);

				TextView freq = (TextView) alarmView.findViewById(R.id.tv__alarm_freq),
						time = (TextView) alarmView.findViewById(R.id.tv__alarm_time),
						stationName = (TextView) alarmView.findViewById(R.id.tv__station);

				SwitchCompat enableSwitch = (SwitchCompat) alarmView.findViewById(R.id.sw__alarm);

				if (alarm.hasRepeatDays()) {
					String repeatDays = "";

					// DAY_FLAGS and getDayNames are read by the same index, so both must hold at
					// least seven entries in the same day order.
					for (int i = 0; i < 7; i++) {
						if (alarm.isDayEnabled(AlarmUtils.DAY_FLAGS[i])) {
							repeatDays += AlarmUtils.getDayNames()[i];

							if (i < 6) {
								repeatDays += ", ";
							}
						}
					}

					freq.setText(getString(R.string.alarm_freq_pattern, repeatDays));
				} else {
					// A one-time alarm shows its stored millisecond timestamp in the default
					// locale's date-time format.
					Date date = new Date(alarm.noRepeatingDayTimestamp);
					freq.setText(SimpleDateFormat.getDateTimeInstance().format(date));
				}

				stationName.setText(station != null ? station.getName() : alarm.stationMirCode);
				// formatOffset takes milliseconds, so the stored seconds are converted first. For
				// example, 900 seconds becomes 900000.
				time.setText(getString(R.string.alarm_offset_pattern, AlarmUtils.formatOffset(TimeUnit.SECONDS.toMillis(alarm.offsetSeconds))));

				enableSwitch.setOnCheckedChangeListener(new SwitchCompat.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// Only turning a switch off acts. The alarm is removed from storage and
						// its row vanishes without a rebuild, while turning a switch on does
						// nothing.
						if (!isChecked) {
							AlarmHelper.removeAlarm(alarm, TNSetAlarmActivity.this);
							alarmContainer.removeView(alarmView);
						}
					}
				});

				alarmContainer.addView(alarmView);
			}

			container.addView(header);
		}
	}
}
