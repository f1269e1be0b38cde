/*
 * Rebuilds a ShortcutItem from a parcel by reading seven fields: icon id, icon name, label,
 * settings action, description, the needs-package byte and an optional component.
 */
package recycler;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import app.shortcut.ads.ShortcutItem;

/**
 * Creator for the app's parcelables by kind; kind 11, ShortcutItem, is the only kind built here.
 * Fields are read in the order ShortcutItem.writeToParcel writes them.
 */
public final class ParcelCreator implements Parcelable.Creator<ShortcutItem> {

    /**
     * kind is not stored, so every instance builds ShortcutItem.
     */
    public ParcelCreator(int kind) {
    }

    @Override
    public ShortcutItem createFromParcel(Parcel parcel) {
        // Each read must match writeToParcel in order and type, because one swapped read shifts
        // every later field. The boolean travels as a byte, and any nonzero value means true.
        int iconRes = parcel.readInt();
        String packageName = parcel.readString();
        String label = parcel.readString();
        String className = parcel.readString();
        String intentAction = parcel.readString();
        boolean pinned = parcel.readByte() != 0;
        // ComponentName's class loader lets readParcelable create the component.
        ComponentName component = parcel.readParcelable(ComponentName.class.getClassLoader());
        return new ShortcutItem(iconRes, packageName, label, className, intentAction, pinned, component);
    }

    @Override
    public ShortcutItem[] newArray(int size) {
        return new ShortcutItem[size];
    }
}
