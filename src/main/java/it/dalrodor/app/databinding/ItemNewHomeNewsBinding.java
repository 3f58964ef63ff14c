/*
 * Binds the views of R.layout.item__new_home_news, a RelativeLayout holding two cards, an image
 * and two text views, to typed fields. inflate creates the layout and hands it to bind, which
 * looks up five children in order and throws with the resource name of the first one missing. Both
 * cards are found as descendants rather than taken from the root, so every field except root comes
 * from a lookup.
 */
package it.dalrodor.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.dalrodor.app.R;

public final class ItemNewHomeNewsBinding implements ViewBinding {
        @NonNull
        public final RelativeLayout root;

        @NonNull
        public final CardView cvNews;

        @NonNull
        public final CardView cvNewsImage;

        @NonNull
        public final AppCompatImageView ivNews;

        @NonNull
        public final AppCompatTextView tvDate;

        @NonNull
        public final AppCompatTextView tvTitle;

        /**
         * Keeps the references as given; nothing here checks them, so bind is the route that
         * ensures each one exists.
         */
        public ItemNewHomeNewsBinding(@NonNull RelativeLayout root, @NonNull CardView cvNews,
            @NonNull CardView cvNewsImage, @NonNull AppCompatImageView ivNews,
            @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvTitle) {
                this.root = root;
                this.cvNews = cvNews;
                this.cvNewsImage = cvNewsImage;
                this.ivNews = ivNews;
                this.tvDate = tvDate;
                this.tvTitle = tvTitle;
        }

        @Override
        @NonNull
        public RelativeLayout getRoot() {
                return root;
        }

        @NonNull
        public static ItemNewHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
                return inflate(inflater, null, false);
        }

        @NonNull
        public static ItemNewHomeNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
                // attachToRoot false makes inflate return the RelativeLayout itself, while parent,
                // if given, still shapes its layout params.
                View root = inflater.inflate(R.layout.item__new_home_news, parent, false);
                if (attachToParent) {
                        // A null parent with attachToParent true throws here.
                        parent.addView(root);
                }
                // When the view was attached, a failure in bind leaves it already inside parent.
                return bind(root);
        }

        @NonNull
        public static ItemNewHomeNewsBinding bind(@NonNull View rootView) {
                // Each lookup records its id so a missing view can be reported by name.
                int id;
                missingId: {
                        // findChildViewById calls findViewById on each child of rootView, so
                        // cv__news is found even when it is nested inside another child.
                        id = R.id.cv__news;
                        CardView cvNews = ViewBindings.findChildViewById(rootView, id);
                        if (cvNews == null) {
                                break missingId;
                        }

                        id = R.id.cv__news_image;
                        CardView cvNewsImage = ViewBindings.findChildViewById(rootView, id);
                        if (cvNewsImage == null) {
                                break missingId;
                        }

                        id = R.id.iv__news;
                        AppCompatImageView ivNews = ViewBindings.findChildViewById(rootView, id);
                        if (ivNews == null) {
                                break missingId;
                        }

                        id = R.id.tv__date;
                        AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
                        if (tvDate == null) {
                                break missingId;
                        }

                        id = R.id.tv__title;
                        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle == null) {
                                break missingId;
                        }

                        // Casting the root requires a RelativeLayout; another root type passes the
                        // lookups and then fails here with ClassCastException.
                        return new ItemNewHomeNewsBinding((RelativeLayout) rootView, cvNews, cvNewsImage, ivNews,
                            tvDate, tvTitle);
                }
                // For a layout without tv__date, id still holds that id after the break, giving a
                // message that ends in package:id/tv__date.
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
}
