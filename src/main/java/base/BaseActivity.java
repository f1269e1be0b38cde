/*
 * Base activity with one hook: after AppCompat's own onCreate it calls setupContent, which does
 * nothing unless a subclass overrides it.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen: an AppCompat activity whose subclasses may add content in setupContent,
 * called at the end of onCreate.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the AppCompat delegate and theme are ready. In a subclass
        // that overrides onCreate, setupContent runs before the code that follows its super call.
        setupContent();
    }

    public void setupContent() {
    }
}
