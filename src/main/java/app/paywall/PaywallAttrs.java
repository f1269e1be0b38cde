/*
 * Holds one shared int array constant with a single entry.
 */
package app.paywall;

public abstract class PaywallAttrs {
    public static final int[] ATTRS = {2130969201};
}
