/*
 * Expiry policy for a WmsConnection's pending requests. A request is expired once more than
 * timeoutMillis has passed since its timestamp. Removing an expired request calls that request's
 * expiry hook, then drops it from the connection's request map by key.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

public final class ExpiryRemover extends ExpiryBase {
  public WmsConnection owner;

  public ExpiryRemover(WmsConnection owner) {
    this.owner = owner;
  }

  @Override
  public final void removeExpired(ArrayList list) {
    Iterator it = list.iterator();
    while (it.hasNext()) {
      WmsRequest request = (WmsRequest) it.next();
      WmsConnection wmsConnection = this.owner;
      // Throws NullPointerException if owner is null, before that request's hook runs. An empty
      // list does nothing.
      Objects.requireNonNull(wmsConnection);
      request.expiry.onRemoved(request);
      wmsConnection.requests.remove(request.key);
    }
  }

  @Override
  public final boolean isExpired(Object obj) {
    // The test is strict: with timeoutMillis=5000, a request stamped 6000 ms ago is expired, but
    // one stamped exactly 5000 ms ago is not.
    return System.currentTimeMillis() - ((WmsRequest) obj).timestamp > this.owner.timeoutMillis;
  }
}
