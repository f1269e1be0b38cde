/*
 * Parcelable shortcut entry holding an icon resource, package, class, intent action, pinned flag
 * and optional component, ordered by label so lists of them can be sorted.
 */
package app.shortcut.ads;

import recycler.ParcelCreator;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShortcutItem implements Comparable, Parcelable {
    public static final Parcelable.Creator<ShortcutItem> CREATOR = new ParcelCreator(11);
    public int iconRes;
    public String packageName;
    public boolean pinned;
    public String intentAction;
    public ComponentName component;
    public String label;
    public String className;

    public ShortcutItem() {
    }

    /**
     * Takes label first, while the other constructor takes iconRes first and also a component, so
     * positional arguments differ between them.
     */
    public ShortcutItem(String label, int iconRes, String packageName, String className, String intentAction, boolean pinned) {
        this.label = label;
        this.iconRes = iconRes;
        this.packageName = packageName;
        this.className = className;
        this.intentAction = intentAction;
        this.pinned = pinned;
    }

    public ShortcutItem(int iconRes, String packageName, String label, String className, String intentAction, boolean pinned, ComponentName component) {
        this.iconRes = iconRes;
        this.packageName = packageName;
        this.label = label;
        this.className = className;
        this.intentAction = intentAction;
        this.pinned = pinned;
        this.component = component;
    }

    public final boolean hasComponent() {
        return this.component != null;
    }

    @Override
    public final int compareTo(Object other) {
        // Compares labels only, case-sensitively; a null label on either side throws
        // NullPointerException.
        return this.label.compareTo(((ShortcutItem) other).label);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go out in a fixed order, iconRes first and component last, with pinned as one
        // byte of 1 or 0; reading must follow the same order.
        parcel.writeInt(this.iconRes);
        parcel.writeString(this.packageName);
        parcel.writeString(this.label);
        parcel.writeString(this.className);
        parcel.writeString(this.intentAction);
        parcel.writeByte(this.pinned ? (byte) 1 : (byte) 0);
        parcel.writeParcelable(this.component, flags);
    }
}
