/*
 * Fragment base that inflates a shared layout with loading, error, no-content and content areas.
 * It starts background work as soon as its view is created, then shows one area according to the
 * result. Subclasses supply the work in doAsyncWork and the content layout in getContentLayoutID,
 * and they bind views in onAsyncSuccess. doBeforeAsync runs on the main thread first, and
 * redoAsyncWork repeats the cycle with redo set to true.
 */
package eu.zentetix.android.chlib;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import it.dalrodor.app.R;
import it.dalrodor.app.app.TNFragment;

public abstract class MIAAsyncFragment extends TNFragment
{
	protected View header;
	protected FrameLayout contentViewStub;
	protected View errorViewStub;

	protected View placeholderContainer;
	protected View loadingViewStub;
	protected View nocontentViewStub;
	public enum TNAsyncResult {
		RESULT_OK, RESULT_ERROR, RESULT_NO_CONTENT
	}

	/**
	 * Links the fragment hooks: the pre and post steps run on the main thread, and the work runs
	 * on a background thread.
	 */
	public final class AsyncWorkTask extends AsyncTask<Void, Void, TNAsyncResult>
	{
		public final boolean redo;

		public AsyncWorkTask(boolean redo)
		{
			this.redo = redo;
		}

		@Override
		public final void onPreExecute()
		{
			doBeforeAsync();
		};

		@Override
		public final TNAsyncResult doInBackground(Void... params)
		{
			return doAsyncWork(redo);
		};

		@Override
		public final void onPostExecute(TNAsyncResult result)
		{
			super.onPostExecute(result);
			// The result is dropped if the fragment has been detached or the work returned null,
			// so no view is updated once the fragment has left its activity.
			if (isAdded() && result != null)
			{
				doAfterAsyncWork(result);
			}
		}

	}

	public abstract TNAsyncResult doAsyncWork(boolean redo);

	public abstract void onAsyncSuccess(View contentView);

	public abstract int getContentLayoutID();

	public void doBeforeAsync()
	{
	};

	public void doAfterAsyncWork(TNAsyncResult result)
	{
		if (isAdded())
		{
			// The loading view is hidden for every result before one of the three areas is shown.
			loadingViewStub.setVisibility(View.GONE);
			switch (result)
			{

			case RESULT_ERROR:
				errorViewStub.setVisibility(View.VISIBLE);
				contentViewStub.setVisibility(View.GONE);
				nocontentViewStub.setVisibility(View.GONE);
				break;

			case RESULT_NO_CONTENT:
				nocontentViewStub.setVisibility(View.VISIBLE);
				contentViewStub.setVisibility(View.GONE);
				errorViewStub.setVisibility(View.GONE);
				break;

			case RESULT_OK:
				nocontentViewStub.setVisibility(View.GONE);
				errorViewStub.setVisibility(View.GONE);
				contentViewStub.setVisibility(View.VISIBLE);
				// Old content is cleared before inflating, so a redo replaces the layout instead
				// of stacking it. With attach set to true, inflate returns contentViewStub itself,
				// and that is what onAsyncSuccess receives.
				contentViewStub.removeAllViews();
				onAsyncSuccess(LayoutInflater.from(contentViewStub.getContext()).inflate(getContentLayoutID(), contentViewStub, true));
                break;
			}

		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.abstract_async_fragment, container, false);

		loadingViewStub = rootView.findViewById(R.id.view__loading_placeholder);
		errorViewStub = rootView.findViewById(R.id.view__error_placeholder);
        nocontentViewStub = rootView.findViewById(R.id.view__nocontent_placeholder);
		contentViewStub = rootView.findViewById(R.id.content);
		header = rootView.findViewById(R.id.view__header);
		placeholderContainer = rootView.findViewById(R.id.ll__placeholder_container);
		loadingViewStub.setVisibility(View.VISIBLE);
		new AsyncWorkTask(false).execute();

		return rootView;
	}

	public void redoAsyncWork() {
		new AsyncWorkTask(true).execute();
	}
}
