/*
 * Takes a scroll height to apply, and scroll notifications from pages by position.
 */
package eu.zentetix.android.chlib;

public interface MIAScrollTabHolder
{
	void adjustScroll(int scrollHeight);

	void onScroll(MIAScrollableView view, int pos);
}
