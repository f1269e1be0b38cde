// Stand-in for the Google Play services Tasks library's OnCompleteListener.
package tasks;

public interface OnCompleteListener {
    void onComplete(TaskImpl task);
}
