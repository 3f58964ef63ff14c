/*
 * Hosts three tabs (info, about and privacy) in a ViewPager with a SlidingTabLayout as the tab
 * strip. onCreate makes the toolbar the action bar with up navigation enabled. It then attaches a
 * PagerAdapter built on the support fragment manager and binds the tabs to the pager. The adapter
 * maps positions 0, 1 and 2 each to a fragment and a title string, so its two switches and its
 * count must change together.
 */
package it.dalrodor.app.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.support.v4.app.q;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.example.android.common.view.SlidingTabLayout;

import it.dalrodor.app.R;
import it.dalrodor.app.app.BaseActivity;
import it.dalrodor.app.ui.fragment.AboutFragment;
import it.dalrodor.app.ui.fragment.InfoFragment;
import it.dalrodor.app.ui.fragment.PrivacyFragment;

public class TNInfoActivity extends BaseActivity {
	private ViewPager pager;
	private PagerAdapter adapter;
	private SlidingTabLayout tabs;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity__expo);

		setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

		ActionBar ab = getDelegate().getSupportActionBar();
		ab.setDisplayHomeAsUpEnabled(true);

		pager = (ViewPager) findViewById(R.id.pager);
		tabs = (SlidingTabLayout) findViewById(R.id.tabs);

		// Every tab gets an equal share of the strip width.
		tabs.setDistributeEvenly(true);

		adapter = new PagerAdapter(getSupportFragmentManager());

		pager.setAdapter(adapter);

		// The adapter must already be set at this point, since the tab strip takes its tabs and
		// titles from the pager.
		tabs.setViewPager(pager);
		ViewCompat.setElevation(tabs, getResources().getDimension(R.dimen.default_elevation));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * This is an inner, non-static class so getPageTitle can call the activity's getString.
	 */
	public final class PagerAdapter extends q {
		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public final Fragment getItem(int i) {
			switch (i) {
				case 0:
					return new InfoFragment();

				case 1:
					return new AboutFragment();

				case 2:
					return new PrivacyFragment();
			}

			return null;
		}

		@Override
		public final CharSequence getPageTitle(int position) {
			switch (position) {
				case 0:
					return getString(R.string.tab__info_info);

				case 1:
					return getString(R.string.tab__info_about);

				case 2:
					return getString(R.string.tab__info_privacy);
			}

			return null;
		}

		@Override
		public final int getCount() {
			return 3;
		}
	}
}
