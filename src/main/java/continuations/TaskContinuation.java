/*
 * Success continuation in a Tasks chain. It receives the FirebaseMessaging instance from the
 * previous task and returns the subscribe task, so the chain's next step waits for the
 * subscription to finish.
 */
package continuations;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/**
 * Kind 14, the only one the app uses: once the messaging topics subscriber is ready, subscribes to
 * the topic the push messages come on.
 */
public final class TaskContinuation implements SuccessContinuation {

    public TaskContinuation(int kind) {
    }

    @Override
    public Task then(Object subscriber) {
        Log.d("FirebaseMessaging", "Subscribing to topic launch_hourly");
        // Fails with ClassCastException if the previous task yields anything other than
        // FirebaseMessaging.
        return ((FirebaseMessaging) subscriber).subscribeToTopic("launch_hourly");
    }
}
