/*
 * Wraps the activity_map layout in a binding that exposes only its root, which must be a
 * ConstraintLayout; inflate builds the tree and hands it to bind.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.dalrodor.app.R;

public final class ActivityMapBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	public ActivityMapBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityMapBinding inflate(
	    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is given only so the inflater can derive layout params; attaching happens
		// below, so attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_map, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityMapBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// No child views are looked up here; a root of any other type fails at this cast with
		// ClassCastException.
		return new ActivityMapBinding((ConstraintLayout) rootView);
	}
}
