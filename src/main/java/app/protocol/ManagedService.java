package app.protocol;

/**
 * Contract for a service that can report whether it is active and can be shut down.
 */
public interface ManagedService {
    boolean isActive();

    void shutdown();
}
