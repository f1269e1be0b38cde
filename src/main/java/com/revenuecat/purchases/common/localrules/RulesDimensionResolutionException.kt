/*
 * Errors that dimension resolution reports inside a failed Result; each subtype builds its message
 * from its own fields.
 */
package com.revenuecat.purchases.common.localrules

internal sealed class RulesDimensionResolutionException(message: String) : Exception(message) {
    class AppUserChanged : RulesDimensionResolutionException(
        "the app user changed while dimensions were being collected",
    )

    /**
     * Holds the dimension path that two sources both supplied.
     */
    data class ConflictingDimension(
        val path: String,
    ) : RulesDimensionResolutionException("two dimension sources supplied '$path'")

    data class ProviderFailed(
        val providerName: String,
        val reason: String,
    ) : RulesDimensionResolutionException("dimension provider '$providerName' failed: $reason")
}
