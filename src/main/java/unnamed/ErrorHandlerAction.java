/*
 * Error callback that ignores the Throwable it receives and passes a new MediaPermissionDialogJob,
 * built from the stored handler and null, to al2.q(scope).f, so every error leads to the same
 * call.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandlerAction extends Lambda implements Function1 {

    public final MediaPermissionDialog handler;
    public final AppCompatActivity scope;


    public ErrorHandlerAction (AppCompatActivity scope, MediaPermissionDialog handler) {
        super(1);
        this.scope = scope;
        this.handler = handler;
    }


    @Override
    public final Object invoke (Object obj) {
        Throwable it = (Throwable) obj;
        al2.q(this.scope).f(new MediaPermissionDialogJob(this.handler, null));
        return Unit.INSTANCE;
    }
}
