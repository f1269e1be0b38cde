package completion;

import android.util.Log;

import tasks.OnCompleteListener;
import tasks.TaskImpl;

/**
 * Kind 24, the only one the app uses: logs how the topic subscription ended.
 */
public final class TaskCompleteCallback implements OnCompleteListener {

    public TaskCompleteCallback(int kind) {
    }

    @Override
    public void onComplete(TaskImpl task) {
        if (task.isSuccessful()) {
            Log.d("FirebaseMessaging", "Subscribed to topic");
        } else {
            Log.w("FirebaseMessaging", "Topic subscription failed", task.getException());
        }
    }
}
