/*
 * Gives typed access to the views of a phone number list item, built by inflating its layout or by
 * wrapping an existing view. bind finds the two required children by id and throws, naming the id,
 * on the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemPhoneNumberBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final RadioButton rbNumber;

    /**
     * Same object as root; bind passes the root view for both.
     */
    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView tvNumber;

    public ItemPhoneNumberBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton rbNumber,
            @NonNull RelativeLayout relativeLayout, @NonNull TextView tvNumber) {
        this.root = rootView;
        this.rbNumber = rbNumber;
        this.relativeLayout = relativeLayout;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the layout root is returned; a null parent with attachToParent
        // true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.item__phone_number, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhoneNumberBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the error path can report it.
        int id;
        missingId: {
            id = R.id.rb__number;
            RadioButton rbNumber = ViewBindings.findChildViewById(rootView, id);
            if (rbNumber == null) {
                break missingId;
            }

            // This cast comes after the rb__number lookup, so a missing radio button is reported
            // before a root that is not a RelativeLayout raises ClassCastException.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;

            id = R.id.tv__number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            return new ItemPhoneNumberBinding((RelativeLayout) rootView, rbNumber, relativeLayout,
                    tvNumber);
        }
        // Turns the missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
