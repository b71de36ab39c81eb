/*
 * Base ServiceConnection for a Custom Tabs service. On connect it resolves the binder to a
 * TabsService, using the local implementation when queryLocalInterface finds one and a Proxy over
 * the binder otherwise. It then wraps that service in a CustomTabsSessionImpl and passes the
 * session to onSessionCreated.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

public abstract class TabsServiceConnection implements ServiceConnection {
  public Context context;

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder service) {
    // context must be assigned before binding, because a connection that arrives without it throws
    // instead of creating a session.
    if (this.context == null) {
      throw new IllegalStateException("Custom Tabs Service connected before an application"
          + "context has been provided.");
    }

    int i = TabsService.Stub.initMarker;
    TabsService localInterface;
    // A null binder still produces a session, but its service is null.
    if (service == null) {
      localInterface = null;
    } else {
      IInterface iInterface = service.queryLocalInterface(
          "android.support.customtabs.ICustomTabsService");
      if (iInterface != null && iInterface instanceof TabsService) {
        localInterface = (TabsService) iInterface;
      } else {
        localInterface = new TabsService.Stub.Proxy(service);
      }
    }

    Context context = this.context;
    onSessionCreated(new CustomTabsSessionImpl(localInterface, componentName, context));
  }

  public abstract void onSessionCreated(BrowserTabsClient session);
}
