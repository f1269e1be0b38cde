package suppress

import java.lang.reflect.Method

/**
 * Looks up [Throwable]'s `addSuppressed(Throwable)` method by reflection.
 */
object ThrowableMethods {
    /**
     * `addSuppressed(Throwable)` method object, or null if [Throwable] has none.
     */
    @JvmField
    val addSuppressedMethod: Method? = Throwable::class.java.methods
        .find { it.name == "addSuppressed" && it.parameterTypes.size == 1 && it.parameterTypes[0] == Throwable::class.java }

    /**
     * Runs once on first access to the object, after addSuppressedMethod is set, because
     * initialisers run in source order.
     */
    init {
        // getSuppressed is looked up as well, but the result is not kept.
        Throwable::class.java.methods
            .find { it.name == "getSuppressed" }
    }
}
