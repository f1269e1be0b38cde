// Stand-in for RevenueCat's EntitlementInfo: an entitlement known by its identifier.
package com.revenuecat.purchases;

public final class EntitlementInfo {
    private final String identifier;

    EntitlementInfo(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
