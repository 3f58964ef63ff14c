/*
 * Binds the views of R.layout.item__new_home_onboard_2, a card with an image button and two text
 * views, to typed fields. inflate creates the layout and passes it to bind. bind takes the root
 * card as cvFastSearch, looks up the other children in order, and throws with the first missing
 * id's name. It resolves the same ids as ItemNewHomeCovidBinding, except tv__tag.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNewHomeOnboard2Binding implements ViewBinding {
        @NonNull
        public final CardView root;

        /**
         * Not looked up: this field holds the root card itself, the same object as root.
         */
        @NonNull
        public final CardView cvFastSearch;

        @NonNull
        public final ImageButton ibSearchButton;

        @NonNull
        public final TextView tvFastSearch;

        @NonNull
        public final TextView tvFastSearchDescription;

        /**
         * Stores the references without null checks.
         */
        public ItemNewHomeOnboard2Binding(@NonNull CardView root,
            @NonNull CardView cvFastSearch, @NonNull ImageButton ibSearchButton,
            @NonNull TextView tvFastSearch, @NonNull TextView tvFastSearchDescription) {
                this.root = root;
                this.cvFastSearch = cvFastSearch;
                this.ibSearchButton = ibSearchButton;
                this.tvFastSearch = tvFastSearch;
                this.tvFastSearchDescription = tvFastSearchDescription;
        }

        @Override
        @NonNull
        public CardView getRoot() {
                return root;
        }

        @NonNull
        public static ItemNewHomeOnboard2Binding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ItemNewHomeOnboard2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
                // attachToRoot is false, so the card itself is returned; parent, when given, only
                // informs its layout params at this point.
                View root = inflater.inflate(R.layout.item__new_home_onboard_2, parent, false);
                if (attachToParent) {
                        // Requires parent to be non-null when attachToParent is true.
                        parent.addView(root);
                }
                return bind(root);
        }

        @NonNull
        public static ItemNewHomeOnboard2Binding bind(@NonNull View rootView) {
                // Each lookup records its id so a missing view can be reported by name.
                int id;
                missingId: {
                        // A root that is not a CardView fails with ClassCastException here, before
                        // id is set and before any lookup.
                        CardView cvFastSearch = (CardView) rootView;

                        id = R.id.ib__search_button;
                        ImageButton ibSearchButton = ViewBindings.findChildViewById(rootView, id);
                        if (ibSearchButton == null) {
                                break missingId;
                        }

                        id = R.id.tv__fast_search;
                        TextView tvFastSearch = ViewBindings.findChildViewById(rootView, id);
                        if (tvFastSearch == null) {
                                break missingId;
                        }

                        id = R.id.tv__fast_search_description;
                        TextView tvFastSearchDescription = ViewBindings.findChildViewById(rootView, id);
                        if (tvFastSearchDescription == null) {
                                break missingId;
                        }

                        return new ItemNewHomeOnboard2Binding((CardView) rootView, cvFastSearch, ibSearchButton,
                            tvFastSearch, tvFastSearchDescription);
                }
                // id names the lookup that broke the block; a layout lacking
                // tv__fast_search_description yields a message ending in
                // package:id/tv__fast_search_description.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
