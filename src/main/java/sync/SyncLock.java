package sync;

/**
 * Its class object is the monitor that ShortcutInfoChooserAdapter waits on before loading an ad.
 */
public final class SyncLock {
}
