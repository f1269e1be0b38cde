package common;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;

import com.google.android.gms.internal.measurement.me;

import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Thin wrappers, each around a single {@code android.*} or {@code java.time} call.
 */
public abstract class SystemServices {

    /* ================================================================== */
    /* Receiver registration with a sender permission                     */
    /* ================================================================== */

    /** Register a receiver that only accepts broadcasts from senders holding the Play billing broadcast permission. */
    public static void registerReceiverWithPermission(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter,
            int flags) {
        // Broadcasts from senders without that permission are not delivered. A null scheduler runs
        // onReceive on the main thread.
        context.registerReceiver(receiver, filter,
                "com.google.android.finsky.permission.PLAY_BILLING_LIBRARY_BROADCAST", null, flags);
    }

    /* ================================================================== */
    /* Availability notification channel                                  */
    /* ================================================================== */

    /** Look up the availability notification channel. */
    public static NotificationChannel getAvailabilityChannel(NotificationManager nm) {
        // Returns null if no channel with this id has been created. The id must match
        // createAvailabilityChannel.
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    /** Create the availability notification channel. */
    public static NotificationChannel createAvailabilityChannel(String name) {
        // The channel exists only after it is passed to
        // NotificationManager.createNotificationChannel. Once created, the app can no longer raise
        // its importance.
        return new NotificationChannel("com.google.android.gms.availability", name,
                NotificationManager.IMPORTANCE_HIGH);
    }

    /* ================================================================== */
    /* Sticky broadcast lookup                                            */
    /* ================================================================== */

    /** Return the current sticky broadcast matching the filter, without registering a receiver. */
    public static Intent registerStickyReceiver(Context context,
            IntentFilter filter) {
        // With a null receiver nothing is registered and nothing needs unregistering. The result
        // is the last matching sticky intent, or null.
        return context.registerReceiver(null, filter,
                Context.RECEIVER_NOT_EXPORTED);
    }

    /* ================================================================== */
    /* AudioFocusRequest                                                  */
    /* ================================================================== */

    /** Create an AudioFocusRequest.Builder with GAIN focus type. */
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // GAIN asks for focus of unknown length, not a transient hold.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    /** Disable "will pause when ducked" on an AudioFocusRequest builder. */
    public static AudioFocusRequest.Builder disableWillPauseWhenDucked(
        AudioFocusRequest.Builder builder) {
        // With false, the system may lower this app's volume when another app ducks it, instead of
        // leaving it to pause.
        return builder.setWillPauseWhenDucked(false);
    }

    /* ================================================================== */
    /* DateTimeFormatter                                                  */
    /* ================================================================== */

    /** Create a DateTimeFormatter with the pattern "dd MMM yyyy". */
    public static DateTimeFormatter createDateFormatter(Locale locale) {
        // Gives a two-digit day, the locale's short month name and a four-digit year, so the month
        // text changes with locale.
        return DateTimeFormatter.ofPattern("dd MMM yyyy", locale);
    }

    /* ================================================================== */
    /* registerReceiver (flags-based overload)                            */
    /* ================================================================== */

    /** Register a broadcast receiver with export flags. */
    public static void registerReceiver(Context context,
            BroadcastReceiver receiver, IntentFilter filter, int exportFlag) {
        // exportFlag should be RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED. Recent platform
        // releases reject receivers for non-system broadcasts registered without one.
        context.registerReceiver(receiver, filter, exportFlag);
    }

    /** Register an exported broadcast receiver. */
    public static void registerReceiverExported(Context context,
            me receiver, IntentFilter filter) {
        // Any app may send to this receiver, because no sender permission is given here, unlike in
        // registerReceiverWithPermission.
        context.registerReceiver(receiver, filter,
                Context.RECEIVER_EXPORTED);
    }

    /* ================================================================== */
    /* AudioFocusRequest abandon                                          */
    /* ================================================================== */

    /** Abandon an audio focus request. */
    public static void abandonAudioFocus(AudioManager am,
            AudioFocusRequest request) {
        // Must be the same request object that was passed to requestAudioFocus.
        am.abandonAudioFocusRequest(request);
    }

    /* ================================================================== */
    /* StrictMode.ThreadPolicy.Builder.detectUnbufferedIo                 */
    /* ================================================================== */

    /** Configure the builder to detect unbuffered IO. */
    public static void enableUnbufferedIoDetection(
            StrictMode.ThreadPolicy.Builder builder) {
        // Changes only the builder. Nothing applies until the built policy is passed to
        // StrictMode.setThreadPolicy.
        builder.detectUnbufferedIo();
    }
}
