/*
 * Implements xf3.a and holds no fields, so every instance behaves the same whatever context it was
 * built from.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.HashSet;

public final class ServiceInitializer implements xf3.a {

    public ServiceInitializer(Context context) {
        new xa2();
        context.getApplicationContext();
        new HashMap<>();
        new HashSet<>();
        new HashMap<>();
    }
}
