/*
 * Callback that receives one boolean each time a loading state changes.
 */
package app.paywall;

public interface LoadingCallback {
    void onLoadingChanged(boolean isLoading);
}
