package it.dalrodor.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.zentetix.mkbaas.core.MKDatabaseExtension;

import it.dalrodor.app.R;
import it.dalrodor.app.app.TNActivity;
import it.dalrodor.app.app.TNApplication;
import it.dalrodor.app.helper.TNBookmarkManager;
import it.dalrodor.app.model.TNBreakingNews;
import it.dalrodor.app.model.TNReadNews;
import it.dalrodor.app.ui.profile.notifications.NotificationsSettingsActivity;
import it.dalrodor.app.utils.TNUtils;

import java.sql.SQLException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Defines the notifications inbox of the app.
 */
public class TNMyMessageActivity extends TNActivity implements View.OnClickListener {

    public RecyclerView newsList;
    public ArrayList<Integer> unreadIds;

    public void onClick(View view) {
        if (view.getId() == R.id.rl__notification_settings)
            startActivity(new Intent(this, NotificationsSettingsActivity.class));
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Read before setContentView so the first-start flag reflects the previous visit. It
        // defaults to true when the key has never been written.
        boolean firstStart = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("my_message_first_start", true);

        setContentView(R.layout.activity__my_messages);

        findViewById(R.id.rl__notification_settings).setOnClickListener(this);

        setSupportActionBar((Toolbar) findViewById(it.lanrotor.buyUserCard.R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.title_activity_my_messages));
            ((ImageView) findViewById(it.lanrotor.buyUserCard.R.id.iv__toolbar_logo)).setVisibility(View.GONE);
            TextView toolbarTitle = findViewById(it.lanrotor.buyUserCard.R.id.tv__toolbar_title);
            toolbarTitle.setVisibility(View.VISIBLE);
            toolbarTitle.setText(getString(R.string.title_activity_my_messages));
        }

        newsList = findViewById(R.id.rv__news);
        TextView storeAlert = findViewById(R.id.tv__store_alert);

        newsList.setLayoutManager(new LinearLayoutManager(this));
        // The dialog is shown once; the flag is written false right after, so later launches skip
        // it even if the dialog is dismissed without tapping OK.
        if (firstStart) {
            new NotificatioDialogFragment().show(getSupportFragmentManager(), null);
            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putBoolean("my_message_first_start", false).apply();
        }


    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = menuItem.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (i == R.id.action_info) {
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    public void onResume() {
        super.onResume();
        // Reset on every resume so unread state is recomputed from the read-news table, not
        // carried over from an earlier load.
        unreadIds = new ArrayList<>();
        try {
            Call<ArrayList<TNBreakingNews>> call = TNApplication.getInstance().getRestInterface().getNewsOld(TNBookmarkManager.Companion.getInstance().getUUID(this));
            call.enqueue(new Callback<ArrayList<TNBreakingNews>>() {
                // Network failures are ignored, and the list keeps whatever adapter it had, if
                // any.
                public final void onFailure(Call<ArrayList<TNBreakingNews>> call, Throwable th) {
                }

                public final void onResponse(Call<ArrayList<TNBreakingNews>> call, Response<ArrayList<TNBreakingNews>> response) {
                    if (response.isSuccessful()) {
                        ArrayList listedNews = new ArrayList();
                        for (TNBreakingNews news : response.body()) {
                            // Only items with a title, a short text and a full text are listed;
                            // the others are dropped from both the list and the unread set.
                            if (news.getTitle() != null && news.getTestoBreve110() != null && news.getTesto() != null) {
                                listedNews.add(news);
                            }
                        }
                        try {
                            List<TNReadNews> readNews = MKDatabaseExtension.getInstance().getDao(TNReadNews.class).queryForAll();
                            Iterator newsIterator = listedNews.iterator();
                            while (newsIterator.hasNext()) {
                                TNBreakingNews breakingNews = (TNBreakingNews) newsIterator.next();
                                boolean read = false;
                                Iterator<TNReadNews> readIterator = readNews.iterator();
                                while (true) {
                                    if (readIterator.hasNext()) {
                                        TNReadNews readItem = readIterator.next();
                                        // An item counts as read only when a stored row has type
                                        // "breaking_news" and a newsId equal to the item's id as a
                                        // string. For example, id 42 matches newsId "42".
                                        if (readItem.type.equals("breaking_news") && String.valueOf(breakingNews.getIdNews()).equals(readItem.newsId)) {
                                            read = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                if (!read) {
                                    unreadIds.add(breakingNews.getIdNews());
                                }
                            }
                        } catch (SQLException e) {
                            e.printStackTrace();
                        }
                        // Computes the latest start timestamp across the whole unfiltered body;
                        // the result latestStart is not used afterwards.
                        long latestStart = 0;
                        for (TNBreakingNews news : response.body()) {
                            if (news.getStartTimestamp() > latestStart) {
                                latestStart = news.getStartTimestamp();
                            }
                        }
                        // The adapter shares the activity's unreadIds list rather than a copy.
                        newsList.setAdapter(new BreakingNewsAdapter(listedNews, unreadIds));

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One-time notice dialog; the OK view only dismisses it.
     */
    public static class NotificatioDialogFragment extends DialogFragment {
        @Nullable
        public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
            View inflate = layoutInflater.inflate(R.layout.dialog__notification, null, false);
            inflate.findViewById(R.id.tv__ok).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    getDialog().dismiss();
                }
            });
            return inflate;
        }
    }

    public final class BreakingNewsAdapter extends RecyclerView.Adapter<NewsViewHolder> {
        public final ArrayList<TNBreakingNews> news;
        public final ArrayList<Integer> unreadIds;

        public BreakingNewsAdapter(ArrayList<TNBreakingNews> news, ArrayList<Integer> unreadIds) {
            this.news = news;
            this.unreadIds = unreadIds;
        }

        public final int getItemCount() {
            if (this.news != null) {
                return this.news.size();
            }
            return 0;
        }

        public final void onBindViewHolder(NewsViewHolder newsViewHolder, int position) {
            TNBreakingNews news = this.news.get(position);
            newsViewHolder.titleView.setText(news.getTitle());
            // Start timestamps are treated as epoch milliseconds. Style 3 is DateFormat.SHORT.
            newsViewHolder.dateView.setText(java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(new Date(news.getStartTimestamp())));
            newsViewHolder.hourView.setText(TNUtils.formatHour(new Date(news.getStartTimestamp())));
            newsViewHolder.itemView.setOnClickListener(new MessageItemClickListener(this, news));
            View greenBadge = newsViewHolder.greenBadge;
            // The green badge uses INVISIBLE rather than GONE, so rows keep the same layout
            // whether read or not.
            if (this.unreadIds != null && this.unreadIds.contains(news.getIdNews())) {
                greenBadge.setVisibility(View.VISIBLE);
            } else {
                greenBadge.setVisibility(View.INVISIBLE);
            }
        }

        public final NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new NewsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item__breakingnews, viewGroup, false));
        }
    }

    public static final class NewsViewHolder extends RecyclerView.ViewHolder {
        public final TextView dateView;
        public final TextView hourView;
        public final View greenBadge;
        public final TextView titleView;

        public NewsViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv__information_title);
            dateView = view.findViewById(R.id.tv__date);
            hourView = view.findViewById(R.id.tv__hour);
            greenBadge = view.findViewById(R.id.fl__green);
        }
    }
}
