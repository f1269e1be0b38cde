package com.revenuecat.purchases.ui.revenuecatui.checkpoints

import com.revenuecat.purchases.EntitlementInfo

/**
 * Represents an entitlement that has been obtained during a flow.
 *
 * @param entitlementInfo The EntitlementInfo associated with this entitlement.
 */
public class ObtainedEntitlement(
    public val entitlementInfo: EntitlementInfo,
) {
    /**
     * equals and hashCode both delegate to entitlementInfo, keeping them consistent in
     * FlowResult's set; EntitlementInfo equality decides which duplicates collapse.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObtainedEntitlement) return false
        return entitlementInfo == other.entitlementInfo
    }

    override fun hashCode(): Int = entitlementInfo.hashCode()

    override fun toString(): String = "ObtainedEntitlement(entitlementInfo=$entitlementInfo)"
}
