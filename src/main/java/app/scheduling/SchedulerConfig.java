/*
 * Computes retry delays per priority from a clock and a map of ConfigValue entries, with value
 * equality and toString over both fields. computeDelay grows the delay by powers of three from the
 * configured delta, then clamps it between the time left on the clock and maxAllowedDelay.
 */
package app.scheduling;

import java.util.HashMap;

public final class SchedulerConfig {
    public final v9.a_2 clock;
    public final HashMap<j9.d_2, ConfigValue> values;

    public SchedulerConfig(v9.a_2 clock, HashMap<j9.d_2, ConfigValue> values) {
        this.clock = clock;
        this.values = values;
    }

    /**
     * eventPriority must be a key in values, because get returns null for a missing key and
     * reading delta from it then throws.
     */
    public final long computeDelay(j9.d_2 eventPriority, long numAttempts, int totalAttempts) {
        long base = 2;
        long delta = numAttempts - this.clock.d();
        ConfigValue configValue = (ConfigValue)this.values.get(eventPriority);
        long value = configValue.delta;
        if (value > 1) {
            base = value;
        }

        // With totalAttempts of 1 the product is 0, the log is negative infinity and the ratio is
        // -0.0, so the multiplier is 1; with delta 30000 and totalAttempts of 2,
        // ln(10000)/ln(30000) is about 0.89, again giving 1.
        double multiplier = Math.max(1.0, Math.log(10000.0) / Math.log(base * (totalAttempts - 1)));
        // For delta 30000 this gives 30000 on the first attempt and 3*30000 = 90000 on the second,
        // before clamping.
        long delay = (long)(Math.pow(3.0, totalAttempts - 1) * value * multiplier);
        delay = Math.max(delay, delta);
        // The upper clamp is applied last, so maxAllowedDelay wins even when the clock-derived
        // floor is larger.
        return Math.min(delay, configValue.maxAllowedDelay);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SchedulerConfig)) {
            return false;
        } else {
            SchedulerConfig that = (SchedulerConfig)o;
            return this.clock.equals(that.clock) && this.values.equals(that.values);
        }
    }

    @Override
    public final int hashCode() {
        int h = this.clock.hashCode();
        // Uses the same 1000003 xor scheme as ConfigValue, over clock and then values.
        int acc = 1 * 1000003;
        h ^= acc;
        acc = h * 1000003;
        h = this.values.hashCode();
        return acc ^ h;
    }

    @Override
    public final String toString() {
        return "SchedulerConfig{clock=" + this.clock + ", values=" + this.values + "}";
    }
}
