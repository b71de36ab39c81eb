/*
 * A one-argument function that returns true only when its Boolean argument is true and
 * OAuthLoginUtil reports a logged-in user. The login check is skipped when the argument is false.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.util.api.OAuthLoginUtil;

public final class LoggedInCheckLambda extends Lambda implements Function1 {
    public static final LoggedInCheckLambda INSTANCE = new LoggedInCheckLambda();

    @Override
    public final Object invoke(Object bool) {
        return (Boolean) bool && OAuthLoginUtil.instance.isLoggedIn();
    }

    public LoggedInCheckLambda() {
        super(1);
    }
}
