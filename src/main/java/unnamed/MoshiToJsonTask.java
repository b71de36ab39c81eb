/*
 * Coroutine body that turns a captured value into a JSON string with the shared Moshi adapter for
 * ZConfMessage.Message, returning null instead of failing. create rebinds the value to a new
 * continuation, invoke runs create and then invokeSuspend, and the work completes without
 * suspending.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import com.squareup.moshi.JsonAdapter;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.zoho.showtime.viewer.remote.session.zconf.messages.ZConfMessage;

import java.util.concurrent.CancellationException;

@DebugMetadata(c = "com.zoho.showtime.viewer.util.common.MoshiUtilsKt$moshiToJson$2", f = "MoshiUtils.kt", l = {}, m = "invokeSuspend")
public final class MoshiToJsonTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object value;

    public MoshiToJsonTask(Object value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new MoshiToJsonTask(this.value, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((MoshiToJsonTask)this.create(((CoroutineScope)scope), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Object value = this.value;
        String json;
        try {
            // Any exception raised while obtaining the adapter or writing the value ends in the
            // catch below.
            JsonAdapter adapter = MoshiHolder.getMoshi().adapter(ZConfMessage.Message.class);
            json = adapter.toJson(value);
        }
        catch(Exception exception) {
            // Cancellation is rethrown so the coroutine still stops; every other exception is
            // logged through printStackTraceIfDebug and becomes a null result.
            if(exception instanceof CancellationException) {
                throw exception;
            }
            ExtensionUtilsKt.printStackTraceIfDebug(exception);
            json = null;
        }
        return json;
    }
}
