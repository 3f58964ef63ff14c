package it.dalrodor.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dagger.hilt.android.AndroidEntryPoint;

import it.dalrodor.app.R;
import it.dalrodor.app.interfaces.TNUpdateListener;
import it.dalrodor.app.interfaces.TNUpdater;
import it.dalrodor.app.ui.fragment.TNEmptyFragment;
import it.dalrodor.app.ui.fragments.solution.SolutionDetailFragment;
import it.lanrotor.repository.services.hafas.models.HafasSolution;

import java.util.ArrayList;

/**
 * Defines a screen that shows the details of a travel solution.
 */
@Deprecated
@AndroidEntryPoint
public class TNTrainDetailActivity extends Hilt_TNTrainDetailActivity {

    public SwipeRefreshLayout swipeRefresh;
    public HafasSolution solution;
    public int currentPage = 0;
    public SolutionDetailFragment detailFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__trip_planner);

        // disable pull-to-refresh
        swipeRefresh = findViewById(R.id.swipe_container);
        // The layout has a refresh container, but pull-to-refresh is turned off. Updates come
        // through requestUpdate.
        swipeRefresh.setEnabled(false);



        // Loading starts before the placeholder is committed; the placeholder fills the container
        // until loaded content replaces it.
        new LoadSolutionsTask(this).execute();


        // show the loading placeholder fragment
        TNEmptyFragment fragment = TNEmptyFragment.newInstance(R.layout.default_placeholder_loading);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }



    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Back is triggered, but the event still falls through to super rather than returning
            // true.
            TNTrainDetailActivity.this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the provided Fragment on the screen, adding it to the back stack.
     *
     * - [fragment]: The fragment to be shown.
     */
    public void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }



    @Override
    public void requestUpdate(final Object object) {
        // The superclass handles the request first, then listeners receive the list.
        super.requestUpdate(object);

        // The list holds one item when the object is a HafasSolution, and is empty otherwise. Null
        // listeners in the shared list are skipped.
        ArrayList<HafasSolution> solutionIds = new ArrayList<>();
        if (object instanceof HafasSolution) solutionIds.add((HafasSolution) object);
        for (TNUpdateListener listener : TNUpdater.updateListeners)
            if (listener != null) listener.onUpdate(solutionIds);
        // get current page
        if (detailFragment != null) {
            // The current page is saved before reloading so the reloaded detail can return to the
            // same page.
            currentPage = detailFragment.getCurrentPage();
        }

        new LoadSolutionsTask(this).execute();
    }

    @Override
    public void addListener(final TNUpdateListener callback) {
        // Listeners go into a static shared list and are never removed here, so they outlive this
        // activity.
        TNUpdater.updateListeners.add(callback);
    }
}
