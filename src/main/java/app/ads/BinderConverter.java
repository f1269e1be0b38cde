/*
 * Interface for turning an IBinder into an object of the implementer's choosing.
 */
package app.ads;

import android.os.IBinder;

public interface BinderConverter {
    Object wrap(IBinder iBinder);
}
