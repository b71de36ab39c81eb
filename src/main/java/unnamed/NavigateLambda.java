/*
 * No-argument callback that passes the captured NavigationTarget to the captured onNavigate
 * function and returns Unit. The target is fixed at construction, so each invocation navigates to
 * the same place.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class NavigateLambda extends Lambda implements CompletionCallback {
    public final Function1<NavigationTarget, Unit> onNavigate;
    public final NavigationTarget target;

    public NavigateLambda(Function1<? super NavigationTarget, Unit> function1, NavigationTarget navigationTarget) {
        super(0);
        this.onNavigate = (Function1<NavigationTarget, Unit>) function1;
        this.target = navigationTarget;
    }

    @Override
    public final Object onComplete() {
        this.onNavigate.invoke(this.target);
        return Unit.INSTANCE;
    }
}
