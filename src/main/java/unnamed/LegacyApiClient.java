/*
 * Deprecated BaseApiClient subclass that only forwards its Context to the superclass.
 */
package unnamed;

import android.content.Context;

@Deprecated
public final class LegacyApiClient extends BaseApiClient {
    public LegacyApiClient(Context context) {
        super(context);
    }
}
