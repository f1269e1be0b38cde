// Stand-in for Firebase Cloud Messaging's WithinAppServiceConnection, with only its BindRequest:
// an intent handed to the messaging service and the completion that its sender waits on.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class WithinAppServiceConnection {
    private WithinAppServiceConnection() {}

    public static final class BindRequest {

        public final Intent intent;
        public final Completion completion = new Completion();

        public BindRequest(Intent intent) {
            this.intent = intent;
        }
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
