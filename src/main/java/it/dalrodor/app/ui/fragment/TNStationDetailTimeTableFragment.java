/*
 * Shows a station's upcoming departures or arrivals in a list with pull-to-refresh. doAsyncWork
 * fetches the station timetable over REST and drops trains whose delay-corrected times are more
 * than five minutes past. It splits the remaining trains into a departure set and an arrival set,
 * each ordered by its comparator, and caches the raw list and both sets. onAsyncSuccess then
 * builds the list with a TimeTableAdapter over the set chosen by fragmentType, and a spinner
 * header can switch that type and rebuild the adapter. station must be set by doBeforeAsync before
 * doAsyncWork runs, because the fetch needs its MIR code.
 */
package it.dalrodor.app.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import eu.zentetix.android.chlib.MIAScrollTabHolderAsyncFragment;
import eu.zentetix.android.chlib.MIAScrollableView;

import it.dalrodor.app.R;
import it.dalrodor.app.comparator.TNTimeTableItemArrivalComparator;
import it.dalrodor.app.comparator.TNTimeTableItemDepartureComparator;
import it.dalrodor.app.helper.TNDataManager;
import it.dalrodor.app.model.TNTimeTableItem;
import it.dalrodor.app.ui.activity.TNTrainDetailActivity;
import it.dalrodor.app.utils.TNUtils;
import it.lanrotor.repository.repositories.station.TNStation;
import it.lanrotor.train.models.TNTrainCompact;
import it.lanrotor.train.models.TrainAlert;
import it.lanrotor.train.models.TrainAlertType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * Acts as one scrollable tab under a shared header: it reports its scroll offset to the tab holder
 * and realigns its list when adjustScroll is called.
 */
