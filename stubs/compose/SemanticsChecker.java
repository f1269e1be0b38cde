// Stand-in for Jetpack Compose's accessibility delegate step that TaskRunnable 28 runs. This app
// has no Compose UI.
package compose;

public abstract class SemanticsChecker {
    public ComposeHostView view;
    public boolean checkPending;

    public abstract void checkForSemanticsChanges();
}
