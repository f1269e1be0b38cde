// Stand-in for the Google Play services Tasks library's SuccessContinuation.
package com.google.android.gms.tasks;

public interface SuccessContinuation {
    Task then(Object result) throws Exception;
}
