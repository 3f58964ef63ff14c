package it.dalrodor.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import it.dalrodor.app.R;
import it.dalrodor.app.app.TNActivity;
import it.dalrodor.app.helper.TNBookmarkManager;
import it.dalrodor.app.ui.fragments.search.SearchLineFragment;

public class TNTrafficActivity extends TNActivity {

    public ViewPager pager;

    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity__traffic);

        Toolbar toolbar = findViewById(it.lanrotor.buyUserCard.R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pager = findViewById(R.id.vp__pager);
        // The adapter is cleared before the new one is set, so a pager restored with this activity
        // drops any old adapter first.
        pager.setAdapter(null);
        pager.setAdapter(new TrafficPagerAdapter(getSupportFragmentManager()));

        ViewCompat.setElevation(toolbar, getResources().getDimension(R.dimen.default_elevation));
    }

    public boolean onOptionsItemSelected(final MenuItem item) {

        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        // Bookmarks are synced on every pause, before the superclass pause runs.
        TNBookmarkManager.Companion.getInstance().sync(TNTrafficActivity.this);
        super.onPause();
    }

    public final class TrafficPagerAdapter extends FragmentStatePagerAdapter {
        public TrafficPagerAdapter(final FragmentManager fragmentManager) {
            // Only the visible page is moved to RESUMED; other pages stop at STARTED.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        /**
         * Left empty so saved fragment state is never restored; the single page is always created
         * fresh.
         */
        public final void restoreState(final Parcelable parcelable, final ClassLoader classLoader) {
        }

        /**
         * Only the lines page is shown, so getPageTitle's case 1 is never reached.
         */
        public final int getCount() {
            return 1;
        }

        public final Fragment getItem(final int position) {
            return new SearchLineFragment();
        }

        public final CharSequence getPageTitle(final int i) {
            switch (i) {
                case 0:
                    return TNTrafficActivity.this.getString(R.string.tab__traffic_lines);
                case 1:
                    return TNTrafficActivity.this.getString(R.string.tab__traffic_map);
                default:
                    return null;
            }
        }
    }
}
