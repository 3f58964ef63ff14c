/*
 * Shows, in a pull-to-refresh list, the news alerts for the lines a travel solution uses. The
 * async base class drives it: doBeforeAsync reads the solution and resets the line list,
 * doAsyncWork gathers line names and loads matching records with their news, and onAsyncSuccess
 * binds the result through AlertListAdapter. The reload menu item and the swipe gesture both rerun
 * the async work.
 */
package it.dalrodor.app.ui.fragments.solution;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;

import eu.zentetix.android.chlib.MIAAsyncFragment;
import eu.zentetix.mkbaas.core.MKCollection;
import eu.zentetix.mkbaas.core.MKQuery;

import it.dalrodor.app.R;
import it.dalrodor.app.helper.TNDataManager;
import it.dalrodor.app.model.TNLine;
import it.dalrodor.app.model.TNNews;
import it.dalrodor.app.utils.TNUtils;
import it.lanrotor.repository.services.hafas.models.HafasSolution;
import it.lanrotor.repository.services.hafas.models.TNJourney;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;

@Deprecated
public class SolutionDetailAlertsFragment extends MIAAsyncFragment implements SwipeRefreshLayout.OnRefreshListener {

  /**
   * Arguments key under which the caller stores the Serializable HafasSolution that doBeforeAsync
   * reads.
   */
  public static final String ARG_SOLUTION = "ARG_SOLUTION";

  public ListView listView;

  public HafasSolution selectedSolution;

  public ArrayList<TNNews> news;

  public ArrayList<String> lineNames;

  public SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Set when the reload menu item starts a refresh and cleared in onAsyncSuccess; the swipe
   * gesture does not set it.
   */
  public boolean refreshing = false;


    /**
     * Loads the news of the lines used by the selected solution, reusing the cached result
     * unless a refresh is requested.
     *
     * @param refresh knows if the data have to be refreshed
     */
    @Override
    public TNAsyncResult doAsyncWork(boolean refresh) {
        if (getCachedResult("cache1") == null || refresh) {
            try {
                for (TNJourney journey : selectedSolution.getJourneyList()) {
                    // Skips journeys without a line and keeps names distinct: lines A, A, null, B
                    // give [A, B]. The list is created in doBeforeAsync and not cleared here, so
                    // names persist across refreshes.
                    if (null != journey.getTrain().getLine() && !lineNames.contains(journey.getTrain().getLine())) {
                        lineNames.add(journey.getTrain().getLine());
                    }
                }
                // Blocks until the query returns every direttrici record whose nome is among the
                // collected line names.
                MKQuery mkQuery = new MKQuery("direttrici");
                mkQuery.whereKeyContainedIn("nome", lineNames.toArray());
                ArrayList<MKCollection> listMKCol = mkQuery.findAll().doSynchronously();
                news = new ArrayList<>();
                for (MKCollection col : listMKCol) {
                    Type listType = new NewsListTypeToken().getType();
                    // Each record's news JSON array is parsed into TNNews objects, and each item
                    // is tagged with the record's nome so the adapter can look up its line.
                    ArrayList<TNNews> localNews = new Gson().fromJson(col.getAsJsonArray("news"), listType);
                    for (TNNews tnNews : localNews) {
                        tnNews.setLine(col.getAsString("nome"));
                        news.add(tnNews);
                    }
                }

                // An empty list is cached too, so a later non-refresh run takes the cached branch
                // and returns RESULT_OK with no items.
                setCachedResult("cache1", news);
                if(news.size() == 0){
                    return TNAsyncResult.RESULT_NO_CONTENT;
                }
            } catch (Exception e) {
                // Any failure in the query or parsing ends the run with RESULT_ERROR; news may
                // then hold the items added before the failure.
                e.printStackTrace();
                return TNAsyncResult.RESULT_ERROR;
            }
        }else{
            news = (ArrayList<TNNews>) getCachedResult("cache1");
        }
        return TNAsyncResult.RESULT_OK;
    }

  /**
   * Called before calling {@link SolutionDetailAlertsFragment#doAsyncWork(boolean)}. Initialization purposes.
   */
  @Override
  public void doBeforeAsync() {

    super.doBeforeAsync();

    setHasOptionsMenu(true);

    lineNames = new ArrayList<>();

    // Must run before doAsyncWork, which reads selectedSolution and adds to lineNames.
    selectedSolution = (HafasSolution) getArguments().getSerializable(ARG_SOLUTION);

  }

  @Override
  public int getContentLayoutID() {

    return R.layout.fragment__station_detail_news;

  }

