/*
 * Coroutine body that parses its JSON string into a ZConfMessage.AppProperty with the shared Moshi
 * instance and returns the result, or null on failure. create makes a fresh copy bound to the same
 * JSON, invoke builds one and runs invokeSuspend at once, and invokeSuspend parses without
 * suspending.
 */
package unnamed;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import com.squareup.moshi.JsonAdapter;

import com.zoho.showtime.viewer.remote.session.zconf.messages.ZConfMessage;

import java.util.concurrent.CancellationException;

@DebugMetadata(c = "com.zoho.showtime.viewer.util.common.MoshiUtilsKt$parseJsonWithMoshi$2", f = "MoshiUtils.kt", l = {}, m = "invokeSuspend")
public final class ParseAppPropertyJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $json;

    public ParseAppPropertyJob(String str, Continuation continuation) {
        super(2, continuation);
        this.$json = str;
    }

    @Override 
    public final Continuation create(Object obj, Continuation continuation) {
        return new ParseAppPropertyJob(this.$json, continuation);
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        return ((ParseAppPropertyJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        Object appProperty;
        // A failed resume is rethrown before any parsing starts.
        ResultKt.throwOnFailure(obj);
        String str = this.$json;
        try {
            JsonAdapter adapter = MoshiHolder.getMoshi().adapter(ZConfMessage.AppProperty.class);
            Intrinsics.checkNotNullExpressionValue(adapter, "adapter(T::class.java)");
            appProperty = adapter.fromJson(str);
        } catch (Exception e) {
            // Cancellation is rethrown so the caller's coroutine still stops; any other exception
            // goes to printStackTraceIfDebug and yields null.
            if (e instanceof CancellationException) {
                throw (CancellationException) e;
            }
            ExtensionUtilsKt.printStackTraceIfDebug(e);
            appProperty = null;
        }
        return appProperty;
    }
}
