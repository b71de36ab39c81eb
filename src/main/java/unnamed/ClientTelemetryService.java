/*
 * Binder-backed client for the telemetry service whose interface descriptor C() returns. The
 * constructor passes 270 and the settings, callbacks and listener to v42. The overrides supply the
 * descriptor, the start action and fixed values, v wraps the binder that comes back, and z builds
 * the extras Bundle from the r46 options.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import java.util.Objects;

public final class ClientTelemetryService extends v42 {
    public final r46 request;

    public ClientTelemetryService(Context context, Looper looper, of0 clientSettings, r46 options, to0 connectionCallbacks, cy3 failedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, failedListener);
        this.request = options;
    }

    @Override
    public final String C() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String D() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean E() {
        return true;
    }

    @Override
    public final int n() {
        return 203400000;
    }

    @Override
    public final fn1[] x() {
        return nk7.b;
    }

    @Override
    public final IInterface v(IBinder binder) {
        zk7 service;
        // A null binder yields null instead of a wrapper.
        if (binder == null) {
            service = null;
        } else {
            // queryLocalInterface returns an in-process zk7 when one is registered under the
            // descriptor, and that object is reused; otherwise a new zk7 is built around the
            // remote binder.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (local instanceof zk7) {
                service = (zk7) local;
            } else {
                service = new zk7(binder);
            }
        }
        return service;
    }

    @Override
    public final Bundle z() {
        r46 options = this.request;
        // Throws NullPointerException when the options given to the constructor were null.
        Objects.requireNonNull(options);
        Bundle bundle = new Bundle();
        String api = options.o;
        // When options.o is null the api key is left out rather than stored as null, so the Bundle
        // can be empty.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }
}
