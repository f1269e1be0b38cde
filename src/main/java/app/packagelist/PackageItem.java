package app.packagelist;

import android.graphics.drawable.Drawable;

/**
 * Stores the information of a package shown in the package list.
 */
public final class PackageItem {

    /**
     * The label of the package.
     */
    public String label;

    /**
     * The package name, shown as the row's text.
     */
    public String packageName;

    /**
     * The icon of the package.
     */
    public Drawable icon;

}
