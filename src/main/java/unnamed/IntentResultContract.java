/*
 * An activity-result contract whose input is already the Intent to launch. createIntent
 * null-checks both arguments and returns the input unchanged; parseResult wraps the code and
 * Intent in a ResultEvent.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

public final class IntentResultContract extends ResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        Intent intent = (Intent) input;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "input");
        return intent;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ResultEvent(resultCode, intent);
    }
}
