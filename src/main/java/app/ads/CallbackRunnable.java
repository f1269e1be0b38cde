/*
 * Runs on the UI thread after ActivityAdCallback posts it and updates that callback's scheduler.
 * Mode 0 comes from onShown and 1 from onDismissed, and both branches make the same call.
 */
package app.ads;

public final class CallbackRunnable implements Runnable {

    public final int mode;
    public final ActivityAdCallback owner;

    public CallbackRunnable(ActivityAdCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                owner.scheduler.update();
                break;
            default:
                owner.scheduler.update();
                break;
        }
    }
}
