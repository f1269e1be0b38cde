package com.common.revenuecat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class PremiumHeroPreference extends Preference {

    /**
     * This is the only constructor, and it takes an attribute set, as when inflated from
     * preference XML.
     */
    public PremiumHeroPreference(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Clear the inherited flag and notify the change if it was set
        if (isIconSpaceReserved()) {
            setIconSpaceReserved(false);
        }
    }
}