public class TNStationDetailTimeTableFragment extends MIAScrollTabHolderAsyncFragment implements
        AbsListView.OnScrollListener, MIAScrollableView, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Values of fragmentType. The spinner maps row 0 to TYPE_DEPARTURE and row 1 to TYPE_ARRIVAL,
     * and onAsyncSuccess falls back to TYPE_DEPARTURE when the argument is absent.
     */
    public static final int TYPE_DEPARTURE = 1;
    public static final int TYPE_ARRIVAL = 2;

    // Fields
    public TreeSet<TNTimeTableItem> arrivalItems;
    /**
     * Trains that start or pass here, ordered by the departure comparator; being a TreeSet, items
     * the comparator counts as equal are kept only once.
     */
    public TreeSet<TNTimeTableItem> departureItems;
    /**
     * Unfiltered timetable exactly as returned by the REST call, cached under cache1.
     */
    public ArrayList<TNTimeTableItem> timeTableItems;
    public ListView listView;
    public View spinnerHeader;
    public View headerPlaceholder;
    /**
     * Parsed from the ARG_STATION JSON argument in doBeforeAsync and passed on as JSON when a row
     * opens the train detail screen.
     */
    public TNStation station;
    /**
     * Last chosen spinner row, reapplied whenever the header is rebuilt so the new spinner shows
     * the same choice.
     */
    public int spinnerPosition = 0;
    public int fragmentType;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Local station records keyed by MIR code, for the start and destination of every kept train;
     * rebuilt on each fetch, and getView falls back to the item's own station name when a lookup
     * here fails.
     */
    public HashMap<String, TNStation> stationsByMirCode;

    /**
     * Inflates the arrival or departure spinner layout for the current fragmentType, fills the
     * spinner from the timetable_spinner_values array and preselects spinnerPosition. The attached
     * listener rebuilds the header and adapter when a new selection changes fragmentType, which
     * calls this method again.
     */
    public final View createSpinnerHeader() {
        View spinnerHeader = null;
        switch (fragmentType) {
            case TYPE_ARRIVAL:
                spinnerHeader = LayoutInflater.from(getActivity()).inflate(R.layout.include__spinner_arr, listView, false);
                break;
            case TYPE_DEPARTURE:
                spinnerHeader = LayoutInflater.from(getActivity()).inflate(R.layout.include__spinner_dep, listView, false);
                break;
        }

        // fragmentType must be TYPE_ARRIVAL or TYPE_DEPARTURE here, as only those two cases
        // inflate a header.
        Spinner tt_spinner = spinnerHeader.findViewById(R.id.sp__timetable);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.timetable_spinner_values, R.layout.item__spinner);
        tt_spinner.setAdapter(adapter);
        // Restores the previous choice so a rebuilt header matches the list below it.
        tt_spinner.setSelection(spinnerPosition);
        tt_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saved for the comparison below; a position other than 0 or 1 leaves fragmentType
                // unchanged.
                int oldFragmentType = fragmentType;
                spinnerPosition = position;

                switch (position) {
                    case 0:
                        fragmentType = TYPE_DEPARTURE;
                        break;
                    case 1:
                        fragmentType = TYPE_ARRIVAL;
                        break;
                }

                // Rebuilds only on a real change. A selection that matches the current type does
                // nothing, so the new header's spinner doesn't set off another rebuild.
                if (oldFragmentType != fragmentType) {
                    // The old header is removed first so the list never carries two spinners.
                    if (TNStationDetailTimeTableFragment.this.spinnerHeader != null) {
                        listView.removeHeaderView(TNStationDetailTimeTableFragment.this.spinnerHeader);
                    }
                    TNStationDetailTimeTableFragment.this.spinnerHeader = createSpinnerHeader();
                    listView.addHeaderView(TNStationDetailTimeTableFragment.this.spinnerHeader);
                    // The adapter picks its set when it is built, so changing fragmentType without
                    // a new adapter would leave the old rows.
                    listView.setAdapter(new TimeTableAdapter());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Raises the header so it is drawn above the list rows.
        ViewCompat.setElevation(spinnerHeader, getResources().getDimension(R.dimen.default_elevation));
        return spinnerHeader;
    }

    /**
     * Puts position 1, the first row after the placeholder header, scrollHeight pixels below the
     * top of the list. With scrollHeight 0 and the list already past the placeholder it returns
     * without moving, so the list doesn't jump back.
     */
    @Override
    public void adjustScroll(int scrollHeight) {
        if (scrollHeight == 0 && listView != null && listView.getFirstVisiblePosition() >= 1) {
            return;
        }
        if (listView != null) {
            listView.setSelectionFromTop(1, scrollHeight);
        }
    }

    /**
     * Fetches fresh data when any of the three cache entries is missing or fromBackground is true;
     * otherwise it restores the list and both sets from the cache. Returns RESULT_ERROR on any
     * exception in the fetch or filtering, RESULT_NO_CONTENT when no departure survives the
     * filter, and RESULT_OK otherwise.
     */
    @Override
    public TNAsyncResult doAsyncWork(boolean fromBackground) {

        if (getCachedResult("cache1") == null || getCachedResult("cache2") == null ||
                getCachedResult("cache3") == null || fromBackground) {

            try {

                // Reset before each fetch so codes from an earlier timetable don't linger.
                stationsByMirCode = new HashMap<>();

                // A blocking call; the list is cached before filtering, so cache1 holds the full
                // response.
                setCachedResult("cache1", timeTableItems = getRestInterface().getTimeTable(station.getMirCode()).execute().body());
                departureItems = new TreeSet<>(new TNTimeTableItemDepartureComparator());
                arrivalItems = new TreeSet<>(new TNTimeTableItemArrivalComparator());

                // Both times are compared in whole minutes since the epoch. The cutoff is five
                // minutes before now: with now = 1000 the cutoff is 995, so a train scheduled at
                // 990 with a 6-minute delay (996) is kept and one at 990 on time is dropped.
                long correctTimeInMinutesFromStart = System.currentTimeMillis() / 60000;
                long correctTimeInMinutesFromEnd = correctTimeInMinutesFromStart - 5;

                for (TNTimeTableItem timeTableItem : timeTableItems) {
                    long realDepartureTime = 0;
                    long realArrivalTime = 0;

                    // Delay in minutes, added to both scheduled times; a null delay counts as on
                    // time.
                    int correction = 0;
                    if (timeTableItem.getTrain().getDelay() != null) {
                        correction = timeTableItem.getTrain().getDelay();
                    }

                    realDepartureTime = (timeTableItem.getDepartureTime().getTime() / 60000) + correction;
                    realArrivalTime = (timeTableItem.getArrivalTime().getTime() / 60000) + correction;

                    // Aggiungo il treno solo se devo ancora partire/arrivare
                    if ((realDepartureTime >= correctTimeInMinutesFromEnd) || (realArrivalTime >= correctTimeInMinutesFromEnd)) {

                        // Lookups are made only for kept trains; a code seen twice just overwrites
                        // its entry.
                        stationsByMirCode.put(timeTableItem.getStartStation().getMirCode(), TNDataManager.Companion.getInstance().getStationFromMIRCode(timeTableItem.getStartStation().getMirCode()));
                        stationsByMirCode.put(timeTableItem.getDestinationStation().getMirCode(), TNDataManager.Companion.getInstance().getStationFromMIRCode(timeTableItem.getDestinationStation().getMirCode()));

                        // A PASS item goes into both sets, ORIGINE only into departures and
                        // DESTINAZIONE only into arrivals.
                        if (timeTableItem.getPassType() == TNTimeTableItem.TNTimeTableItemType.ORIGINE || timeTableItem.getPassType() == TNTimeTableItem.TNTimeTableItemType.PASS) {

                            departureItems.add(timeTableItem);

                        }

                        if (timeTableItem.getPassType() == TNTimeTableItem.TNTimeTableItemType.DESTINAZIONE || timeTableItem.getPassType() == TNTimeTableItem.TNTimeTableItemType.PASS) {

                            arrivalItems.add(timeTableItem);

                        }
                    }
                }
                // The sets are cached only after the whole loop succeeds. An exception leaves
                // cache2 and cache3 as they were, while cache1 may already hold the new list.
                setCachedResult("cache2", departureItems);
                setCachedResult("cache3", arrivalItems);

            } catch (Exception e) {
                // Any exception thrown by the call or the loop ends here and becomes RESULT_ERROR.
                e.printStackTrace();
                return TNAsyncResult.RESULT_ERROR;
            }

            // Only departures are checked, so a station with arrivals but no departures still
            // reports no content.
            if (departureItems.isEmpty())
                return TNAsyncResult.RESULT_NO_CONTENT;
        } else {

            // Getto i dati salvati in cache
            timeTableItems = (ArrayList<TNTimeTableItem>) getCachedResult("cache1");
            // The casts rely on these keys holding exactly the types stored in the fetch branch
            // above.
            departureItems = (TreeSet<TNTimeTableItem>) getCachedResult("cache2");
            arrivalItems = (TreeSet<TNTimeTableItem>) getCachedResult("cache3");
        }
        return TNAsyncResult.RESULT_OK;
    }

    /**
     * Runs the base preparation, then parses the station from its JSON argument so the async work
     * can read its MIR code.
     */
    @Override
    public void doBeforeAsync() {
        super.doBeforeAsync();
        Gson gson = new Gson();
        station = gson.fromJson(getArguments().getString("ARG_STATION"), TNStation.class);
    }

    @Override
    public int getContentLayoutID() {
        // The layout must contain swipe_container and lv__timetable, which onAsyncSuccess looks
        // up.
        return R.layout.fragment__station_detail_timetable_old;
    }

    /**
     * Estimates the pixel scroll as the hidden part of the top child plus one child height per
     * position above it, plus mHeaderHeight once the placeholder is off screen. For example, top =
     * -30, first visible position 3, child height 80 and header 200 give 30 + 240 + 200 = 470.
     */
    @Override
    public int getScrollY() {
        if (listView.getChildCount() == 0)
            return 0;

        View c = listView.getChildAt(0);
        if (c == null)
            return 0;

        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int top = c.getTop();

        int headerHeight = 0;
        // Position 0 is the placeholder header, so its height is added only once it has scrolled
        // out of view.
        if (firstVisiblePosition >= 1) {
            headerHeight = mHeaderHeight;
        }

        return (-top) + (firstVisiblePosition * c.getHeight()) + headerHeight;
    }

    /**
     * Wires the view after a successful load. It reads fragmentType, stops the refresh indicator,
     * replaces the placeholder header padded by mHeaderHeight, creates a new spinner header and
     * sets a fresh adapter. Each header is removed before it is replaced so repeated loads don't
     * stack them.
     */
    @Override
    public void onAsyncSuccess(View convertView) {

        // Retrieving the type of the list (departures or arrivals)
        fragmentType = getArguments().getInt("ARG_FRAGMENT_TYPE", TYPE_DEPARTURE);

        swipeRefresh = convertView.findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.tn_green);
        // Ends the refresh animation started by a pull once the new data is shown.
        swipeRefresh.setRefreshing(false);

        listView = convertView.findViewById(R.id.lv__timetable);

        if (headerPlaceholder != null)
            listView.removeHeaderView(headerPlaceholder);
        // Inflated against listView without attaching, so the list's layout params apply.
        headerPlaceholder = LayoutInflater.from(convertView.getContext()).inflate(R.layout.view_header_placeholder, listView, false);
        // Top padding equal to mHeaderHeight reserves room under the shared header, so the first
        // train row starts below it.
        headerPlaceholder.setPadding(0, mHeaderHeight, 0, 0);

        listView.addHeaderView(headerPlaceholder);
        if (spinnerHeader != null)
            listView.removeHeaderView(spinnerHeader);
        // createSpinnerHeader reads fragmentType, so it has to follow the argument read above.
        spinnerHeader = createSpinnerHeader();

        // The adapter copies the set chosen by fragmentType, so it must come after fragmentType is
        // set.
        listView.setAdapter(new TimeTableAdapter());
        listView.setOnScrollListener(this);
        listView.setDivider(null);

        listView.setOnItemClickListener(this);
    }

    /**
     * The list's adapter wraps headers; added without data, a header row yields null here, so
     * clicks on the placeholder do nothing. A train row opens its detail screen with the station
     * as JSON and the train's transport code.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TNTimeTableItem timeTableItem = (TNTimeTableItem) parent.getAdapter().getItem(position);
        if (timeTableItem != null) {
            Intent intent = new Intent(getActivity(), TNTrainDetailActivity.class);
            intent.putExtra("ARG_STATION", new Gson().toJson(station));
            intent.putExtra("ARG_TRAIN_ID", timeTableItem.getTrain().getTransportCode());
            startActivity(intent);
        }
    }

    @Override
    public void onRefresh() {
        // Reruns the async load, and onAsyncSuccess turns the refresh indicator off afterwards.
        redoAsyncWork();
    }

    /**
     * Forwards every list scroll to the tab holder with this fragment's position.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollTabHolder != null) {
            mScrollTabHolder.onScroll(this, mPosition);
        }
    }

    @Override
    public void onScroll(MIAScrollableView view, int firstVisiblePosition) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Shows a snapshot of arrivalItems or departureItems, chosen by fragmentType when the adapter
     * is built. Rows are read by position from the set's array form.
     */
    public final class TimeTableAdapter extends BaseAdapter {
        public TreeSet<TNTimeTableItem> items;

        public TimeTableAdapter() {
            super();
            if (fragmentType == TYPE_ARRIVAL) {
                // A shallow copy, so later refills of the fragment's sets don't change the rows
                // this adapter shows.
                items = (TreeSet<TNTimeTableItem>) arrivalItems.clone();
            } else {
                items = (TreeSet<TNTimeTableItem>) departureItems.clone();
            }
        }

        /**
         * Returns the item at position i by turning the set into an array. If i is past the end of
         * this adapter's set, it tries the other type's set and, when that one is long enough,
         * keeps using it for this and later calls. For example, in departure mode with 3
         * departures and 5 arrivals, i = 4 switches items to the arrivals.
         */
        public TNTimeTableItem getItem(int i) {
            if (i > items.toArray().length - 1) {
                TreeSet<TNTimeTableItem> otherItems;
                if (fragmentType == TYPE_ARRIVAL) {
                    otherItems = (TreeSet<TNTimeTableItem>) departureItems.clone();
                } else {
                    otherItems = (TreeSet<TNTimeTableItem>) arrivalItems.clone();
                }

                if (i > otherItems.toArray().length - 1) {
                    // Fallback
                } else {
                    items = otherItems;
                }
            }
            return (TNTimeTableItem) items.toArray()[i];
        }

        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getCount() {
            // Reports only the rows of this type, so a type with no trains shows no row.
            return items.size();
        }

        /**
         * Each position is its own view type, so a recycled row view is reused only for the same
         * position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // A list needs at least one view type, also with no rows.
            return Math.max(getCount(), 1);
        }

        /**
         * Fills a row from getItem(i): the time and station name for the current type, a label
         * from the first alert, the delay label, and the train icon, name and platform. Child
         * views are cached in a ViewHolder stored as the view's tag.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewgroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item__timetable_new, viewgroup, false);
                viewHolder = new ViewHolder();
                viewHolder.destination = view.findViewById(R.id.tv__destination_new);
                viewHolder.departureTime = view.findViewById(R.id.tv__departure_time_new);
                viewHolder.trainName = view.findViewById(R.id.tv__train_number_new);
                viewHolder.delay = view.findViewById(R.id.tv__train_delay_new);
                viewHolder.alert = view.findViewById(R.id.tv__train_alert);
                viewHolder.icon = view.findViewById(R.id.iv__timetable_new);
                viewHolder.platform = view.findViewById(R.id.tv__from_platform);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            // Arrival mode shows the arrival time and destination name; departure mode shows the
            // departure time and start station name, both in the same destination view.
            if (fragmentType == TYPE_ARRIVAL) {
                viewHolder.departureTime.setText(TNUtils.formatHour(getItem(i).getArrivalTime()));
                try {
                    // Any failure in this lookup, such as a code missing from stationsByMirCode,
                    // goes to the catch. The catch shows the item's own station name, or "MIR "
                    // plus the code when that name is null or empty.
                    viewHolder.destination.setText(stationsByMirCode.get(getItem(i).getDestinationStation().getMirCode()).getName());
                } catch (Exception e) {
                    e.printStackTrace();
                    JsonObject log = new JsonObject();
                    log.addProperty("error", "missing_local_station");
                    log.addProperty("station_mir_code", getItem(i).getDestinationStation().getMirCode());
                    log.addProperty("station_name", getItem(i).getDestinationStation().getName());
                    if (getItem(i).getDestinationStation().getName() != null && getItem(i).getDestinationStation().getName().length() > 0) {
                        viewHolder.destination.setText(getItem(i).getDestinationStation().getName());
                    } else {
                        viewHolder.destination.setText("MIR " + getItem(i).getDestinationStation().getMirCode());
                    }

                }
            } else if (fragmentType == TYPE_DEPARTURE) {
                viewHolder.departureTime.setText(TNUtils.formatHour(getItem(i).getDepartureTime()));
                try {
                    // Same fallback as in arrival mode, applied to the start station.
                    viewHolder.destination.setText(stationsByMirCode.get(getItem(i).getStartStation().getMirCode()).getName());
                } catch (Exception e) {
                    // Fallback

                    e.printStackTrace();
                    JsonObject log = new JsonObject();
                    log.addProperty("error", "missing_local_station");
                    log.addProperty("station_mir_code", getItem(i).getStartStation().getMirCode());
                    log.addProperty("station_name", getItem(i).getStartStation().getName());
                    if (getItem(i).getStartStation().getName() != null && getItem(i).getStartStation().getName().length() > 0) {
                        viewHolder.destination.setText(getItem(i).getStartStation().getName());
                    } else {
                        viewHolder.destination.setText("MIR " + getItem(i).getStartStation().getMirCode());
                    }
                }
            }

            // Only the first alert sets the label. The checks run in order, and each later match
            // overwrites text and color, so guaranteed, bus, custom notices and live news all
            // replace the suppressed label set first.
            List<TrainAlert> alerts = getItem(i).getTrain().getAlerts();
            if (alerts == null) alerts = new ArrayList<>();
            if (alerts.size() != 0) {
                TrainAlert alert = alerts.get(0);
                // A suppressed alert that is also cancelled tints the whole row with the
                // cancellation background; suppressed but not cancelled reads as limited.
                if (alert.isSuppressed()) {
                    if (alert.isCancelled()) {
                        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.timetable_cancellation_background));
                        viewHolder.alert.setText(getString(R.string.train_deleted));
                    } else
                        viewHolder.alert.setText(getString(R.string.train_limited));

                    viewHolder.alert.setTextColor(ContextCompat.getColor(requireContext(), R.color.torch_red));
                }
                if (alert.isGuaranteed()) {
                    viewHolder.alert.setText(getString(R.string.train_guaranteed));
                    viewHolder.alert.setTextColor(ContextCompat.getColor(requireContext(), R.color.green));
                }
                if (alert.isSubstitutedWithBus()) {
                    viewHolder.alert.setText(getString(R.string.ReplacedByBus));
                    viewHolder.alert.setTextColor(ContextCompat.getColor(requireContext(), R.color.tangerine));
                }
                // Custom alerts all show Notice and take their color from the severity type
                // string: low is blue, moderate tangerine, high red.
                if (alert.isCustom() && alert.getType().equals(TrainAlertType.CUSTOM_LOW_SEVERITY.getValue())) {
                    viewHolder.alert.setText(getString(R.string.Notice));
                    viewHolder.alert.setTextColor(ContextCompat.getColor(requireContext(), R.color.live_news_blue));
                }
                if (alert.isCustom() && alert.getType().equals(TrainAlertType.CUSTOM_MODERATE_SEVERITY.getValue())) {
                    viewHolder.alert.setText(getString(R.string.Notice));
                    viewHolder.alert.setTextColor(ContextCompat.getColor(requireContext(), R.color.tangerine));
                }
                if (alert.isCustom() && alert.getType().equals(TrainAlertType.CUSTOM_HIGH_SEVERITY.getValue())) {
                    viewHolder.alert.setText(getString(R.string.Notice));
                    viewHolder.alert.setTextColor(ContextCompat.getColor(requireContext(), R.color.torch_red));
                }
                if (alert.isLiveNews()) {
                    viewHolder.alert.setText(getString(R.string.LiveNews));
                    viewHolder.alert.setTextColor(ContextCompat.getColor(requireContext(), R.color.torch_red));
                }
            }

            // I'm retrieving the train status and set status view text
            TNTrainCompact trainStatus = getItem(i).getTrain();
            TextView delay = viewHolder.delay;
            // Status "A" shows the arrived label whatever the delay.
            if ("A".equals(trainStatus.getStatus())) {
                delay.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_500));
                delay.setText(R.string.train_arrived);
            } else {
                List<TrainAlert> alertsList = trainStatus.getAlerts();
                // A cancelled first alert leaves the delay view as it is.
                if (alertsList != null && alertsList.size() != 0 && alertsList.get(0).isCancelled()) {
                } else {
                    // A null delay also leaves the view as it is. Zero shows on time, a negative
                    // delay shows in green (-3 gives "-3'"), and a positive delay shows in red (7
                    // gives "+7'").
                    if (trainStatus.getDelay() != null) {
                        if (trainStatus.getDelay() == 0) {
                            delay.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_500));
                            delay.setText(R.string.train_on_time);
                        } else if (trainStatus.getDelay() < 0) {
                            delay.setTextColor(ContextCompat.getColor(requireContext(), R.color.green_500));
                            delay.setText("-" + Math.abs(trainStatus.getDelay()) + "'");
                        } else if (trainStatus.getDelay() > 0) {
                            delay.setTextColor(ContextCompat.getColor(requireContext(), R.color.red_500));
                            delay.setText("+" + Math.abs(trainStatus.getDelay()) + "'");
                        }
                    }
                }
            }

            viewHolder.icon.setImageResource(getItem(i).getTrain().getTypeIconResourceId());
            viewHolder.trainName.setText(getItem(i).getTrain().getDisplayTrainName());

            // Without a platform the view becomes INVISIBLE rather than GONE, so it keeps its
            // space in the row.
            if (getItem(i).getPlatform() != null) {
                viewHolder.platform.setVisibility(View.VISIBLE);
                viewHolder.platform.setText(getItem(i).getPlatform());
            } else {
                viewHolder.platform.setText("1");
                viewHolder.platform.setVisibility(View.INVISIBLE);
            }

            return view;
        }

        /**
         * Holds the row's child views, found once at inflation so rebinding skips findViewById.
         */
        public final class ViewHolder {
            public TextView departureTime;
            public TextView destination;
            public TextView trainName;
            public TextView delay;
            public TextView alert;
            public ImageView icon;
            public TextView platform;
        }
    }
}
