/*
 * Abstract base for a plain (non-AppCompat) activity with a text field that is expected to get
 * keyboard focus once shown.
 */
package base;

import android.app.Activity;
import android.view.View;

/**
 * A screen with a text field that asks for the soft keyboard once it is shown (TaskRunnable 21
 * posts that request). No screen of this version extends it.
 */
public abstract class InputActivity extends Activity {
    /**
     * Set by the subclass; null until then.
     */
    public View inputField;
}
