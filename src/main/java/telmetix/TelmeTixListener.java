package telmetix;

/**
 * The implementation is handed to the SDK handler through TelmeTixBridge.
 */
public interface TelmeTixListener {

    /**
     * Called with an event reported by an H5 ad.
     *
     * @param event The event string.
     */
    void onTelmeTixEvent(String event);
}
