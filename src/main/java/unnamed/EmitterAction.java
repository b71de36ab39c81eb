package unnamed;
import io.reactivex.rxjava3.core.Emitter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmitterAction extends Lambda implements Function1 {
    public final Emitter<String> emitter;

    public EmitterAction(Emitter<String> emitter) {
        super(1);
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object o) {
        ApiRequest p0 = (ApiRequest) o;
        Intrinsics.checkNotNullParameter(p0, "it");
        Emitter<String> emitter2 = this.emitter;
        Intrinsics.checkNotNullExpressionValue(emitter2, "emitter");
        // Every request goes to the same emitter through completeOnce, wrapped in
        // ApiRequestCallback.
        ZcExtensionsKt.completeOnce(emitter2, new ApiRequestCallback(p0));
        return Unit.INSTANCE;
    }
}
