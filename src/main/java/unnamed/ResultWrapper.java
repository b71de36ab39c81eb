package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

/**
 * Turns each selected login entry into a RemoveClick action and forwards it. Null data throws
 * before the callback runs.
 */
public final class ResultWrapper extends Lambda implements Function1 {
    public final Function1<TalkListAction, UnitValue> callback;

    @Override
    public final Object invoke(Object o) {
        ClientLoginData clientLoginData = (ClientLoginData) o;
        Intrinsics.checkNotNullParameter(clientLoginData, "data");
        this.callback.invoke(new TalkListAction.RemoveClick(clientLoginData));
        return UnitValue.INSTANCE;
    }

    public ResultWrapper(Function1<? super TalkListAction, UnitValue> function1) {
        super(1);
        this.callback = (Function1<TalkListAction, UnitValue>) function1;
    }
}
