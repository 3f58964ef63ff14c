// Stand-in for com.google.android.gms.analytics.ecommerce.ProductAction of the legacy Google
// Analytics SDK (play-services-analytics), which no registry serves. Collects the enhanced
// e-commerce fields that HitBuilders.EventBuilder.setProductAction adds to a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {

    public static final String ACTION_PURCHASE = "purchase";

    private final Map<String, String> fields = new HashMap<>();

    public ProductAction(String action) {
        fields.put("&pa", action);
    }

    public ProductAction setTransactionId(String transactionId) {
        fields.put("&ti", transactionId);
        return this;
    }

    public ProductAction setTransactionAffiliation(String affiliation) {
        fields.put("&ta", affiliation);
        return this;
    }

    public ProductAction setTransactionRevenue(double revenue) {
        fields.put("&tr", Double.toString(revenue));
        return this;
    }

    /** The fields of this action, as they go into a hit. */
    public Map<String, String> build() {
        return new HashMap<>(fields);
    }
}
