/*
 * Holds a configuration screen's item list, the current selected index and a LiveData channel for
 * events.
 */
package app.qstile.config;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public class SlotViewModel extends ViewModel {

    public final ArrayList items = new ArrayList<>();
    public int selectedIndex;
    public final MutableLiveData events = new MutableLiveData();
}
