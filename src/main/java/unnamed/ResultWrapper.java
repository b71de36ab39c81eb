/*
 * Turns a callback taking a list action into a function on login data. Each non-null data value is
 * wrapped in a remove-click action and forwarded.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ResultWrapper extends Lambda implements Function1 {
    public final Function1<TalkListAction, Unit> callback;

    @Override
    public final Object invoke(Object o) {
        ClientLoginData clientLoginData = (ClientLoginData) o;
        Intrinsics.checkNotNullParameter(clientLoginData, "data");
        this.callback.invoke(new TalkListAction.RemoveClick(clientLoginData));
        return Unit.INSTANCE;
    }

    public ResultWrapper(Function1<? super TalkListAction, Unit> function1) {
        super(1);
        this.callback = (Function1<TalkListAction, Unit>) function1;
    }
}
