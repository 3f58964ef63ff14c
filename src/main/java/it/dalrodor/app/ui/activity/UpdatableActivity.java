package it.dalrodor.app.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import it.dalrodor.app.interfaces.TNUpdater;

/**
 * Base of the legacy screens whose pages ask the screen to reload their data: the screen is the
 * TNUpdater that its pages call, and it tells the registered listeners when new data arrives.
 */
@Deprecated
public abstract class UpdatableActivity extends AppCompatActivity implements TNUpdater {

    /** Called by a page that wants the shown data reloaded; subclasses start the reload. */
    @Override
    public void requestUpdate(Object sender) {
    }
}
