/*
 * Shows train solutions as rows, each with a station label, train code, departure and arrival
 * times, a train type icon and a delay, and opens SolutionsActivity for that train when a row is
 * tapped. The constructor and updateTrains copy the given solutions into a list the adapter owns,
 * then sort it by departure so that trains already gone come after those still to leave.
 * onCreateViewHolder inflates a row and onBindViewHolder fills it from the solution at the same
 * position in that sorted list. updateTrains does not itself tell the RecyclerView that the data
 * changed.
 */
package it.dalrodor.app.model.widget.hometrains;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import it.dalrodor.app.R;
import it.dalrodor.app.AlarmUtils;
import it.dalrodor.app.helper.DelayHelper;
import it.dalrodor.app.model.TNSolution;
import it.dalrodor.app.model.compact.TNTrainCompact;
import it.dalrodor.app.ui.activity.SolutionsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public final class M53TrainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Fixed at construction; it picks whether each row names the arrival or the departure station.
   */
  private final boolean arrivalMode;
  /**
   * Indexed by getItemCount and onBindViewHolder, so adapter positions follow the sorted order
   * from updateTrains.
   */
  private ArrayList<TNSolution> trains;

  public M53TrainAdapter(@NonNull ArrayList<TNSolution> trains, boolean arrivalMode) {
    this.arrivalMode = arrivalMode;
    // Created empty first because updateTrains clears and refills this list rather than replacing
    // it.
    this.trains = new ArrayList<>();
    updateTrains(trains);
  }

  @Override public int getItemCount() {
    return trains.size();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new M53TrainsViewHolder(inflater.inflate(R.layout.item__m53_train, parent, false));
  }

  /**
   * Each solution needs at least one element in getAllTrains and in getJourneys, because get(0) on
   * an empty list throws; the first train supplies the code, the icon and the id used on click.
   */
  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final TNSolution solution = trains.get(position);
    // This cast holds because onCreateViewHolder only ever returns M53TrainsViewHolder.
    final M53TrainsViewHolder viewHolder = (M53TrainsViewHolder) holder;
    final View itemView = viewHolder.itemView;

    final TextView stationView = (TextView) itemView.findViewById(R.id.tv__departure_station);
    final Context context = itemView.getContext();
    // In arrival mode the destination is shown, otherwise the origin
    if (arrivalMode) {
      stationView.setText(context.getString(R.string.to_mpx_pattern, solution.getArrivalStation().getName()));
    } else {
      stationView.setText(context.getString(R.string.from_mpx_pattern, solution.getDepartureStation().getName()));
    }

    final TextView trainCodeView = (TextView) itemView.findViewById(R.id.tv__train_code);
    trainCodeView.setText(((TNTrainCompact) solution.getAllTrains().get(0)).getTrainCode());
    final TextView arrivalTimeView = (TextView) itemView.findViewById(R.id.tv__arrival_time);
    arrivalTimeView.setText(AlarmUtils.formatTime(solution.getArrivalTime()));
    final TextView departureTimeView = (TextView) itemView.findViewById(R.id.tv__departure_time);
    departureTimeView.setText(AlarmUtils.formatTime(solution.getDepartureTime()));
    final ImageView trainTypeView = (ImageView) itemView.findViewById(R.id.iv__train_type);
    trainTypeView.setImageResource(((TNTrainCompact) solution.getAllTrains().get(0)).getTrainTypeIcon());

    // The listener captures this row's solution, and each bind replaces it, so a recycled row
    // opens the train it currently shows. The bundle carries the departure calendar, both station
    // names and the first train's transport code, with the theme flag added as a separate extra.
    itemView.setOnClickListener(view -> {
      final Context viewContext = view.getContext();
      final Calendar startDate = solution.getDepartureCalendar();
      final String from = solution.getDepartureStation().getName();
      final String to = solution.getArrivalStation().getName();
      final String trainId = ((TNTrainCompact) solution.getAllTrains().get(0)).getCodiceTrasporto();
      final Bundle bundle = new Bundle();
      bundle.putSerializable("ARG_DATE_1", startDate);
      bundle.putString("ARG_FROM", from);
      bundle.putString("ARG_TRAIN_ID", trainId);
      bundle.putString("ARG_TO", to);
      bundle.putInt("ARG_TRIP_TYPE", 0);
      bundle.putBoolean("ARG_DIRECT_SEARCH", true);
      final Intent intent = new Intent(viewContext, SolutionsActivity.class);
      intent.putExtras(bundle);
      intent.putExtra("ARG_RED_THEME", true);
      view.getContext().startActivity(intent);
    });

    // The delay view is filled only when the first journey is not null; DelayHelper gets the
    // train's real-time flag, delay, status and status text.
    final TNSolution.TNJourney journey = (TNSolution.TNJourney) solution.getJourneys().get(0);
    if (journey != null) {
      final TextView delayView = (TextView) itemView.findViewById(R.id.tv__delay);
      final TNTrainCompact train = journey.getTrain();
      DelayHelper.showDelay(delayView, train.isRealTime(), train.getDelay(), train.getStatus(), train.getStatusDescription());
    }
  }

  /**
   * Replaces the whole contents: clear, copy, then sort, so passing the same solutions twice
   * yields the same order.
   */
  public void updateTrains(ArrayList<TNSolution> trains) {
    this.trains.clear();
    this.trains.addAll(trains);
    // Trains that already left are ordered as if they ran a day later
    Collections.sort(this.trains, (localTrain, localTrain1) -> {
      Calendar arrivalCal1 = localTrain.getDepartureCalendar();
      Calendar arrivalCal2 = localTrain1.getDepartureCalendar();

      final Calendar now = Calendar.getInstance();
      // Example: at 18:00, departures of 17:30 and 19:00 compare as 17:30 next day against 19:00
      // today, so the 19:00 train sorts first.
      if (arrivalCal1.before(now)) arrivalCal1.add(Calendar.HOUR, 24);
      if (arrivalCal2.before(now)) arrivalCal2.add(Calendar.HOUR, 24);
      return arrivalCal1.compareTo(arrivalCal2);
    });
  }
}
