package com.common.revenuecat.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garbevel.quicksettings.R;
import com.google.android.material.card.MaterialCardView;

import app.paywall.PaywallAttrs;

import theme.HeroTheme;

/**
 * A premium-feeling hero header rendered as a Material rounded card.
 *
 * <p>Uses {@link MaterialCardView} with a themed linear-gradient background.
 * The default {@link HeroTheme} can be changed app-wide via
 * {@link #setDefaultTheme(HeroTheme)}, or overridden per-instance via an
 * XML attribute or {@link #setTheme(HeroTheme)}.
 */
public class PremiumHeroCardView extends MaterialCardView {

    /**
     * Read only by the constructor, so changing it affects cards created afterwards; existing
     * cards keep their theme until setTheme is called.
     */
    public static HeroTheme defaultTheme = HeroTheme.DEFAULT;

    /** Returns the current global default {@link HeroTheme}. */
    public static HeroTheme getDefaultTheme() {
        return defaultTheme;
    }

    /** Sets the global default {@link HeroTheme}. */
    public static void setDefaultTheme(HeroTheme theme) {
        defaultTheme = theme;
    }

    // -----------------------------------------------------------------------
    // Views
    // -----------------------------------------------------------------------

    public final View root;
    public final View badge;
    public final ImageView icon;
    public final TextView ctaButton;

    public HeroTheme theme;

    public PremiumHeroCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this card, so the findViewById calls below search its children
        // and must come after this.
        LayoutInflater.from(context).inflate(R.layout.view_premium_hero_card, this, true);

        root = findViewById(R.id.premium_hero_root);
        badge = findViewById(R.id.premium_hero_badge);
        icon = findViewById(R.id.premium_hero_icon);
        TextView title = findViewById(R.id.premium_hero_title);
        TextView subtitle = findViewById(R.id.premium_hero_subtitle);
        ctaButton = findViewById(R.id.premium_hero_cta);

        float density = getResources().getDisplayMetrics().density;

        // 16dp in pixels, e.g. 32px at density 2.0. setTheme uses the same radius for the gradient
        // so its corners match the card outline.
        setRadius(16f * density);
        setCardElevation(0f);
        setStrokeWidth(0);
        setRippleColor(ColorStateList.valueOf(0x30FFFFFF));
        setClickable(true);
        setFocusable(true);

        // Resolve theme from optional XML attribute
        HeroTheme resolved = defaultTheme;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, PaywallAttrs.ATTRS);
            try {
                // Index 0 is the first entry of PaywallAttrs.ATTRS. The value -1 means the
                // attribute is absent, and the default theme stays.
                int idx = a.getInt(0, -1);
                if (idx >= 0) {
                    // An out-of-range index falls back to the default theme instead of throwing.
                    resolved = (idx >= 0 && idx < HeroTheme.VALUES.length) ? HeroTheme.VALUES[idx] : defaultTheme;
                }
            } finally {
                a.recycle();
            }
        }
        // Must run after all view lookups, since setTheme writes to root, badge, ctaButton and
        // icon.
        setTheme(resolved);
    }

    // -----------------------------------------------------------------------
    // Theming
    // -----------------------------------------------------------------------

    public HeroTheme getTheme() {
        return theme;
    }

    /** Applies the given theme's colors to the background, badge, CTA and icon. */
    public void setTheme(HeroTheme theme) {
        // theme must not be null, because reading its colours below would throw.
        this.theme = theme;
        float density = getResources().getDisplayMetrics().density;

        // Card background (gradient)
        GradientDrawable bg = new GradientDrawable(
                GradientDrawable.Orientation.BL_TR,
                new int[]{theme.gradientStart, theme.gradientMiddle, theme.gradientEnd}
        );
        bg.setCornerRadius(16f * density);
        root.setBackground(bg);

        // Badge
        GradientDrawable badgeBg = new GradientDrawable();
        badgeBg.setColor(0x33FFFFFF);
        badgeBg.setCornerRadius(12f * density);
        badge.setBackground(badgeBg);

        // CTA pill background
        GradientDrawable ctaBg = new GradientDrawable();
        ctaBg.setColor(theme.ctaBackground);
        ctaBg.setCornerRadius(20f * density);
        ctaButton.setBackground(ctaBg);
        ctaButton.setTextColor(theme.ctaText);

        // Tint the icon only while the CTA is visible
        if (ctaButton.getVisibility() == VISIBLE) {
            // Checked only when a theme is applied; a later visibility change neither adds nor
            // removes the tint.
            icon.setColorFilter(theme.iconTint);
        }
    }
}
