/*
 * Completion listener for the topic subscription task. It only logs the outcome: at debug level on
 * success, and as a warning with the task's exception otherwise.
 */
package completion;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Kind 24, the only one the app uses: logs how the topic subscription ended.
 */
public final class TaskCompleteCallback implements OnCompleteListener {

    public TaskCompleteCallback(int kind) {
    }

    @Override
    public void onComplete(Task task) {
        // isSuccessful is false both for failure and for cancellation, and a cancelled task
        // reports a null exception.
        if (task.isSuccessful()) {
            Log.d("FirebaseMessaging", "Subscribed to topic");
        } else {
            Log.w("FirebaseMessaging", "Topic subscription failed", task.getException());
        }
    }
}
