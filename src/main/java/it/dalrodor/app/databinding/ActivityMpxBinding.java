/*
 * Binds the activity__mpx layout, a CoordinatorLayout root holding an AppBarLayout and a
 * RecyclerView, to typed fields. inflate creates the tree and passes it to bind, which looks each
 * required child up by id and stops at the first one absent.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import it.dalrodor.app.R;

public final class ActivityMpxBinding implements ViewBinding {
	@NonNull
	public final CoordinatorLayout rootView;

	@NonNull
	public final AppBarLayout ablAppbar;

	@NonNull
	public final CoordinatorLayout activityMain;

	@NonNull
	public final RecyclerView rvList;

	public ActivityMpxBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout ablAppbar,
			@NonNull CoordinatorLayout activityMain, @NonNull RecyclerView rvList) {
		this.rootView = rootView;
		this.ablAppbar = ablAppbar;
		this.activityMain = activityMain;
		this.rvList = rvList;
	}

	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMpxBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMpxBinding inflate(
	    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity__mpx, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMpxBinding bind(@NonNull View rootView) {
		int id;
		// The labeled block lets any failed lookup jump to the shared error path with id still
		// holding the id that was not found; for example, if abl__appbar is found but rv__list is
		// not, the message names rv__list.
		missingId: {
			id = R.id.abl__appbar;
			AppBarLayout ablAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
			if (ablAppbar == null) {
				break missingId;
			}

			// The root view itself is the activity_main container
			CoordinatorLayout activityMain = (CoordinatorLayout) rootView;

			// This ID comes from it.lanrotor.stibm.R rather than this package's R. Changing the
			// qualifier changes which ID is searched.
			id = it.lanrotor.stibm.R.id.rv__list;
			RecyclerView rvList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (rvList == null) {
				break missingId;
			}

			// The same root object fills both rootView and activityMain, so those two fields
			// always refer to the identical view.
			return new ActivityMpxBinding(activityMain, ablAppbar, activityMain, rvList);
		}
		// getResourceName turns the numeric id into its package:type/name form for the message; a
		// child that exists but has the wrong type fails earlier, at its cast, with
		// ClassCastException instead.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
