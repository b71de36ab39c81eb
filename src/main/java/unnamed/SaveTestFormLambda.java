/*
 * Builds the entity on the calling thread and inserts it through the DAO of
 * ViewerDataBase.Companion.getInstance(), discarding the id that insertAndReturnId returns.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.test.Test;
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse;
import com.zoho.showtime.viewer.modules.home.presentation.view.ViewPresentationViewModel;
import com.zoho.showtime.viewer.room.ViewerDataBase;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.List;

/**
 * Stores a fetched test form in the local database. The row holds the id from CollectionsKt.first(tests), the
 * talk id, the view model's sessionId and the full JSON.
 */
public final class SaveTestFormLambda extends Lambda implements Function1 {
    public final ViewPresentationViewModel listener;
    public final RunningTalk talk;

    @Override
    public final Object invoke(Object obj) {
        TestFormDetailsResponse testFormDetailsResponse = (TestFormDetailsResponse) obj;
        List<Test> tests = testFormDetailsResponse.getTests();
        // A null test list throws here, and an empty one makes CollectionsKt.first throw
        // NoSuchElementException; in either case nothing is saved.
        Intrinsics.checkNotNull(tests);
        String id = CollectionsKt.first(tests).getId();
        String talkId = this.talk.getTalkId();
        // The talk id must be non-null. The session id gets no such check and is passed as
        // returned.
        Intrinsics.checkNotNull(talkId);
        String sessionId = this.listener.getSessionId();
        String json = ApiUrls.getFullJsonFormat(testFormDetailsResponse);
        // The JSON is also checked for null before the entity is built.
        Intrinsics.checkNotNullExpressionValue(json, "getFullJsonFormat(testFormDetails)");
        TestFormEntity testFormEntity = new TestFormEntity(id, talkId, sessionId, json);
        ViewerDataBase.Companion.getInstance().getTestFormDao().insertAndReturnId(testFormEntity);
        return Unit.INSTANCE;
    }

    /**
     * Captures the talk and view model that every invocation reads.
     */
    public SaveTestFormLambda(RunningTalk talk, ViewPresentationViewModel listener) {
        super(1);
        this.talk = talk;
        this.listener = listener;
    }
}
