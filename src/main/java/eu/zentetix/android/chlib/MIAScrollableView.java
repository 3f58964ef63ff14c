/*
 * Exposes a page's current vertical scroll offset to whatever tracks it.
 */
package eu.zentetix.android.chlib;

public interface MIAScrollableView
{
	public int getScrollY();
}