  @Override
  public void onAsyncSuccess(View view) {

    listView = view.findViewById(R.id.lv__timetable);

    swipeRefreshLayout = view.findViewById(R.id.swipe_container);
    swipeRefreshLayout.setColorSchemeResources(R.color.tn_green);
    swipeRefreshLayout.setOnRefreshListener(this);

    listView.setAdapter(new AlertListAdapter());

    if (swipeRefreshLayout != null) {
      swipeRefreshLayout.setRefreshing(false);
    }

    refreshing = false;

  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.menu__reload, menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    Log.i("mia", "ALERT ");
    if (item.getItemId() != R.id.menu_item__reload) {
      return super.onOptionsItemSelected(item);
    }
    Log.i("mia", "ALERT ");
    // Ignores repeat taps while a menu-started reload is in progress.
    if(!refreshing) {
      refreshing = true;
      if(swipeRefreshLayout != null){
        swipeRefreshLayout.setRefreshing(true);
      }
      onRefresh();
    }
    return true;
  }

  @Override
  public void onRefresh() {
    redoAsyncWork();
  }

  public final class AlertListAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return news.size();
    }

    @Override
    public TNNews getItem(int position) {
      // Copies the list to an array on every call and indexes it, so position must be below
      // getCount.
      return (TNNews) news.toArray()[position];
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
      AlertViewHolder holder;

      // Holder pattern: a new row is inflated only when no recycled view is given, and its child
      // views are looked up once and kept in the tag.
      if (view == null) {

        view = LayoutInflater.from(getActivity()).inflate(R.layout.item__news, viewGroup, false);

        holder = new AlertViewHolder();

        holder.dateText = view.findViewById(R.id.tv__date);
        holder.hourText = view.findViewById(R.id.tv__hour);
        holder.lineNameText = view.findViewById(R.id.tv__line_name);
        holder.descriptionText = view.findViewById(R.id.tv__new);
        holder.statusImage = view.findViewById(R.id.iv__news_status);

        view.setTag(holder);

      } else {

        holder = (AlertViewHolder) view.getTag();

      }

      // The description is cleared when empty, so a recycled row does not keep the previous item's
      // text; the same applies to the line and date fields.
      if (null != getItem(position).getDescription() && !getItem(position).getDescription().isEmpty()){

          // Non-breaking-space entities are turned into plain spaces before the HTML is rendered.
          holder.descriptionText.setText(Html.fromHtml(
                  getItem(position).getDescription().replace("&nbsp;", " ")
          ));
      } else {
          holder.descriptionText.setText("");
      }
      // The line code, set from the record name in doAsyncWork, is resolved to a line; an unknown
      // code leaves the name blank and reports the item as JSON to Crashlytics.
      TNLine line = TNDataManager.Companion.getInstance().getLineFromCode(getItem(position).getLine());
      if (null != line) {
        holder.lineNameText.setText(line.getDescription());
      } else {
            holder.lineNameText.setText("");
            try {
                FirebaseCrashlytics.getInstance().recordException(new Exception(new Gson().toJson(getItem(position))));
            } catch (Exception e) {
                // Failures while reporting to Crashlytics are ignored.
            }
        }

      if (null != getItem(position).getDate()) {
        // Long date format of the default locale, with the hour formatted separately by TNUtils.
        DateFormat df = DateFormat.getDateInstance(DateFormat.LONG);
        String date = df.format(getItem(position).getDate());
        String hour = TNUtils.formatHour(getItem(position).getDate());
        holder.dateText.setText(date);
        holder.hourText.setText(hour);
      } else {
        holder.dateText.setText("");
        holder.hourText.setText("");
      }

      switch (getItem(position).getAlertLevel()) {
        case NORMAL:
          holder.statusImage.setImageResource(R.drawable.dir_ok);
          break;
        case WARNING:
          holder.statusImage.setImageResource(R.drawable.dir_warning);
          break;
        case INFO:
          holder.statusImage.setImageResource(R.drawable.dir_info);
          break;
        case ALERT:
          holder.statusImage.setImageResource(R.drawable.dir_critic);
          break;
        default:
          // Resource id 0 clears the image, so a recycled row does not keep the previous icon.
          holder.statusImage.setImageResource(0);
          break;
      }

      return view;

    }

    public final class AlertViewHolder {

      public TextView dateText;

      public TextView hourText;

      public TextView lineNameText;

      public TextView descriptionText;

      public ImageView statusImage;

    }

  }

}
