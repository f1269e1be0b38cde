// Stand-in for Firebase Cloud Messaging's WithinAppServiceConnection.BindRequest: an intent handed
// to the messaging service and the completion that its sender waits on.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class IntentRequest {

    public final Intent intent;
    public final Completion completion = new Completion();

    public IntentRequest(Intent intent) {
        this.intent = intent;
    }

    /** Completes the request's task once; a later finish does nothing. */
    public static final class Completion {
        public final Task task = new Task();

        public void finish(Object result) {
            synchronized (task) {
                if (task.isComplete()) {
                    return;
                }
                task.setResult(result);
            }
        }
    }
}
