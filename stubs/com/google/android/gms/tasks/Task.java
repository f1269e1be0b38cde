// Stand-in for the Google Play services Tasks library's task (com.google.android.gms.tasks): a
// result or an exception set once, and the listeners that run when it is set.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public final class Task {

    /**
     * Entries added after completion run only at the next flushListeners call, while the library
     * runs a listener added to a complete task anyway.
     */
    public final List<TaskListener> listeners = new ArrayList<>();

    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    public synchronized Object getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            // A plain RuntimeException here, while the library throws RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void setResult(Object value) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        flushListeners();
    }

    public void setException(Exception e) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = e;
        }
        flushListeners();
    }

    /** Once the task is complete, hands it to every waiting listener, each once. */
    public void flushListeners() {
        List<TaskListener> ready;
        synchronized (this) {
            if (!complete) {
                return;
            }
            ready = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (TaskListener listener : ready) {
            listener.onComplete(this);
        }
    }
}
