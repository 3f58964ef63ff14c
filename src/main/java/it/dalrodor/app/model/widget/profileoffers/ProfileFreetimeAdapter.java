/*
 * Shows free-time news items as rows, each with a small image loaded by Picasso, a title and an
 * end date in medium date format. The adapter owns its list and fills it only through updateItems,
 * which treats null as no items. onCreateViewHolder inflates a news row and onBindViewHolder fills
 * it from the item at the same position.
 */
package it.dalrodor.app.model.widget.profileoffers;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import it.dalrodor.app.R;
import it.dalrodor.app.model.TNFreeTimeNews;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class ProfileFreetimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final ArrayList<TNFreeTimeNews> items;

  /**
   * A null argument is accepted and yields an empty list, so getItemCount returns zero.
   */
  public ProfileFreetimeAdapter(@Nullable ArrayList<TNFreeTimeNews> generalHomeNews) {
    this.items = new ArrayList<>();
    updateItems(generalHomeNews);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new ProfileFreetimeViewHolder(inflater.inflate(R.layout.item__new_home_news, parent, false));
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final ProfileFreetimeViewHolder viewHolder = (ProfileFreetimeViewHolder) holder;
    final TNFreeTimeNews textGeneralNews = items.get(position);
    final View itemView = viewHolder.itemView;
    // Picasso loads the image off the main thread and sets it into the view once ready; the null
    // passed to into means no completion callback.
    final RequestCreator request = Picasso.with(itemView.getContext()).load(textGeneralNews.getSmallImage());
    request.into((ImageView) itemView.findViewById(R.id.iv__news), null);
    final TextView titleView = (TextView) itemView.findViewById(R.id.tv__title);
    titleView.setText(textGeneralNews.getTitle());
    final TextView dateView = (TextView) itemView.findViewById(R.id.tv__date);
    // The row shows the item's end date, formatted with the default locale's medium date style.
    dateView.setText(SimpleDateFormat.getDateInstance(DateFormat.MEDIUM).format(textGeneralNews.getEndDate()));
    viewHolder.itemView.setOnClickListener(v -> {
    });
  }

  /**
   * Clears before copying, so a null argument empties the list instead of keeping old items; the
   * RecyclerView is not notified here.
   */
  public void updateItems(@Nullable ArrayList<TNFreeTimeNews> items) {
    this.items.clear();
    if (items != null) this.items.addAll(items);
  }
}
