/*
 * Binds the train alert list item layout, with its alert box, live news badge, icons, title,
 * message and divider, to typed fields. A binding comes from inflate, which inflates the layout
 * and passes its root to bind, or from bind applied to an existing view. bind looks up nine
 * required children in a fixed order and throws on the first that is absent, naming its id, so a
 * returned binding never holds null. The root is cast to ConstraintLayout only after every lookup
 * has succeeded.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemRecyclerTrainAlertBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView cvLiveNewsAlertIcon;

    @NonNull
    public final CardView cvTrainAlertBox;

    @NonNull
    public final AppCompatImageView ivLiveNewsAlertIcon;

    @NonNull
    public final AppCompatImageView ivTrainAlertArrow;

    @NonNull
    public final AppCompatImageView ivTrainAlertIcon;

    @NonNull
    public final AppCompatTextView tvLiveNewsAlert;

    @NonNull
    public final AppCompatTextView tvTrainAlertMessage;

    @NonNull
    public final AppCompatTextView tvTrainAlertTitle;

    @NonNull
    public final View vTrainAlertDivider;

    /**
     * Keeps the references exactly as bind found them; all nine children are descendants of the
     * root, and none of them is the root itself.
     */
    public ItemRecyclerTrainAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvLiveNewsAlertIcon, @NonNull CardView cvTrainAlertBox,
            @NonNull AppCompatImageView ivLiveNewsAlertIcon,
            @NonNull AppCompatImageView ivTrainAlertArrow,
            @NonNull AppCompatImageView ivTrainAlertIcon,
            @NonNull AppCompatTextView tvLiveNewsAlert,
            @NonNull AppCompatTextView tvTrainAlertMessage,
            @NonNull AppCompatTextView tvTrainAlertTitle, @NonNull View vTrainAlertDivider) {
        this.root = rootView;
        this.cvLiveNewsAlertIcon = cvLiveNewsAlertIcon;
        this.cvTrainAlertBox = cvTrainAlertBox;
        this.ivLiveNewsAlertIcon = ivLiveNewsAlertIcon;
        this.ivTrainAlertArrow = ivTrainAlertArrow;
        this.ivTrainAlertIcon = ivTrainAlertIcon;
        this.tvLiveNewsAlert = tvLiveNewsAlert;
        this.tvTrainAlertMessage = tvTrainAlertMessage;
        this.tvTrainAlertTitle = tvTrainAlertTitle;
        this.vTrainAlertDivider = vTrainAlertDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemRecyclerTrainAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is created detached, and the caller must attach getRoot() where
        // it belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecyclerTrainAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the returned view is the layout root that bind expects; if
        // attachToParent is true and parent is null, parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item__recycler_train_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecyclerTrainAlertBinding bind(@NonNull View rootView) {
        // Set before every lookup, so when a lookup fails and control breaks out of the labeled
        // block, this still holds the id that was missing.
        int id;
        missingId: {
            // Lookups proceed top to bottom and stop at the first null; for example, with
            // iv__train_alert_arrow absent, the two card lookups and iv__live_news_alert_icon
            // succeed and the exception names iv__train_alert_arrow.
            id = R.id.cv__live_news_alert_icon;
            CardView cvLiveNewsAlertIcon = ViewBindings.findChildViewById(rootView, id);
            if (cvLiveNewsAlertIcon == null) {
                break missingId;
            }

            id = R.id.cv__train_alert_box;
            CardView cvTrainAlertBox = ViewBindings.findChildViewById(rootView, id);
            if (cvTrainAlertBox == null) {
                break missingId;
            }

            id = R.id.iv__live_news_alert_icon;
            // findChildViewById is generic, so assigning its result to an AppCompatImageView adds
            // a cast that throws ClassCastException if the view with this id has another type.
            AppCompatImageView ivLiveNewsAlertIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLiveNewsAlertIcon == null) {
                break missingId;
            }

            id = R.id.iv__train_alert_arrow;
            AppCompatImageView ivTrainAlertArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTrainAlertArrow == null) {
                break missingId;
            }

            id = R.id.iv__train_alert_icon;
            AppCompatImageView ivTrainAlertIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivTrainAlertIcon == null) {
                break missingId;
            }

            id = R.id.tv__live_news_alert;
            AppCompatTextView tvLiveNewsAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvLiveNewsAlert == null) {
                break missingId;
            }

            id = R.id.tv__train_alert_message;
            AppCompatTextView tvTrainAlertMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainAlertMessage == null) {
                break missingId;
            }

            id = R.id.tv__train_alert_title;
            AppCompatTextView tvTrainAlertTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainAlertTitle == null) {
                break missingId;
            }

            id = R.id.v__train_alert_divider;
            View vTrainAlertDivider = ViewBindings.findChildViewById(rootView, id);
            if (vTrainAlertDivider == null) {
                break missingId;
            }

            // Reached only once all nine lookups found views; the cast throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new ItemRecyclerTrainAlertBinding((ConstraintLayout) rootView,
                    cvLiveNewsAlertIcon, cvTrainAlertBox, ivLiveNewsAlertIcon, ivTrainAlertArrow,
                    ivTrainAlertIcon, tvLiveNewsAlert, tvTrainAlertMessage, tvTrainAlertTitle,
                    vTrainAlertDivider);
        }
        // Resolves the failed numeric id to its resource name so the NullPointerException message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
