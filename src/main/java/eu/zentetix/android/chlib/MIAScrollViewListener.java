/*
 * Callback for scroll changes, given the new and previous x and y offsets.
 */
package eu.zentetix.android.chlib;

public interface MIAScrollViewListener
{
	void onScrollChanged(MIAObservableScrollView scrollView,
                         int  x, int y, int oldx, int oldy);

}
