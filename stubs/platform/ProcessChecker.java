// Stand-in for Firebase Messaging's process check: whether the code runs in the app's main process
// (whose name has no ":" suffix). Before API 28 the process name can't be read; the main process
// is assumed.
package platform;

import android.app.Application;
import android.os.Build;

public final class ProcessChecker {
    private ProcessChecker() {}

    public static boolean isMainProcess() {
        if (Build.VERSION.SDK_INT < 28) {
            return true;
        }
        String name = Application.getProcessName();
        return name == null || !name.contains(":");
    }
}
