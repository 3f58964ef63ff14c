/*
 * Runs the train lookup on a background thread and hands the result to onPostExecute on the main
 * thread, which swaps the content of fragment_container. The activity is held weakly. On success
 * the task stores the solution and the new fragment in the activity's solution and detailFragment
 * fields.
 */
package it.dalrodor.app.ui.activity;

import android.os.AsyncTask;

import it.dalrodor.app.R;
import it.dalrodor.app.app.TNApplication;
import it.dalrodor.app.ui.fragment.TNEmptyFragment;
import it.dalrodor.app.ui.fragments.solution.SolutionDetailFragment;
import it.dalrodor.app.utils.TNUtils;
import it.lanrotor.repository.services.hafas.models.HafasSolution;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads the journey of the train named by the activity's ARG_TRAIN_ID extra and shows it in a
 * SolutionDetailFragment, on the page that was shown before (currentPage). The first solution with
 * an arrival station is used; with none, or on any failure, the error placeholder is shown.
 */
@Deprecated
public class LoadSolutionsTask extends AsyncTask<Void, Void, HafasSolution> {

    /**
     * A weak reference lets the activity be collected if it is destroyed before the request ends,
     * and onPostExecute then does nothing.
     */
    private final WeakReference<TNTrainDetailActivity> activityReference;
    private final String trainId;

    public LoadSolutionsTask(TNTrainDetailActivity activity) {
        this.activityReference = new WeakReference<>(activity);
        this.trainId = activity.getIntent().getStringExtra("ARG_TRAIN_ID");
    }

    @Override
    protected HafasSolution doInBackground(Void... voids) {
        try {
            // execute() blocks, which is why this runs in doInBackground. body() is null for an
            // unsuccessful response, which the next line handles.
            ArrayList<HafasSolution> solutions = TNApplication.instance.getRestInterface()
                    .getSolutionByTrain(trainId, TNUtils.INSTANCE.getAppLanguageParam()).execute().body();
            if (solutions == null) return null;
            // For example, with [no arrival station, arrival station A], the second solution is
            // returned.
            for (HafasSolution solution : solutions) {
                if (solution.getArrivalStation() != null) return solution;
            }
        } catch (Exception ignore) {
        }
        return null;
    }

    @Override
    protected void onPostExecute(HafasSolution solution) {
        TNTrainDetailActivity activity = activityReference.get();
        // Committing a transaction after the state is saved would throw, so a late result is
        // dropped instead.
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) return;

        if (solution == null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, TNEmptyFragment.newInstance(R.layout.default_placeholder_error))
                    .commit();
            return;
        }

        activity.solution = solution;
        SolutionDetailFragment fragment = SolutionDetailFragment.Companion.newInstance(
                solution, activity.currentPage, 0, 0, trainId, 0, "", false);
        String station = activity.getIntent().getStringExtra("ARG_STATION");
        // The station extra is passed on to the fragment only when it is present.
        if (station != null && fragment.getArguments() != null) {
            fragment.getArguments().putString("ARG_STATION", station);
        }
        fragment.setUpdater(activity);
        activity.detailFragment = fragment;
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
