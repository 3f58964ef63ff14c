/*
 * Updater side of a deprecated listener scheme: requestUpdate and addListener.
 */
package it.dalrodor.app.interfaces;

import java.util.ArrayList;

@Deprecated
public interface TNUpdater {
    /**
     * Interface fields are implicitly static and final, so every implementation shares this single
     * list.
     */
    public ArrayList<TNUpdateListener> updateListeners = new ArrayList<>();

    public void requestUpdate(Object sender);
    public void addListener(TNUpdateListener listener);
}
