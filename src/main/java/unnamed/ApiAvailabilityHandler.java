/*
 * Checks Play services availability on a looper thread when it receives message code 1, and logs
 * and drops any other code. For a status of 1, 2, 3 or 9 it builds an error resolution intent and
 * wraps it in a PendingIntent when one exists. It then passes the status and that PendingIntent,
 * or null, to the availability object's h.
 */
package unnamed;
import com.google.android.gms.common.GoogleApiAvailability;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint({"HandlerLeak"})
public final class ApiAvailabilityHandler extends LooperHandler {
    public final GoogleApiAvailability apiAvailability;
    public final Context appContext;

    public ApiAvailabilityHandler(
            GoogleApiAvailability apiAvailability,
            Context appContext) {
        // Falls back to the main looper when the constructing thread has none, so the handler can
        // be created off a looper thread.
        super(Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper());
        this.apiAvailability = apiAvailability;
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i != 1) {
            Log.w("GoogleApiAvailability", "Don't know how to handle this message: " + i);
            return;
        }
        int status = apiAvailability.isGooglePlayServicesAvailable(appContext);
        Objects.requireNonNull(apiAvailability);
        AtomicBoolean notificationFlag = g52.a;
        int first = 0;
        // Only user-resolvable status codes lead to a notification.
        if (status == 1 || status == 2 || status == 3 || status == 9) {
            first++;
        }
        if (first != 0) {
            GoogleApiAvailability availability = apiAvailability;
            Context context = appContext;
            Intent intent = availability.getErrorResolutionIntent(context, status, "n");
            availability.h(context, status, intent == null ? null : PendingIntent.getActivity(context, 0, intent, 201326592));
        }
    }
}
