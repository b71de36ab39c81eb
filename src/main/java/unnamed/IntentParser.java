/*
 * Abstract parser that turns an Android Intent into a qv7 value.
 */
package unnamed;

import android.content.Intent;

public abstract class IntentParser {
    public abstract qv7 parseIntent(Intent intent);
}
