/*
 * Binds the activity__notification_settings layout, a LinearLayout root, to three LinearLayout
 * containers plus a count TextView and a label TextView for each of lines, stations and trains.
 * inflate creates the tree and hands it to bind, which fetches all nine children by id and returns
 * a binding only when every one is present, otherwise throwing with the first missing id.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityNotificationSettingsBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final LinearLayout llLinesContainer;

	@NonNull
	public final LinearLayout llStationsContainer;

	@NonNull
	public final LinearLayout llTrainsContainer;

	@NonNull
	public final TextView tvLinesCount;

	@NonNull
	public final TextView tvLinesLabel;

	@NonNull
	public final TextView tvStationCount;

	@NonNull
	public final TextView tvStationLabel;

	@NonNull
	public final TextView tvTrainsCount;

	@NonNull
	public final TextView tvTrainsLabel;

	/**
	 * The constructor itself checks nothing; the guarantee that every field is non-null comes only
	 * from bind, which calls it after all lookups succeed.
	 */
	public ActivityNotificationSettingsBinding(@NonNull LinearLayout rootView,
			@NonNull LinearLayout llLinesContainer, @NonNull LinearLayout llStationsContainer,
			@NonNull LinearLayout llTrainsContainer, @NonNull TextView tvLinesCount,
			@NonNull TextView tvLinesLabel, @NonNull TextView tvStationCount,
			@NonNull TextView tvStationLabel, @NonNull TextView tvTrainsCount,
			@NonNull TextView tvTrainsLabel) {
		this.rootView = rootView;
		this.llLinesContainer = llLinesContainer;
		this.llStationsContainer = llStationsContainer;
		this.llTrainsContainer = llTrainsContainer;
		this.tvLinesCount = tvLinesCount;
		this.tvLinesLabel = tvLinesLabel;
		this.tvStationCount = tvStationCount;
		this.tvStationLabel = tvStationLabel;
		this.tvTrainsCount = tvTrainsCount;
		this.tvTrainsLabel = tvTrainsLabel;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityNotificationSettingsBinding inflate(
	    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent supplies layout params only; attaching waits for the addView below, which needs a
		// non-null parent when attachToParent is true.
		View root = inflater.inflate(R.layout.activity__notification_settings, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
		int id;
		// Nine lookups run in a fixed order: the three containers, then count and label for lines,
		// stations and trains. id is updated before each, so a break carries the first missing id
		// to the error path; for example, with tv__station_count absent the message names that id
		// even if later views are missing too.
		missingId: {
			id = R.id.ll__lines_container;
			// findChildViewById returns null when no view under rootView has the id; if one exists
			// but is not a LinearLayout, the cast throws ClassCastException rather than reaching
			// the missing-view path.
			LinearLayout llLinesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (llLinesContainer == null) {
				break missingId;
			}

			id = R.id.ll__stations_container;
			LinearLayout llStationsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (llStationsContainer == null) {
				break missingId;
			}

			id = R.id.ll__trains_container;
			LinearLayout llTrainsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (llTrainsContainer == null) {
				break missingId;
			}

			id = R.id.tv__lines_count;
			TextView tvLinesCount = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvLinesCount == null) {
				break missingId;
			}

			id = R.id.tv__lines_label;
			TextView tvLinesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvLinesLabel == null) {
				break missingId;
			}

			id = R.id.tv__station_count;
			TextView tvStationCount = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvStationCount == null) {
				break missingId;
			}

			id = R.id.tv__station_label;
			TextView tvStationLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvStationLabel == null) {
				break missingId;
			}

			id = R.id.tv__trains_count;
			TextView tvTrainsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvTrainsCount == null) {
				break missingId;
			}

			id = R.id.tv__trains_label;
			TextView tvTrainsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvTrainsLabel == null) {
				break missingId;
			}

			// Reached only after all nine lookups succeed; the cast of the root to LinearLayout is
			// the last check made.
			return new ActivityNotificationSettingsBinding((LinearLayout) rootView, llLinesContainer,
					llStationsContainer, llTrainsContainer, tvLinesCount, tvLinesLabel, tvStationCount,
					tvStationLabel, tvTrainsCount, tvTrainsLabel);
		}
		// getResourceName renders the numeric id as its package:type/name form, so the message
		// names the resource instead of a raw integer.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
