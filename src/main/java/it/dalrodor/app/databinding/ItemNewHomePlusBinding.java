/*
 * Binds R.layout.item__new_home_plus, a RelativeLayout holding a floating action button and a
 * title text, to typed fields. inflate creates the layout and passes it to bind, which looks up
 * fab__button and then tv__title, and throws with the name of the first one missing.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.dalrodor.app.R;

public final class ItemNewHomePlusBinding implements ViewBinding {
        @NonNull
        public final RelativeLayout root;

        @NonNull
        public final FloatingActionButton fabButton;

        @NonNull
        public final TextView tvTitle;

        /**
         * Stores the three references unchecked; bind is the route that guarantees both children
         * exist.
         */
        public ItemNewHomePlusBinding(@NonNull RelativeLayout root,
            @NonNull FloatingActionButton fabButton, @NonNull TextView tvTitle) {
                this.root = root;
                this.fabButton = fabButton;
                this.tvTitle = tvTitle;
        }

        @Override
        @NonNull
        public RelativeLayout getRoot() {
                return root;
        }

        @NonNull
        public static ItemNewHomePlusBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ItemNewHomePlusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
                // attachToRoot is false, so the RelativeLayout is returned; when attachToParent is
                // true, parent must be non-null for the addView below.
                View root = inflater.inflate(R.layout.item__new_home_plus, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                return bind(root);
        }

        @NonNull
        public static ItemNewHomePlusBinding bind(@NonNull View rootView) {
                // Each lookup records its id so a missing view can be reported by name.
                int id;
                missingId: {
                        // Checked first, so if both children are absent, only fab__button is
                        // reported.
                        id = R.id.fab__button;
                        FloatingActionButton fabButton = ViewBindings.findChildViewById(rootView, id);
                        if (fabButton == null) {
                                break missingId;
                        }

                        id = R.id.tv__title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle == null) {
                                break missingId;
                        }

                        // The root must be a RelativeLayout, or this cast throws
                        // ClassCastException after both lookups have succeeded.
                        return new ItemNewHomePlusBinding((RelativeLayout) rootView, fabButton, tvTitle);
                }
                // Reached only through a break, so id is the failed lookup's id, turned into a
                // name of the form package:id/tv__title.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
