// Stand-in for Material's ClearTextEndIconDelegate (TextInputLayout's clear-text end icon), with
// the step TaskRunnable 16 runs. No text field in this app uses that icon.
package endicon;

public abstract class ClearIconDelegate {
    public abstract void animateIcon(boolean show);
}
