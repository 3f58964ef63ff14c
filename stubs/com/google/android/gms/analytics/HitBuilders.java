// Stand-in for com.google.android.gms.analytics.HitBuilders of the legacy Google Analytics SDK
// (play-services-analytics), which no registry serves. The builders collect Measurement Protocol
// fields into the map that Tracker.send takes.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {

    protected static class HitBuilder<T extends HitBuilder<T>> {

        private final Map<String, String> fields = new HashMap<>();

        @SuppressWarnings("unchecked")
        public final T set(String paramName, String paramValue) {
            fields.put(paramName, paramValue);
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        /**
         * The stub copies the action's fields at once, so later changes to the action are lost and
         * a second action merges with the first; the SDK keeps one action and reads it in build.
         */
        public EventBuilder setProductAction(ProductAction action) {
            for (Map.Entry<String, String> field : action.build().entrySet()) {
                set(field.getKey(), field.getValue());
            }
            return this;
        }
    }

    public static class TimingBuilder extends HitBuilder<TimingBuilder> {

        public TimingBuilder() {
            set("&t", "timing");
        }

        public TimingBuilder setCategory(String category) {
            return set("&utc", category);
        }

        public TimingBuilder setVariable(String variable) {
            return set("&utv", variable);
        }

        public TimingBuilder setLabel(String label) {
            return set("&utl", label);
        }

        public TimingBuilder setValue(long value) {
            return set("&utt", Long.toString(value));
        }
    }
}
