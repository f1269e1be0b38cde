/*
 * Immutable value holding two longs and a Set, with equals, hashCode and toString covering all
 * three fields; flags must be non-null because equals and hashCode call it.
 */
package app.scheduling;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ConfigValue)) {
            return false;
        } else {
            ConfigValue that = (ConfigValue)o;
            return this.delta == that.delta && this.maxAllowedDelay == that.maxAllowedDelay && this.flags.equals(that.flags);
        }
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Folds each long into an int by xoring its high and low 32 bits, the same way
        // Long.hashCode does.
        int h = (int)(this.delta ^ this.delta >>> 32);
        // Each step xors the next field's hash into the running result times 1000003, starting
        // from 1; with delta=1 the first step gives 1 ^ 1000003 = 1000002.
        int acc = result * 1000003;
        result = h ^ acc;
        acc = result * 1000003;
        h = (int)(this.maxAllowedDelay ^ this.maxAllowedDelay >>> 32);
        result = h ^ acc;
        h = result * 1000003;
        result = this.flags.hashCode();
        return h ^ result;
    }

    @Override
    public final String toString() {
        return "ConfigValue{delta=" + this.delta + ", maxAllowedDelay=" + this.maxAllowedDelay + ", flags=" + this.flags + "}";
    }
}
