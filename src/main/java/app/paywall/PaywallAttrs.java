package app.paywall;

public abstract class PaywallAttrs {
    /**
     * Holds one attribute resource id, so its only index is 0.
     */
    public static final int[] ATTRS = {com.garbevel.quicksettings.R.attr.premiumHeroTheme};
}
