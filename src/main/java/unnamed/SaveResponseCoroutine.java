/*
 * Suspend lambda that merges a test submit response into the view model's stored form details and
 * persists the merged result as JSON. invokeSuspend replaces testFormDetailsResponse with
 * response.combine applied to the old value, then reads the test unique id, talk id and session id
 * from the view model, serialises the new details and inserts a TestFormEntity through the
 * test-form DAO. It never suspends, so it runs straight through and returns Unit; invoke builds a
 * fresh instance with the given continuation and runs it immediately.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.test.TestSubmitResponse;
import com.zoho.showtime.viewer.room.ViewerDataBase;
import com.zoho.showtime.viewer.util.api.ApiUrls;

/* compiled from: TestHostActivityViewModel.kt */
@CoroutineDebugInfo(c = "com.zoho.showtime.viewer.ondemand.test.TestHostActivityViewModel$saveResponse$2", f = "TestHostActivityViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveResponseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FillInBlankViewModel viewModel;
    public final TestSubmitResponse response;

    public SaveResponseCoroutine(FillInBlankViewModel fillInBlankViewModel, TestSubmitResponse testSubmitResponse, Continuation<? super SaveResponseCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = fillInBlankViewModel;
        this.response = testSubmitResponse;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies only the captured view model and response; the scope argument is not used.
        return (Continuation<Unit>) (Continuation) new SaveResponseCoroutine(this.viewModel, this.response, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        SaveResponseCoroutine coroutine = new SaveResponseCoroutine(this.viewModel, this.response, continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        FillInBlankViewModel fillInBlankViewModel = this.viewModel;
        // The merge must come first, because the JSON written below is read from this updated
        // field.
        fillInBlankViewModel.testFormDetailsResponse = this.response.combine(fillInBlankViewModel.testFormDetailsResponse);
        FillInBlankViewModel fillInBlankViewModel2 = this.viewModel;
        String testUniqueId = fillInBlankViewModel2.testUniqueId;
        String talkId = fillInBlankViewModel2.talkId;
        String sessionId = fillInBlankViewModel2.sessionId;
        String fullJsonFormat = ApiUrls.toJson(fillInBlankViewModel2.testFormDetailsResponse);
        // A null JSON result throws here, so nothing is inserted.
        Intrinsics.checkNotNullExpressionValue(fullJsonFormat, "getFullJsonFormat(testFormDetailsResponse)");
        // The returned row id is not used.
        ViewerDataBase.Companion.getInstance().getTestFormDao().insertAndReturnId(new TestFormEntity(testUniqueId, talkId, sessionId, fullJsonFormat));
        return Unit.INSTANCE;
    }
}
