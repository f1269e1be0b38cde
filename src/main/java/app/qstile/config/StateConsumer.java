/*
 * Receives an Integer result for one tile slot, updates the slot's view model and the slot's added
 * flag, and then publishes the result on the model's events LiveData.
 */
package app.qstile.config;

import android.content.Context;

import com.garbevel.quicksettings.qstile.QsTileConfigActivity;

import java.util.function.Consumer;

public final class StateConsumer implements Consumer<Integer> {
    public final SlotViewModel state;
    public final Context context;
    public final int slot;

    public StateConsumer(SlotViewModel state, Context context, int slot) {
        this.state = state;
        this.context = context;
        this.slot = slot;
    }

    @Override
    public final void accept(Integer value) {
        Integer result = (Integer) value;
        int marker = QsTileConfigActivity.STATIC_MARKER;
        SlotViewModel viewModel = this.state;
        // Result 2 advances selectedIndex and marks the slot added, result 1 only marks it added,
        // and any other value is only published. Both updates happen before setValue, so observers
        // read the new state.
        if (result.intValue() == 2) {
            viewModel.selectedIndex++;
        }

        if (result.intValue() == 2 || result.intValue() == 1) {
            QsTileManager.setTileAdded(this.context, this.slot, true);
        }
        viewModel.events.setValue(result);
    }
}
