/*
 * Handles the death of a watched binder for one manager: it logs the manager's tag, then empties
 * the manager's connection list while holding that list's lock.
 */
package app.ads;

import android.os.IBinder;
import android.util.Log;

import java.util.ArrayList;

public final class BinderDeathWatcher implements IBinder.DeathRecipient {

    public final ServiceConnectionManager manager;

    public BinderDeathWatcher(ServiceConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void binderDied() {
        ServiceConnectionManager manager = this.manager;
        // Level 4 is Log.INFO, so the message is written only when this tag is loggable at INFO or
        // a lower level.
        if (Log.isLoggable("ServiceConnMgrImpl", 4)) {
            Log.i("ServiceConnMgrImpl", "Binder has died: ".concat(manager.tag));
        }
        ArrayList arrayList = manager.connections;
        synchronized (arrayList) {
            arrayList.clear();
        }
        // The follow-up task is queued only after the connections are cleared.
        manager.execute(new ServiceConnectionTask(manager, 1));
    }
}
