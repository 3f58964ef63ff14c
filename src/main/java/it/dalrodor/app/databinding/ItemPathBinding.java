/*
 * Wraps the views of the path list item layout in typed fields so a caller can fill the card,
 * distance, and first and second class price texts. inflate creates the layout and always passes
 * its root to bind; bind may also be used alone on an existing view. bind resolves nine required
 * children by id in a fixed order and throws at the first one it cannot find, naming that id.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemPathBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final CardView cvItem;

    @NonNull
    public final RadioButton rbCard;

    @NonNull
    public final RelativeLayout rlInfo;

    @NonNull
    public final TextView tvCard;

    @NonNull
    public final TextView tvDistance;

    @NonNull
    public final TextView tvFirstClass;

    @NonNull
    public final TextView tvFirstClassPrice;

    @NonNull
    public final TextView tvSecondClass;

    @NonNull
    public final TextView tvSecondClassPrice;

    /**
     * Stores the references unchanged; here the card is a child found by id, not the root, unlike
     * layouts whose root is itself the card.
     */
    public ItemPathBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvItem,
            @NonNull RadioButton rbCard, @NonNull RelativeLayout rlInfo, @NonNull TextView tvCard,
            @NonNull TextView tvDistance, @NonNull TextView tvFirstClass,
            @NonNull TextView tvFirstClassPrice, @NonNull TextView tvSecondClass,
            @NonNull TextView tvSecondClassPrice) {
        this.root = rootView;
        this.cvItem = cvItem;
        this.rbCard = rbCard;
        this.rlInfo = rlInfo;
        this.tvCard = tvCard;
        this.tvDistance = tvDistance;
        this.tvFirstClass = tvFirstClass;
        this.tvFirstClassPrice = tvFirstClassPrice;
        this.tvSecondClass = tvSecondClass;
        this.tvSecondClassPrice = tvSecondClassPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPathBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root unattached; the caller places getRoot() in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPathBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the layout root; attaching is then
        // done by hand, and a null parent with attachToParent true throws NullPointerException
        // from addView.
        View root = inflater.inflate(R.layout.item__path, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPathBinding bind(@NonNull View rootView) {
        // Carries the id currently being looked up into the error path after a break out of the
        // labeled block.
        int id;
        missingId: {
            // Each lookup returns null when no view has this id, and a null ends the search; for
            // example, if rl__info is missing, cv__item and rb__card are still found but the
            // message names rl__info.
            id = R.id.cv__item;
            CardView cvItem = ViewBindings.findChildViewById(rootView, id);
            if (cvItem == null) {
                break missingId;
            }

            id = R.id.rb__card;
            RadioButton rbCard = ViewBindings.findChildViewById(rootView, id);
            if (rbCard == null) {
                break missingId;
            }

            id = R.id.rl__info;
            RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlInfo == null) {
                break missingId;
            }

            id = R.id.tv__card;
            TextView tvCard = ViewBindings.findChildViewById(rootView, id);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.tv__distance;
            TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
            if (tvDistance == null) {
                break missingId;
            }

            id = R.id.tv__first_class;
            TextView tvFirstClass = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstClass == null) {
                break missingId;
            }

            id = R.id.tv__first_class_price;
            TextView tvFirstClassPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvFirstClassPrice == null) {
                break missingId;
            }

            id = R.id.tv__second_class;
            TextView tvSecondClass = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondClass == null) {
                break missingId;
            }

            id = R.id.tv__second_class_price;
            TextView tvSecondClassPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvSecondClassPrice == null) {
                break missingId;
            }

            // Reached only once all nine children exist; the cast throws ClassCastException if the
            // root is not a RelativeLayout.
            return new ItemPathBinding((RelativeLayout) rootView, cvItem, rbCard, rlInfo, tvCard,
                    tvDistance, tvFirstClass, tvFirstClassPrice, tvSecondClass, tvSecondClassPrice);
        }
        // The resource name of the failed id makes the NullPointerException message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
