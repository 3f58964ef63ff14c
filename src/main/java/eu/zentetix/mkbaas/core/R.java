package eu.zentetix.mkbaas.core;

/**
 * Resource identifiers used by the SDK.
 */
public final class R {
    private R(){}
    public static final class raw {
        private raw() {
        }

        public static final int baaskeystore = 2131951619;
    }
    public static final class string {
        private string() {
        }

        public static final int com_crashlytics_android_build_id = 2132018662;
    }
}
