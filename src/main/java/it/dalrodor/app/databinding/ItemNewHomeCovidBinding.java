/*
 * Binds the views of R.layout.item__new_home_covid, a CardView holding an image button and three
 * text views, to typed fields. The inflate overloads inflate the layout and pass it to bind. bind
 * looks up four children in order and throws with the name of the first missing id. The card root
 * fills both root and cvFastSearch.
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

public final class ItemNewHomeCovidBinding implements ViewBinding {
        @NonNull
        public final CardView root;

        /**
         * Same object as root: bind uses the root CardView itself here, not a child lookup.
         */
        @NonNull
        public final CardView cvFastSearch;

        @NonNull
        public final ImageButton ibSearchButton;

        @NonNull
        public final TextView tvFastSearch;

        @NonNull
        public final TextView tvFastSearchDescription;

        @NonNull
        public final TextView tvTag;

        /**
         * Keeps the references as given, without null checks; bind is the route that verifies
         * them.
         */
        public ItemNewHomeCovidBinding(@NonNull CardView root, @NonNull CardView cvFastSearch,
            @NonNull ImageButton ibSearchButton, @NonNull TextView tvFastSearch,
            @NonNull TextView tvFastSearchDescription, @NonNull TextView tvTag) {
                this.root = root;
                this.cvFastSearch = cvFastSearch;
                this.ibSearchButton = ibSearchButton;
                this.tvFastSearch = tvFastSearch;
                this.tvFastSearchDescription = tvFastSearchDescription;
                this.tvTag = tvTag;
        }

        @Override
        @NonNull
        public CardView getRoot() {
                return root;
        }

        @NonNull
        public static ItemNewHomeCovidBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ItemNewHomeCovidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
                // attachToRoot is false, so the call returns the card itself. When attachToParent
                // is true, parent must be non-null, because the call below dereferences it.
                View root = inflater.inflate(R.layout.item__new_home_covid, parent, false);
                if (attachToParent) {
                        parent.addView(root);
                }
                // If bind throws, the card has already been added to parent when attachToParent
                // was true.
                return bind(root);
        }

        @NonNull
        public static ItemNewHomeCovidBinding bind(@NonNull View rootView) {
                // Each lookup records its id so a missing view can be reported by name.
                int id;
                missingId: {
                        // No id is set before this cast, so a root that is not a CardView fails
                        // with ClassCastException before any lookup runs.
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

                        id = R.id.tv__tag;
                        TextView tvTag = ViewBindings.findChildViewById(rootView, id);
                        if (tvTag == null) {
                                break missingId;
                        }

                        return new ItemNewHomeCovidBinding((CardView) rootView, cvFastSearch, ibSearchButton,
                            tvFastSearch, tvFastSearchDescription, tvTag);
                }
                // id is the one whose lookup broke the block. For a layout lacking tv__tag, the
                // message ends with a name of the form package:id/tv__tag.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
