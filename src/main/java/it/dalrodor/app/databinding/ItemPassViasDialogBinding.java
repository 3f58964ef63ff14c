/*
 * Binds the item layout of a via dialog entry to typed fields, either by inflating that layout or
 * by wrapping a view that already exists. inflate always ends in bind, which looks up four
 * required children by id and throws on the first that is absent, so a returned binding never
 * holds a null view.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemPassViasDialogBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RadioButton rbViaItem;

    @NonNull
    public final RelativeLayout rlViaItem;

    @NonNull
    public final TextView tvViaName;

    @NonNull
    public final View viewDivider;

    /**
     * Takes the references as found; the root is cast to LinearLayout by bind when it calls this.
     */
    public ItemPassViasDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbViaItem,
            @NonNull RelativeLayout rlViaItem, @NonNull TextView tvViaName,
            @NonNull View viewDivider) {
        this.root = rootView;
        this.rbViaItem = rbViaItem;
        this.rlViaItem = rlViaItem;
        this.tvViaName = tvViaName;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPassViasDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the new root stays detached and is laid out without a parent's params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPassViasDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root; with attachToParent true
        // the parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item__pass_vias_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPassViasDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the failure path can report which id was not found.
        int id;
        missingId: {
            // On the first missing child control breaks to the error path, and later lookups are
            // not tried.
            id = R.id.rb__via_item;
            RadioButton rbViaItem = ViewBindings.findChildViewById(rootView, id);
            if (rbViaItem == null) {
                break missingId;
            }

            id = R.id.rl__via_item;
            RelativeLayout rlViaItem = ViewBindings.findChildViewById(rootView, id);
            if (rlViaItem == null) {
                break missingId;
            }

            id = R.id.tv__via_name;
            TextView tvViaName = ViewBindings.findChildViewById(rootView, id);
            if (tvViaName == null) {
                break missingId;
            }

            id = R.id.view__divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all four lookups succeed, so a missing
            // child is reported before a root of the wrong type is noticed.
            return new ItemPassViasDialogBinding((LinearLayout) rootView, rbViaItem, rlViaItem,
                    tvViaName, viewDivider);
        }
        // Converts the failed id into its resource name and raises NullPointerException with it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
