/*
 * Pairs with TNUpdater: a listener receives its updater, then onUpdate calls.
 */
package it.dalrodor.app.interfaces;

@Deprecated
public interface TNUpdateListener {
    public void setUpdater(TNUpdater updater);
    public void onUpdate(Object sender);
}
