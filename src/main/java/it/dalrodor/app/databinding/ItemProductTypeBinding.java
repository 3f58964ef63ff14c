/*
 * Binds a product type list item, a root row holding a radio button, a type label and a line view,
 * to typed fields. inflate creates the layout and hands the root to bind, which checks three
 * required children in order and throws on the first absent one, so each field of a result is a
 * real view.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemProductTypeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    /**
     * Not a separate view: bind passes the root for both this and root.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final RadioButton rbItem;

    @NonNull
    public final TextView tvItemType;

    @NonNull
    public final View vLine;

    public ItemProductTypeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
            @NonNull RadioButton rbItem, @NonNull TextView tvItemType, @NonNull View vLine) {
        this.root = rootView;
        this.llItem = llItem;
        this.rbItem = rbItem;
        this.tvItemType = tvItemType;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemProductTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so its own root comes back; with attachToParent true
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item__product_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root doubles as the item row; the cast fails with ClassCastException before any
            // lookup if the root is not a LinearLayout.
            LinearLayout llItem = (LinearLayout) rootView;

            // The first child that is not found ends the search; if both rb__item and v__line are
            // absent, only rb__item is reported.
            id = R.id.rb__item;
            RadioButton rbItem = ViewBindings.findChildViewById(rootView, id);
            if (rbItem == null) {
                break missingId;
            }

            id = R.id.tv__item_type;
            TextView tvItemType = ViewBindings.findChildViewById(rootView, id);
            if (tvItemType == null) {
                break missingId;
            }

            id = R.id.v__line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            return new ItemProductTypeBinding((LinearLayout) rootView, llItem, rbItem, tvItemType,
                    vLine);
        }
        // The failed id is turned into its resource name and thrown as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
