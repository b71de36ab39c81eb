/*
 * Coroutine body that saves the chosen data center as the viewer's domain selection and then
 * assigns the live API URLs. invoke and create each build a fresh instance carrying the same data
 * center. invoke runs its instance at once with Unit, and the body has no suspension points, so
 * the work finishes in that call.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

import com.zoho.showtime.viewer.util.api.ApiUrls;

@DebugMetadata(c = "com.zoho.showtime.viewer.joinSession.JoinSessionManager$saveDomain$2", f = "JoinSessionManager.kt", l = { }, m = "invokeSuspend")
public final class SaveDomainLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ApiUrls.DataCenter dataCenter;

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows when the resumed result is a failure, before any state is changed.
        ResultKt.throwOnFailure(object);
        ViewerSessionManager.INSTANCE.saveDomainSelection(dataCenter);
        // Called only after the selection has been saved.
        ApiUrls.assignLiveUrls(true);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new SaveDomainLambda(dataCenter, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    public SaveDomainLambda(ApiUrls.DataCenter dataCenter, Continuation<? super SaveDomainLambda> continuation) {
        super(2, (Continuation) continuation);
        this.dataCenter = dataCenter;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveDomainLambda(dataCenter, (Continuation) continuation);
    }
}
