/*
 * Binds the views of R.layout.item__new_home_line, a RelativeLayout row with a frame, two images
 * and three text views, to typed fields. inflate creates the layout and passes it to bind, which
 * finds six children in order and throws naming the first absent id. Unlike the card bindings, no
 * field aliases the root, so root is the only field not filled by a lookup.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNewHomeLineBinding implements ViewBinding {
        @NonNull
        public final RelativeLayout root;

        @NonNull
        public final FrameLayout flBoxed;

        @NonNull
        public final ImageView imageView12;

        @NonNull
        public final ImageView ivAlertCircle;

        @NonNull
        public final TextView tvBoxed;

        @NonNull
        public final TextView tvDistance;

        @NonNull
        public final TextView tvTitle;

        /**
         * Stores the references unchecked; callers that build the binding directly, instead of
         * through bind, take on the non-null guarantee themselves.
         */
        public ItemNewHomeLineBinding(@NonNull RelativeLayout root,
            @NonNull FrameLayout flBoxed, @NonNull ImageView imageView12,
            @NonNull ImageView ivAlertCircle, @NonNull TextView tvBoxed,
            @NonNull TextView tvDistance, @NonNull TextView tvTitle) {
                this.root = root;
                this.flBoxed = flBoxed;
                this.imageView12 = imageView12;
                this.ivAlertCircle = ivAlertCircle;
                this.tvBoxed = tvBoxed;
                this.tvDistance = tvDistance;
                this.tvTitle = tvTitle;
        }

        @Override
        @NonNull
        public RelativeLayout getRoot() {
                return root;
        }

        /**
         * With no parent, the layout_ attributes on the root RelativeLayout are dropped, so a
         * container it is added to later applies its defaults.
         */
        @NonNull
        public static ItemNewHomeLineBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ItemNewHomeLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
                // attachToRoot is false, so the inflated RelativeLayout is returned instead of
                // parent; parent still supplies layout params for it.
                View root = inflater.inflate(R.layout.item__new_home_line, parent, false);
                if (attachToParent) {
                        // Needs a non-null parent when attachToParent is true.
                        parent.addView(root);
                }
                return bind(root);
        }

        @NonNull
        public static ItemNewHomeLineBinding bind(@NonNull View rootView) {
                // Each lookup records its id so a missing view can be reported by name.
                int id;
                missingId: {
                        // Lookups run in field order, so the earliest missing id is the one
                        // reported; fl__boxed is checked first.
                        id = R.id.fl__boxed;
                        FrameLayout flBoxed = ViewBindings.findChildViewById(rootView, id);
                        if (flBoxed == null) {
                                break missingId;
                        }

                        id = R.id.imageView12;
                        ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
                        if (imageView12 == null) {
                                break missingId;
                        }

                        id = R.id.iv__alert_circle;
                        ImageView ivAlertCircle = ViewBindings.findChildViewById(rootView, id);
                        if (ivAlertCircle == null) {
                                break missingId;
                        }

                        id = R.id.tv__boxed;
                        TextView tvBoxed = ViewBindings.findChildViewById(rootView, id);
                        if (tvBoxed == null) {
                                break missingId;
                        }

                        id = R.id.tv__distance;
                        TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
                        if (tvDistance == null) {
                                break missingId;
                        }

                        id = R.id.tv__title;
                        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle == null) {
                                break missingId;
                        }

                        // The cast requires the layout root to be a RelativeLayout; calling bind
                        // on another root type passes every lookup and then fails here with
                        // ClassCastException.
                        return new ItemNewHomeLineBinding((RelativeLayout) rootView, flBoxed, imageView12,
                            ivAlertCircle, tvBoxed, tvDistance, tvTitle);
                }
                // Reached only through a break, when id holds the failing lookup's id; a missing
                // tv__distance gives a name of the form package:id/tv__distance.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
