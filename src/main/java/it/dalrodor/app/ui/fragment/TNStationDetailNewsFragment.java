/*
 * Shows the news for one station's lines as a list inside a scrolling tab holder. doBeforeAsync
 * parses the station from the fragment arguments, and doAsyncWork relies on it. doAsyncWork then
 * fetches matching "direttrici" documents, merges and sorts their news, and caches the list under
 * "cache1". onAsyncSuccess builds the list with a spacer header and hands the shared news list to
 * NewsAdapter. The scroll methods report and apply the list's offset so the tab holder's header
 * stays in step, and pull-to-refresh re-runs the async work.
 */
package it.dalrodor.app.ui.fragment;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import eu.zentetix.android.chlib.MIAAsyncFragment;
import eu.zentetix.android.chlib.MIAScrollTabHolderAsyncFragment;
import eu.zentetix.android.chlib.MIAScrollableView;
import eu.zentetix.mkbaas.core.MKCollection;
import eu.zentetix.mkbaas.core.MKQuery;

import it.dalrodor.app.R;
import it.dalrodor.app.helper.TNDataManager;
import it.dalrodor.app.model.TNLine;
import it.dalrodor.app.model.TNNews;
import it.dalrodor.app.utils.TNUtils;
import it.lanrotor.repository.repositories.station.TNStation;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;

public class TNStationDetailNewsFragment extends MIAScrollTabHolderAsyncFragment implements AbsListView.OnScrollListener, MIAScrollableView, SwipeRefreshLayout.OnRefreshListener {

    public TNStation station;
    /**
     * NewsAdapter reads this list directly, so it must be filled before onAsyncSuccess sets the
     * adapter.
     */
    public ArrayList<TNNews> news;
    public View headerView;
    public ListView listView;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public int getContentLayoutID() {
        return R.layout.fragment__station_detail_timetable_old;
    }

    @Override
    public void onAsyncSuccess(View rootView) {
        swipeRefresh = rootView.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.tn_green);
        swipeRefresh.setRefreshing(false);

        listView = rootView.findViewById(R.id.lv__timetable);

        // A header left from an earlier call is removed first, so repeated calls do not stack
        // spacer headers.
        if (headerView != null) {
            listView.removeHeaderView(headerView);
        }

        headerView = LayoutInflater.from(rootView.getContext()).inflate(R.layout.view_header_placeholder, listView, false);

        // Placeholder header that leaves room for the scrolling tab header
        headerView.setPadding(0, mHeaderHeight, 0, 0);
        // The spacer takes list position 0, so the first news row is at position 1; adjustScroll
        // and getScrollY both rely on this.
        listView.addHeaderView(headerView);

