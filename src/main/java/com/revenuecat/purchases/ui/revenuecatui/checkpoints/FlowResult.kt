package com.revenuecat.purchases.ui.revenuecatui.checkpoints

/**
 * Represents the result of a paywall flow.
 *
 * @property obtainedEntitlements Set of obtained entitlements.
 */
public class FlowResult(
    public val obtainedEntitlements: Set<ObtainedEntitlement>,
) {
    /**
     * Only the entitlement set is compared, so results with the same entitlements in any order are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlowResult) return false
        return obtainedEntitlements == other.obtainedEntitlements
    }

    override fun hashCode(): Int = obtainedEntitlements.hashCode()

    override fun toString(): String = "FlowResult(obtainedEntitlements=$obtainedEntitlements)"
}
