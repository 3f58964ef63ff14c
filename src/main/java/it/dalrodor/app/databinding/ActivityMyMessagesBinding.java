/*
 * Binds the activity__my_messages layout, a LinearLayout root, to its RelativeLayout, RecyclerView
 * and TextView children. The inflate overloads build the view tree and funnel into bind, which
 * resolves each child by id in a fixed order and either returns a complete binding or throws.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityMyMessagesBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final RelativeLayout rlNotificationSettings;

	@NonNull
	public final RecyclerView rvNews;

	@NonNull
	public final TextView tvStoreAlert;

	public ActivityMyMessagesBinding(@NonNull LinearLayout rootView,
			@NonNull RelativeLayout rlNotificationSettings, @NonNull RecyclerView rvNews,
			@NonNull TextView tvStoreAlert) {
		this.rootView = rootView;
		this.rlNotificationSettings = rlNotificationSettings;
		this.rvNews = rvNews;
		this.tvStoreAlert = tvStoreAlert;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMyMessagesBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMyMessagesBinding inflate(
	    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is forced to false so the inflater only borrows parent for layout params;
		// the explicit addView below does the attaching, and with a null parent it would throw.
		View root = inflater.inflate(R.layout.activity__my_messages, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMyMessagesBinding bind(@NonNull View rootView) {
		int id;
		// Lookups run in field order and id is reassigned before each one, so if rv__news and
		// tv__store_alert were both absent the exception would name rv__news, the first one
		// reached.
		missingId: {
			id = R.id.rl__notification_settings;
			RelativeLayout rlNotificationSettings = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
			if (rlNotificationSettings == null) {
				break missingId;
			}

			id = R.id.rv__news;
			RecyclerView rvNews = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (rvNews == null) {
				break missingId;
			}

			id = R.id.tv__store_alert;
			TextView tvStoreAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvStoreAlert == null) {
				break missingId;
			}

			// The root cast happens only after all three children are found, so a root that is not
			// a LinearLayout but has valid children fails here with ClassCastException.
			return new ActivityMyMessagesBinding((LinearLayout) rootView, rlNotificationSettings,
					rvNews, tvStoreAlert);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
