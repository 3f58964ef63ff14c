// Stand-in for com.microsoft.clarity.Clarity of the Microsoft Clarity SDK (session analytics; not served
// by any registry): initialize accepts the configuration and starts nothing; no session data is captured
// or sent.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private Clarity() {
    }

    public static boolean initialize(Context context, ClarityConfig clarityConfig) {
        return true;
    }
}
