/*
 * Holds a tabs service, its callback, a component name and an optional session id, and uses them
 * to ask the service to prepare a URI. The second constructor leaves the session id null and gives
 * connectionCallback a fresh placeholder object.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;

public final class CustomTabsSession {
    public final Object connectionCallback;
    public final Object service;
    public final Object callback;
    public final Object componentName;
    public final Object sessionId;

    public CustomTabsSession(PlaybackPageFactory playbackPageFactory, PageComponent service, PageComponent callback, PageComponent componentName, PageComponent sessionId) {
        this.connectionCallback = playbackPageFactory;
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
        this.sessionId = sessionId;
    }

    public final boolean mayLaunchUrl(Uri uri) {
        boolean z;
        Bundle bundle = new Bundle();
        // A non-null session id is sent in the extras bundle under the session-id key; otherwise
        // the bundle is sent empty.
        PendingIntent pendingIntent = (PendingIntent) this.sessionId;
        if (pendingIntent != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
        }
        try {
            z = ((TabsService) this.service).requestWithExtras((CustomTabsCallback) this.callback, uri, bundle);
        } catch (RemoteException e) {
            z = false;
        }
        return z;
    }

    public CustomTabsSession(TabsService tabsService, CustomTabsCallback customTabsCallback, ComponentName componentName2) {
        this.connectionCallback = new Object();
        this.service = tabsService;
        this.callback = customTabsCallback;
        this.componentName = componentName2;
        this.sessionId = null;
    }
}
