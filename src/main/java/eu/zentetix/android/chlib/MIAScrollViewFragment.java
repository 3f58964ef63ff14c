/*
 * Scroll-view tab page that reports its scroll events to the tab holder and lets the holder set
 * its scroll offset relative to the header height.
 */
package eu.zentetix.android.chlib;

import android.view.ViewTreeObserver;

public abstract class MIAScrollViewFragment extends MIAScrollTabHolderFragment implements MIAScrollableView,
		ViewTreeObserver.OnScrollChangedListener, MIAScrollViewListener
{
	protected MIAObservableScrollView scrollView;

	@Override
	public int getScrollY()
	{
		return scrollView.getScrollY();
	}


	@Override
	public void adjustScroll(final int scrollHeight)
	{
		// a zero request is ignored while already scrolled past the header
		if (scrollHeight == 0 && scrollView.getScrollY() > mHeaderHeight) {
			return;
		}

		// The target offset is the header height minus scrollHeight: a header of 300 and a
		// scrollHeight of 100 scroll to y 200.
		scrollView.scrollTo(scrollView.getScrollX(), -scrollHeight + mHeaderHeight);

	}

	@Override
	public void onScroll(MIAScrollableView view, int position)
	{
	}


	@Override
	public void onScrollChanged(MIAObservableScrollView who, int l, int t, int oldl, int oldt)
	{
		// Each scroll change reports only this page and its position; the holder reads the offset
		// through getScrollY.
		if (mScrollTabHolder != null) {
		    mScrollTabHolder.onScroll(this, mPosition);
        }
	}

	@Override
	public void onScrollChanged()
	{
	}
}
