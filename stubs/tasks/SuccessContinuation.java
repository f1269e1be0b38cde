// Stand-in for the Google Play services Tasks library's SuccessContinuation.
package tasks;

public interface SuccessContinuation {
    TaskImpl then(Object result) throws Exception;
}
