// Stand-in for the Google Play services Tasks library's listener entries: an onSuccessTask
// continuation that completes a result task, or an onComplete listener. Both run on their executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class TaskListener {

    private final Executor executor;
    private final SuccessContinuation continuation;
    private final Task resultTask;
    private final OnCompleteListener completeListener;

    public TaskListener(Executor executor, SuccessContinuation continuation, Task resultTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
        this.completeListener = null;
    }

    public TaskListener(Executor executor, OnCompleteListener completeListener) {
        this.executor = executor;
        this.continuation = null;
        this.resultTask = null;
        this.completeListener = completeListener;
    }

    void onComplete(final Task task) {
        executor.execute(() -> {
            if (completeListener != null) {
                completeListener.onComplete(task);
            } else if (!task.isSuccessful()) {
                resultTask.setException(task.getException());
            } else {
                Task next;
                try {
                    next = continuation.then(task.getResult());
                } catch (Exception e) {
                    resultTask.setException(e);
                    return;
                }
                if (next == null) {
                    resultTask.setException(new NullPointerException("Continuation returned null"));
                    return;
                }
                next.listeners.add(new TaskListener(Runnable::run, done -> {
                    if (done.isSuccessful()) {
                        resultTask.setResult(done.getResult());
                    } else {
                        resultTask.setException(done.getException());
                    }
                }));
                next.flushListeners();
            }
        });
    }
}
