/*
 * Response callback holding an ObservableEmitter of String. Each Response is wrapped in an
 * ApiResponseEmitter and handed with the emitter to ZcExtensionsKt.completeOnce, and the call
 * returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import okhttp3.Response;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmitterSubscriber extends Lambda implements Function1 {
    public final ObservableEmitter<String> emitter;

    public EmitterSubscriber(ObservableEmitter<String> observableEmitter) {
        this.emitter = observableEmitter;
        super(1);
    }

    @Override
    public Object invoke(Object oo) {
        Response it = (Response) oo;
        Intrinsics.checkNotNullParameter(it, "it");
        ObservableEmitter<String> observableEmitter = emitter;
        // A null emitter fails here with a Kotlin null-check exception before completeOnce is
        // reached.
        Intrinsics.checkNotNullExpressionValue(observableEmitter, "emitter");
        ZcExtensionsKt.completeOnce(observableEmitter, new ApiResponseEmitter(it));
        return Unit.INSTANCE;
    }
}
