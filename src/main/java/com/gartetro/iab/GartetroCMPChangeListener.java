package com.gartetro.iab;

/**
 * Told each time a consent is saved (see GartetroCMP.registerChangeListener).
 */
public interface GartetroCMPChangeListener {

    /**
     * Takes no arguments, so the new consent has to be read back from storage.
     */
    void onConsentChanged();
}