        listView.setAdapter(new NewsAdapter());
        listView.setOnScrollListener(this);
    }

    @Override
    public void doBeforeAsync() {
        super.doBeforeAsync();
        // The station arrives as JSON under "ARG_STATION" and is needed by the query in
        // doAsyncWork.
        station = new Gson().fromJson(getArguments().getString("ARG_STATION"), TNStation.class);
    }

    @Override
    public MIAAsyncFragment.TNAsyncResult doAsyncWork(boolean populateViews) {
        // A cached list skips the remote query entirely.
        if (getCachedResult("cache1") != null) {
            news = (ArrayList<TNNews>) getCachedResult("cache1");
        } else {
            try {
                // Selects every direction document whose "nome" is one of the station's lines;
                // each one holds a "news" JSON array.
                MKQuery directionsQuery = new MKQuery("direttrici");
                directionsQuery.whereKeyContainedIn("nome", station.getLines());
                ArrayList collections = directionsQuery.findAll().doSynchronously();

                news = new ArrayList<>();
                for (MKCollection document : (ArrayList<MKCollection>) collections) {
                    Type type = new NewsListTypeToken().getType();
                    ArrayList<TNNews> fetchedNews = new Gson().fromJson(document.getAsJsonArray("news"), type);
                    for (TNNews news : fetchedNews) {
                        // Each item is tagged with its document's "nome", which the adapter later
                        // resolves to a line through getLineFromCode.
                        news.setLine(document.getAsString("nome"));
                        this.news.add(news);
                    }
                }

                // Sorting happens before caching, so a cache hit returns an already ordered list.
                Collections.sort(news, new NewsAlertDateComparator());

                setCachedResult("cache1", news);
            } catch (Exception e) {
                e.printStackTrace();
                return MIAAsyncFragment.TNAsyncResult.RESULT_ERROR;
            }
        }

        return MIAAsyncFragment.TNAsyncResult.RESULT_OK;
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // A zero offset leaves an already scrolled list where it is; otherwise the first news row
        // is placed scrollHeight pixels from the top. For example, 120 puts it 120 px down, just
        // below the shared header.
        if (scrollHeight == 0 && listView != null && listView.getFirstVisiblePosition() >= 1) {
            return;
        }

        if (listView != null) {
            listView.setSelectionFromTop(1, scrollHeight);
        }
    }

    @Override
    public void onRefresh() {
        // Refresh re-runs the same load path as the first load.
        this.redoAsyncWork();
    }

    @Override
    public void onScroll(MIAScrollableView view, int firstVisibleItem) { }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Every list scroll is passed to the tab holder with this fragment's position, so the
        // holder can move the shared header.
        if (mScrollTabHolder != null) {
            mScrollTabHolder.onScroll(this, mPosition);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) { }

    /**
     * Estimates the scroll offset by assuming every row is as tall as the first visible child. For
     * example, if position 3 is first visible with top -20, a child height of 100 and
     * mHeaderHeight 200, the result is 20 + 300 + 200 = 520.
     */
    @Override
    public int getScrollY() {
        if (listView.getChildCount() == 0) {
            return 0;
        }

        View child = listView.getChildAt(0);

        if (child == null) {
            return 0;
        }

        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = child.getTop();

        int headerHeight = 0;
        // The header height is added only once the spacer has scrolled out of view.
        if (firstVisiblePosition >= 1) {
            headerHeight = mHeaderHeight;
        }

        return -top + firstVisiblePosition * child.getHeight() + headerHeight;
    }

    public final class NewsAdapter extends BaseAdapter {
        @Override
        public final int getCount() {
            return news.size();
        }

        @Override
        public final TNNews getItem(int position) {
            return (TNNews) news.toArray()[position];
        }

        @Override
        public final long getItemId(int position) {
            // Ids are just positions, so they change whenever the list is reordered.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            NewsViewHolder holder;
            // Rows are inflated and their views looked up only once; recycled rows reuse the
            // holder stored in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item__news, parent, false);

                holder = new NewsViewHolder();
                holder.dateView = convertView.findViewById(R.id.tv__date);
                holder.hourView = convertView.findViewById(R.id.tv__hour);
                holder.lineNameView = convertView.findViewById(R.id.tv__line_name);
                holder.newsView = convertView.findViewById(R.id.tv__new);
                holder.statusView = convertView.findViewById(R.id.iv__news_status);

                convertView.setTag(holder);

            } else {
                holder = (NewsViewHolder) convertView.getTag();
            }


            // "&nbsp;" becomes a plain space before the HTML is parsed.
            if (getItem(position).getDescription() != null && !getItem(position).getDescription().isEmpty())
                holder.newsView.setText(Html.fromHtml(getItem(position).getDescription().replace("&nbsp;", " ")));
            else
                holder.newsView.setText("");

            // The line code set in doAsyncWork is turned into a displayable line here.
            TNLine line = TNDataManager.Companion.getInstance().getLineFromCode(getItem(position).getLine());
            // A line code with no known line clears the line name and reports the item to
            // Crashlytics instead.
            if (line != null)
                holder.lineNameView.setText(line.getDescription());
            else {
                holder.lineNameView.setText("");
                try {
                    // The unmatched item is sent as JSON in the exception message; any error while
                    // reporting is swallowed so the row still renders.
                    FirebaseCrashlytics.getInstance().recordException(new Exception(new Gson().toJson(getItem(position))));
                } catch (Exception ignored) {}
            }

            // With no date, the date and hour views are cleared.
            if (getItem(position).getDate() != null) {
                // The date uses the locale's long format, and the hour comes from TNUtils.
                DateFormat df = DateFormat.getDateInstance(DateFormat.LONG);
                String date = df.format(getItem(position).getDate());
                String hour = TNUtils.formatHour(getItem(position).getDate());
                holder.dateView.setText(date);
                holder.hourView.setText(hour);
            } else {
                holder.dateView.setText("");
                holder.hourView.setText("");
            }

            // The image id stays 0 for any alert level not listed in the switch.
            int statusImageId = 0;
            switch (getItem(position).getAlertLevel()) {
                case ALERT:   statusImageId = R.drawable.dir_critic; break;
                case NORMAL:  statusImageId = R.drawable.dir_ok; break;
                case WARNING: statusImageId = R.drawable.dir_warning; break;
                case INFO:    statusImageId = R.drawable.dir_info; break;
            }
            holder.statusView.setImageResource(statusImageId);

            return convertView;
        }

        /**
         * Holds a row's looked-up views so recycled rows skip findViewById.
         */
        public final class NewsViewHolder {
            public TextView hourView;
            public TextView lineNameView;
            public TextView dateView;
            public TextView newsView;
            public ImageView statusView;
        }
    }
}
