// Stand-in for Material's DropdownMenuEndIconDelegate, with the members TaskRunnable 17 uses. No
// text field in this app uses a dropdown menu.
package endicon;

import android.widget.AutoCompleteTextView;

public abstract class DropdownIconDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupDirty;

    public abstract void setIconChecked(boolean checked);
}
