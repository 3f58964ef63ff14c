/*
 * Describes a notification for a train at a station. It holds the train time, a warning offset in
 * seconds, a weekday bitmask for repeats and a stored day for one-off alarms, plus switches for
 * light, vibration and sound. It is persisted in the alarm table, with the journey kept as JSON.
 * getNextTriggerCalendar combines these fields: with repeat days it looks ahead from today through
 * daysUntilNextRing and isDaySet, and otherwise it uses the day picked by scheduleNextTrigger and
 * returns null once that moment has passed.
 */
package it.dalrodor.app.model;

import com.google.gson.Gson;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Calendar;

/**
 * An object representing a notification set for a train and station
 */
@DatabaseTable(tableName = "alarm")
public class TNAlarm {

	/**
	 * Alarm id
	 */
	@DatabaseField(columnName = "id", generatedId = true, allowGeneratedIdInsert = true, index = true)
	public int alarmId;

	/**
	 * Train code
	 */
	@DatabaseField(columnName = "train_code")
	public String trainCode;
	@DatabaseField(columnName = "train_hour")
	public int trainHour;
	@DatabaseField(columnName = "train_minutes")
	public int trainMinutes;

	@DatabaseField(columnName = "station_mir_code")
	public String stationMirCode;

	/**
	 * Seconds subtracted from the train time. For example, 600 makes an alarm for an 08:15 train
	 * ring at 08:05.
	 */
	@DatabaseField(columnName = "offset_seconds")
	public long offsetSeconds;

	/**
	 * Bit 0 is Monday through bit 6 Sunday, following the weekdayIndex numbering. For example, 5
	 * (bits 0 and 2) means Monday and Wednesday, and 0 means no repeat.
	 */
	@DatabaseField(columnName = "days_bit")
	public int daysBit;

	/**
	 * Millis whose date picks the day of a one-off alarm. Its time of day is replaced by the train
	 * time when the value is read.
	 */
	@DatabaseField(columnName = "no_repeating_day_timestamp")
	public long noRepeatingDayTimestamp;
	/**
	 * The journey is kept as JSON and parsed again on every getJourney call.
	 */
	@DatabaseField(columnName = "journey")
	private String journeyJson;
	@DatabaseField(columnName = "led")
	public boolean ledEnabled;
	@DatabaseField(columnName = "vibrate")
	public boolean vibrate;

	@DatabaseField(columnName = "sound")
	public boolean soundEnabled;

	/**
	 * No-argument constructor for ORMLite and Gson to create instances before filling the fields.
	 */
	private TNAlarm() {
	}

	public TNAlarm(TNSolution.TNJourney mJourney, String mStationMirCode, int mTrainHour, int mTrainMin) {
		this.journeyJson = new Gson().toJson(mJourney);

		this.trainCode = mJourney.train.trainId;
		this.stationMirCode = mStationMirCode;
		this.trainHour = mTrainHour;
		this.trainMinutes = mTrainMin;

		// Runs before offsetSeconds or daysBit are set, so the one-off day is picked from the
		// train time alone.
		this.scheduleNextTrigger();

		this.vibrate = true;

	}

	/**
	 * Converts a Calendar day of week into a Monday-based index
	 */
	public static int weekdayIndex(int weekday) {
		// Calendar numbers Sunday 1 to Saturday 7. Adding 5 modulo 7 gives Monday 0, since 2+5=7
		// becomes 0, and Sunday 6, since 1+5=6.
		return (weekday + 5) % 7;
	}

	/**
	 * Number of days from the given day to the next enabled day, -1 when no day repeats
	 */
	private int daysUntilNextRing(Calendar fromCalendar) {
		if (!this.hasRepeatDays()) {
			return -1;
		}
		// Checks today and then the following six days. Today counts only if the ring moment,
		// which is the train time minus the offset, is still ahead. If today is the only set day
		// and that moment has passed, the loop ends with i at 7, meaning the same weekday next
		// week.
		int dayIndex = (fromCalendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
		int i = 0;
		while (i < 7) {
			if (this.isDaySet((dayIndex + i) % 7)) {
				if (i != 0) {
					return i;
				}
				Calendar nextCalendar = Calendar.getInstance();
				nextCalendar.set(Calendar.HOUR_OF_DAY, trainHour);
				nextCalendar.set(Calendar.MINUTE, trainMinutes);
				nextCalendar.set(Calendar.SECOND, 0);
				nextCalendar.set(Calendar.MILLISECOND, 0);
				nextCalendar.add(Calendar.SECOND, (int) -offsetSeconds);
				if (nextCalendar.after(Calendar.getInstance())) {
					return i;
				}
			}
			++i;
		}
		return i;
	}

	private boolean isDaySet(int dayIndex) {
		// The shift is computed before the &, because shift binds tighter.
		return ((1 << dayIndex & this.daysBit) > 0) ? true : false;
	}

	public final void scheduleNextTrigger() {
		Calendar calendar = Calendar.getInstance();
		// Fields 11 and 10 are HOUR_OF_DAY and HOUR, and adding 24 hours moves to the next day.
		// For example, for an 08:15 train, the alarm is set for tomorrow at 18:30, stays today at
		// 07:00, and moves to tomorrow at exactly 08:15.
		if (calendar.get(11) > trainHour) {
			calendar.add(10, 24);
		} else if (!(calendar.get(11) < trainHour)) {
			if (calendar.get(Calendar.HOUR_OF_DAY) == trainHour) {
				if (calendar.get(Calendar.MINUTE) >= trainMinutes) {
					calendar.add(Calendar.HOUR, 24);
				}
			}

		}

		// Only the date of this value matters, because getNextTriggerCalendar overwrites its time
		// fields.
		this.noRepeatingDayTimestamp = calendar.getTimeInMillis();
	}

	public final boolean hasRepeatDays() {
		return (this.daysBit != 0) ? true : false;
	}

	public final boolean isDayEnabled(int weekday) {
		return this.isDaySet((weekday + 5) % 7);
	}

	/**
	 * Returns null when the stored JSON cannot be parsed.
	 */
	public final TNSolution.TNJourney getJourney() {
		try {
			return new Gson().fromJson(journeyJson, TNSolution.TNJourney.class);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Get the next trigger calendar
	 *
	 * @return next trigger
	 */
	public final Calendar getNextTriggerCalendar() {
		if (this.hasRepeatDays()) {
			Calendar calendar = Calendar.getInstance();
			// Fields 11 to 14 are hour of day, minute, second and millisecond. The offset is then
			// subtracted from the resulting time.
			calendar.set(11, this.trainHour);
			calendar.set(12, this.trainMinutes);
			calendar.set(13, 0);
			calendar.set(14, 0);
			calendar.add(13, (int) (-this.offsetSeconds));
			int daysUntil = this.daysUntilNextRing(Calendar.getInstance());
			// Adds 24 hours for each day to reach the next enabled day. A result of 0 keeps today.
			if (daysUntil > 0) {
				calendar.add(10, 24 * daysUntil);
			}
			return calendar;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(this.noRepeatingDayTimestamp);
		calendar.set(11, this.trainHour);
		calendar.set(12, this.trainMinutes);
		calendar.set(13, 0);
		calendar.set(14, 0);
		calendar.add(13, (int) (-this.offsetSeconds));
		Calendar now = Calendar.getInstance();
		// A one-off alarm whose ring moment is not after now yields null.
		if (now.getTimeInMillis() < calendar.getTimeInMillis()) {
			now.setTimeInMillis(this.noRepeatingDayTimestamp);
			return calendar;
		}
		return null;
	}

}
