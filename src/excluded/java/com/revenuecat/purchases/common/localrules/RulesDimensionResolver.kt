/*
 * Builds a dimension snapshot for one moment and one app user: each provider, in list order, gives
 * its values for the same time, and then the custom values are added. Every failure comes back as
 * a failed Result rather than as a thrown exception.
 */
package com.revenuecat.purchases.common.localrules

import com.revenuecat.purchases.common.DateProvider
import com.revenuecat.purchases.common.DefaultDateProvider
import com.revenuecat.purchases.rules.Value
import java.util.concurrent.CancellationException

/**
 * Collects locally available dimensions and verifies that the app user did not change meanwhile.
 */
internal class RulesDimensionResolver(
    private val providers: List<RulesDimensionProvider>,
    private val currentAppUserId: () -> String,
    private val dateProvider: DateProvider = DefaultDateProvider(),
) {
    @Suppress("ReturnCount")
    suspend fun snapshot(
        customDimensions: Map<String, RulesDimensionValue> = emptyMap(),
    ): Result<RulesDimensionSnapshot> {
        // Read before any provider runs, so that a user switch during the suspending calls can be
        // caught at the end.
        val originalAppUserId = currentAppUserId()
        val evaluatedAt = dateProvider.now
        val dimensions = mutableMapOf<String, Value>("evaluated_at" to Value.IntValue(evaluatedAt.time))

        providers.forEach { provider ->
            val providerValues = try {
                provider.dimensions(evaluatedAt)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                return Result.failure(
                    RulesDimensionResolutionException.ProviderFailed(
                        providerName = provider.name,
                        reason = error.message ?: error.toString(),
                    ),
                )
            }

            addRootDimensions(dimensions, providerValues)?.let { return Result.failure(it) }
        }

        addNestedDimensions(dimensions, root = "custom", values = customDimensions)
            ?.let { return Result.failure(it) }

        // If the id differs, the collected values may belong to the other user, so the snapshot is
        // dropped.
        if (currentAppUserId() != originalAppUserId) {
            return Result.failure(RulesDimensionResolutionException.AppUserChanged())
        }

        return Result.success(
            RulesDimensionSnapshot(
                dimensions = dimensions,
                evaluatedAt = evaluatedAt,
            ),
        )
    }
}
