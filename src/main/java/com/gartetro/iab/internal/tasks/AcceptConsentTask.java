package com.gartetro.iab.internal.tasks;

import android.content.Context;
import android.util.Log;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.internal.client.ConsentClient;
import com.gartetro.iab.internal.data.ConsentUrlBuilder;
import com.gartetro.iab.internal.tasks.manager.TaskManager;
import com.gartetro.iab.storage.CMPStorage;

/**
 * Accepts the default consent without UI: loads the consent page with action "accept" in a hidden
 * WebView and saves the preferences it expresses. On error the ACCEPT task stays pending, so the
 * next initialize tries again.
 */
public class AcceptConsentTask implements TaskManager.Task {

    public final Context context;
    public final GartetroCMPConfig config;
    public final CMPStorage storage;

    public AcceptConsentTask(Context context, GartetroCMPConfig config, CMPStorage storage) {
        this.context = context;
        this.config = config;
        this.storage = storage;
    }

    @Override
    public void run(final Runnable done) {
        // The third argument selects the page action. "accept" makes the page express consent with
        // no user input.
        String url = new ConsentUrlBuilder().buildUrl(config, storage, "accept");
        new ConsentClient(context, config).get(url, new ConsentClient.Callback() {
            @Override
            public void receivedConsent(String jsonPreferences) {
                // The timestamp is taken when the preferences arrive, not when the task was
                // queued.
                GartetroCMP.saveConsent(jsonPreferences, System.currentTimeMillis());
                done.run();
            }

            @Override
            public void onError(String description) {
                Log.d(GartetroCMP.TAG, "accept consent failed: " + description);
                // done must run on both paths, or TaskManager never starts the next task.
                done.run();
            }
        });
    }
}
