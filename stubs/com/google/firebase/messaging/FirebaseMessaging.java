// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: one instance per app, whose topics task
// completes with that instance. There is no messaging backend here, so every topic subscription
// fails with the error Play services gives when it is missing.
package com.google.firebase.messaging;

import com.google.firebase.FirebaseApp;

import java.io.IOException;

import com.google.android.gms.tasks.Task;

public final class FirebaseMessaging {

    /** The token store; nothing here opens it. */
    public static Store store;

    private static FirebaseMessaging instance;

    /** The task that yields the topics subscriber. */
    public final Task topicsSubscriberTask = new Task();

    private FirebaseMessaging() {
        topicsSubscriberTask.setResult(this);
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        app.checkNotDeleted();
        // Every app gets this one instance, while Firebase keeps a separate one per app.
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task subscribeToTopic(String topic) {
        Task task = new Task();
        task.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return task;
    }
}
