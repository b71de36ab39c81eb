/*
 * Concrete BrowserTabsClient that TabsServiceConnection creates from the bound service and its
 * component name.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;

public final class CustomTabsSessionImpl extends BrowserTabsClient {
  public CustomTabsSessionImpl(TabsService service, ComponentName componentName, Context context) {
    super(service, componentName);
  }
}
