/*
 * Lets a page receive the tab holder it reports scrolling to.
 */
package eu.zentetix.android.chlib;

public interface MIAScrollInterface
{
    public void setScrollTabHolder(MIAScrollTabHolder scrollTabHolder);
}
