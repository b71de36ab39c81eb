/*
 * Abstract result handler whose a() ends in at most one onResult call. Error code 0 combined with
 * a true available() ends without a callback; every other case first calls client.L(1, null) and
 * then reports a vo0.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class PendingIntentResult extends cq7 {
    public final bw client;
    public final int errorCode;
    public final Bundle extras;

    public abstract boolean available();

    @Override
    public final void b() {
    }

    public abstract void onResult(vo0 result);

    public PendingIntentResult(bw client, int errorCode, Bundle extras) {
        super(client);
        this.client = client;
        this.errorCode = errorCode;
        this.extras = extras;
    }

    @Override
    public final void a() {
        // Error code 0 with available() true returns here, with no L call and no callback.
        if (this.errorCode == 0) {
            if (available()) {
                return;
            }
            this.client.L(1, null);
            // Error code 0 but available() false: reported as code 8, with no PendingIntent.
            onResult(new vo0(8, null, null));
            return;
        }
        this.client.L(1, null);
        Bundle bundle = this.extras;
        // A nonzero code is passed on together with the PendingIntent stored under "pendingIntent"
        // in extras, or null when extras is null.
        onResult(new vo0(this.errorCode, bundle != null ? (PendingIntent) bundle.getParcelable("pendingIntent") : null, null));
    }
}
