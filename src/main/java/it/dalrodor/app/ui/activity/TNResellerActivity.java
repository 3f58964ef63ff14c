/*
 * Lists the resellers of one station. onCreate parses ARG_STATION from the Intent and asks
 * StationHelper's shared instance for the resellers matching the station's mir code. It hands that
 * list to a ResellerAdapter inside a vertical RecyclerView. The adapter inflates item__reseller
 * rows and caches their views in ResellerViewHolder. onBindViewHolder then turns each reseller's
 * raw fields into display text: a joined address, a phone number with an N/A fallback, a
 * capitalised closing text and a compact timetable.
 */
package it.dalrodor.app.ui.activity;

import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import it.dalrodor.app.R;
import it.dalrodor.app.app.BaseActivity;
import it.dalrodor.app.helper.StationHelper;
import it.dalrodor.app.model.TNReseller;
import it.dalrodor.app.model.TNStation;

import java.util.ArrayList;

public class TNResellerActivity extends BaseActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__reseller);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getDelegate().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.default_elevation));

		final TNStation station = new Gson().fromJson(getIntent().getStringExtra("ARG_STATION"), TNStation.class);
		RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv__reseller);
		// A LinearLayoutManager with default settings stacks the rows vertically.
		recyclerView.setLayoutManager(new LinearLayoutManager(this));

		ArrayList<TNReseller> resellers = StationHelper.Holder.getInstance().getResellers(station.getMirCode());
		recyclerView.setAdapter(new ResellerAdapter(resellers));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;

			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * The five TextViews are looked up once per inflated row, not on every bind.
	 */
	final class ResellerViewHolder extends RecyclerView.ViewHolder {
		public TextView addressView, nameView, closedView, phoneView, timetableView;

		public ResellerViewHolder(View v) {
			super(v);
			addressView = (TextView) v.findViewById(R.id.tv__reseller_address);
			nameView = (TextView) v.findViewById(R.id.tv__reseller_name);
			closedView = (TextView) v.findViewById(R.id.tv__reseller_closed);
			phoneView = (TextView) v.findViewById(R.id.tv__reseller_telephone);
			timetableView = (TextView) v.findViewById(R.id.tv__reseller_timetable);
		}
	}

	/**
	 * Keeps the list it is given and reads it on every count and bind.
	 */
	final class ResellerAdapter extends RecyclerView.Adapter<ResellerViewHolder> {
		private final ArrayList<TNReseller> resellers;

		public ResellerAdapter(ArrayList<TNReseller> resellers) {
			this.resellers = resellers;
		}

		@Override
		public final int getItemCount() {
			// A null list counts as empty, so the RecyclerView shows no rows.
			return resellers == null ? 0 : resellers.size();
		}

		@Override
		public final ResellerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			View rootView = inflater.inflate(R.layout.item__reseller, parent, false);
			return new ResellerViewHolder(rootView);
		}

		@Override
		public final void onBindViewHolder(ResellerViewHolder holder, int position) {
			TNReseller reseller = resellers.get(position);

			// Each non-empty part except the province is followed by a space. For example, "Via
			// Roma 1", "Pavia" and "PV" give "Via Roma 1 Pavia PV". Without a province the text
			// ends in a space.
			String address = "";
			if (reseller.getAddress() != null && !reseller.getAddress().isEmpty()) {
				address += reseller.getAddress() + " ";
			}

			if (reseller.getComune() != null && !reseller.getComune().isEmpty()) {
				address += reseller.getComune() + " ";
			}

			if (reseller.getProvincia() != null && !reseller.getProvincia().isEmpty()) {
				address += reseller.getProvincia();
			}

			holder.nameView.setText(reseller.getName());
			holder.addressView.setText(address);

			String phone = reseller.getTelephoneNumber();
			// A null or empty number is shown as N/A inside the phone pattern.
			if (phone == null || phone.isEmpty()) phone = "N/A";

			holder.phoneView.setText(getString(R.string.reseller_phone_pattern, phone));

			String closed = reseller.getChiusura();
			// Non-empty text is lowercased and then each word is capitalised, so "LUNEDI MATTINA"
			// becomes "Lunedi Mattina". Null or empty text is passed through as is.
			holder.closedView.setText(!org.apache.commons.lang3.StringUtils.isEmpty(closed) ? org.apache.commons.text.WordUtils.capitalize(closed.toLowerCase()) : closed);

			// Used as the base string; a null morning start is treated as empty.
			String timetable = reseller.getAmFrom();
			if (timetable == null) timetable = "";

			// The middle segment is added only when both the morning end and the afternoon start
			// are present. For example, 8:00, 12:30, 15:00 and 19:00 give "8:00 / 12:30 - 15:00 /
			// 19:00".
			if (reseller.getAmTo() != null && !reseller.getAmTo().isEmpty() && reseller.getPmFrom() != null && !reseller.getPmFrom().isEmpty()) {
				timetable = timetable.concat(" / " + reseller.getAmTo() + " - " + reseller.getPmFrom());
			}

			if (reseller.getPmTo() != null && !reseller.getPmTo().isEmpty()) {
				timetable = timetable.concat(" / " + reseller.getPmTo());
			}

			// Any <br/> markup inside the fields is shown as ": ".
			timetable = timetable.replace("<br/>", ": ");
			holder.timetableView.setText(timetable);
		}
	}
}
