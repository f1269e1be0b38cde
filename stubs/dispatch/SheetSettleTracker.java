// Stand-in for Material's SideSheetBehavior.StateSettlingTracker, which TaskRunnable 0 runs as
// its settle step. Nothing in this app makes a side sheet, so no tracker is ever created.
package dispatch;

public abstract class SheetSettleTracker {
    public boolean posted;
    public int targetState;
    public Object behavior;

    public abstract void continueSettlingToState(int state);
}
