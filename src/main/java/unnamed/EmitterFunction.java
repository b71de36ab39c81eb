/*
 * A one-argument Kotlin lambda that wraps each ApiRequest it receives in an ApiRequestEmitAction
 * and sends it to the held RxJava Emitter through EmitterExtensionsKt.emit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.core.Emitter;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmitterFunction extends Lambda implements Function1 {
    public final Emitter<String> emitter;

    @Override
    public Object invoke(Object obj) {
        ApiRequest apiRequest = (ApiRequest) obj;
        // Fails fast with a Kotlin null-check exception if called with null; the emitter field is
        // null-checked the same way.
        Intrinsics.checkNotNullParameter(apiRequest, "it");
        Emitter<String> emitter = this.emitter;
        Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
        EmitterExtensionsKt.emit(emitter, new ApiRequestEmitAction(apiRequest));
        return Unit.INSTANCE;
    }

    public EmitterFunction(Emitter<String> emitter) {
        // The arity of 1 matches Function1.
        super(1);
        this.emitter = emitter;
    }
}
