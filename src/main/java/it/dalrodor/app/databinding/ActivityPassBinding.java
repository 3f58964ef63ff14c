/*
 * Binds the activity_pass layout, a LinearLayout root holding one FrameLayout container, to typed
 * fields; inflate builds the tree and hands it to bind, which throws if the container is missing.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ActivityPassBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final FrameLayout flContainer;

	public ActivityPassBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer) {
		this.rootView = rootView;
		this.flContainer = flContainer;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityPassBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityPassBinding inflate(
	    @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// parent lends layout params only; attaching happens below and needs a non-null parent
		// when attachToParent is true.
		View root = inflater.inflate(R.layout.activity_pass, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityPassBinding bind(@NonNull View rootView) {
		int id;
		// With a single required child, the labeled block just routes a null lookup to the error
		// path with id still set to fl_container.
		missingId: {
			id = R.id.fl_container;
			FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
			if (flContainer == null) {
				break missingId;
			}

			// The root cast comes after the child check, so a missing fl_container is reported
			// before a wrong root type would be.
			return new ActivityPassBinding((LinearLayout) rootView, flContainer);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
