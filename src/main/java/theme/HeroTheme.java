/*
 * An immutable colour set for the premium hero card, held as packed ARGB ints. DEFAULT is the only
 * theme, so VALUES has one entry, and only attribute index 0 falls inside it.
 */
package theme;

/**
 * Colours of the premium hero card: a three-stop background gradient, the call-to-action pill and
 * its text, and the icon tint. VALUES is indexed by the card's premiumHeroTheme attribute.
 */
public final class HeroTheme {
    public static final HeroTheme DEFAULT = new HeroTheme(0xFF283593, 0xFF5E35B1, 0xFF8E24AA, 0xFFFFFFFF, 0xFF4527A0, 0xFFFFFFFF);
    /**
     * Indexed by premiumHeroTheme, so new themes must be appended to keep existing indices
     * pointing at the same colours.
     */
    public static final HeroTheme[] VALUES = {DEFAULT};

    public final int gradientStart;
    public final int gradientMiddle;
    public final int gradientEnd;
    public final int ctaBackground;
    public final int ctaText;
    public final int iconTint;

    public HeroTheme(int gradientStart, int gradientMiddle, int gradientEnd, int ctaBackground, int ctaText, int iconTint) {
        this.gradientStart = gradientStart;
        this.gradientMiddle = gradientMiddle;
        this.gradientEnd = gradientEnd;
        this.ctaBackground = ctaBackground;
        this.ctaText = ctaText;
        this.iconTint = iconTint;
    }
}
