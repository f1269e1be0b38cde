// Stand-in for androidx.fragment's Fragment internals that TaskRunnable 22 uses to restore a
// view's saved state once. Nothing in this app creates one.
package fragments;

import android.os.Bundle;

public abstract class HostFragment {
    public ViewOwner viewOwner;
    public Bundle savedViewState;

    public abstract static class ViewOwner {
        public StateController stateController;
    }

    public abstract static class StateController {
        public abstract void restore(Bundle state);
    }
}
