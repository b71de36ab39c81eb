/*
 * Connects to a Custom Tabs service and opens sessions on it. bindService starts the binding and
 * hands the service connection the application context. newSession wraps the caller's
 * LineNavigator in a SessionCallback and registers it with the service, then builds a
 * CustomTabsSession from the service, that callback and the stored component name.
 */
package unnamed;
import androidx.browser.customtabs.CustomTabsServiceConnection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

public class CustomTabsClient {

    public final TabsService service;

    public final ComponentName componentName;

    public CustomTabsClient(TabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    public static boolean bindService(Context context, String str, CustomTabsServiceConnection customTabsServiceConnection) {
        // The connection keeps the application context, which lives as long as the process, rather
        // than the caller's context.
        customTabsServiceConnection.context = context.getApplicationContext();
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(str)) {
            intent.setPackage(str);
        }
        // The flag 33 is BIND_AUTO_CREATE (1) plus BIND_WAIVE_PRIORITY (32); the result only tells
        // whether binding began.
        return context.bindService(intent, customTabsServiceConnection, 33);
    }

    public final CustomTabsSession newSession(final LineNavigator lineNavigator) {
        SessionCallback callback = new SessionCallback(lineNavigator);
        try {
            // A refused session and a RemoteException both give null, so callers must check the
            // result before using it.
            if (!this.service.newSession(callback)) {
                return null;
            }
            return new CustomTabsSession(this.service, callback, this.componentName);
        } catch (RemoteException unused) {
            return null;
        }
    }
}
