package unnamed;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.database.Cursor;
import android.database.SQLException;

import com.zoho.showtime.viewer.model.ErrorResponse;
import com.zoho.showtime.viewer.model.broadcast.SessionSettings;
import com.zoho.showtime.viewer.model.question.AudienceQuestion;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.util.Objects;

/**
 * Each exposed field is the same object as its event field, so a post or send on one is seen
 * through the other.
 */
public final class PresentationViewModel extends PexViewModel {
    public Class<? extends PublisherTopBarState> targetClass;
    public final MutableLiveData<String> viewPresentationEvent;
    public final MutableLiveData<AudienceQuestion> audienceQuestionEvent;
    public final MutableLiveData<ErrorResponse> errorEvent;
    public final LiveEvent<Boolean> waitingRoomCheckState;
    public final LiveEvent<String> testUniqueIdState;

    public final MutableLiveData exposedViewPresentation;
    public final MutableLiveData exposedAudienceQuestion;
    public final MutableLiveData exposedError;
    public final LiveEvent exposedWaitingRoomCheck;
    public final LiveEvent exposedTestUniqueId;


    /** The error events, under the name that the presentation screen posts them with. */
    public final MutableLiveData<ErrorResponse> getErrorResponse() {
        return errorEvent;
    }

    public PresentationViewModel() {
        MutableLiveData<String> observableSelection = new MutableLiveData<>("view_presentation");
        this.viewPresentationEvent = observableSelection;

        MutableLiveData<AudienceQuestion> observableSelection2 = new MutableLiveData<>();
        this.audienceQuestionEvent = observableSelection2;
        this.errorEvent = new MutableLiveData<>();

        this.waitingRoomCheckState = new LiveEvent<>();
        this.testUniqueIdState = new LiveEvent<>();

        this.exposedViewPresentation = observableSelection;
        this.exposedAudienceQuestion = observableSelection2;
        this.exposedError = errorEvent;
        this.exposedWaitingRoomCheck = waitingRoomCheckState;
        this.exposedTestUniqueId = testUniqueIdState;

    }

    /**
     * Sends the request for id against the current base URL. PresentationResponseCallback handles
     * the reply.
     */
    public static final void requestPresentation(PresentationViewModel viewModel, String id) {
        RequestExecutor.getInstance().enqueue(new PresentationResponseCallback(viewModel, id), RetrofitClientProvider.getEndPointService().fetchQuestions(ApiUrls.INSTANCE.getVersionPrefix(), id));
    }

    /**
     * Posts the single stored row whose is_question_comment_reply is 2. Zero rows, more than one
     * row, or an SQLException all post null. A null session instance makes requireNonNull throw
     * before any query.
     */
    public static final void loadPendingAudienceQuestion(PresentationViewModel viewModel) {
        MutableLiveData<AudienceQuestion> questionEvent = viewModel.audienceQuestionEvent;
        Objects.requireNonNull(ViewerSessionManager.INSTANCE);
        Cursor cursor = null;
        AudienceQuestion question = null;
        try {
            cursor = ViewerSessionManager.INSTANCE.getDatabase()
                    .query("questions_comments_info", null, "is_question_comment_reply = 2", null, null, null, null);
            if (cursor != null && cursor.getCount() == 1 && cursor.moveToFirst()) {
                question = new AudienceQuestion();
                // id and audienceQaSessionId read the same column, as do createdTime and time.
                // viewerSeen is true only for a stored 1.
                question.id = cursor.getString(cursor.getColumnIndex("audienceQaSessionId"));
                question.slideId = cursor.getString(cursor.getColumnIndex("slide_id"));
                question.createdTime = cursor.getLong(cursor.getColumnIndex("msg_timestamp"));
                question.time = cursor.getLong(cursor.getColumnIndex("msg_timestamp"));
                question.presentorAction = cursor.getInt(cursor.getColumnIndex("is_question_comment_reply"));
                question.audienceQaSessionId = cursor.getString(cursor.getColumnIndex("audienceQaSessionId"));
                question.audienceInfoId = cursor.getString(cursor.getColumnIndex("audienceInfoId"));
                question.audienceImageUrl = cursor.getString(cursor.getColumnIndex("audienceImageUrl"));
                question.audienceName = cursor.getString(cursor.getColumnIndex("audienceName"));
                question.formattedTime = cursor.getString(cursor.getColumnIndex("formattedTime"));
                question.askedQuestion = cursor.getString(cursor.getColumnIndex("question_comment_reply"));
                question.viewerSeen = cursor.getInt(cursor.getColumnIndex("viewerSeen")) == 1;
            }
        } catch (SQLException e) {
            DebugLog.error("Error in retrieving AudienceQuestion from db" + e.getMessage());
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        questionEvent.postValue(question);
    }

    public final void openTestScreen(String testUniqueId) {
        Intrinsics.checkNotNullParameter(testUniqueId, "testUniqueId");
        // Logging runs only while DebugLog is enabled. Any Exception inside it is dropped, so the
        // id is still sent.
        if (DebugLog.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.log(PresentationViewModel.class.getSimpleName() + ":" + System.identityHashCode(this),
                        "openTestScreen() called with: testUniqueId = [" + testUniqueId + "]");
            } catch (Exception e) {
            }
        }
        testUniqueIdState.send(testUniqueId);
    }

    public final void closeTestScreen() {
        // A null on the same event openTestScreen uses marks the test screen as closed.
        testUniqueIdState.send(null);
    }

    public final void setViewPresentation(String value) {
        viewPresentationEvent.postValue(value);
    }

    /** The screen now shown (the home screen's name for setViewPresentation). */
    public final void trackEvent(String screen) {
        setViewPresentation(screen);
    }

    /** The viewer's waiting-room outcome for this talk (JoinSession where the talk has no waiting room). */
    public final kotlinx.coroutines.flow.StateFlow<JoinRequestStatus> joinRequestStatus = WaitingRoomStatusContinuationKt.joinRequestStatusOf(this);

    public final MutableLiveData<Boolean> presentationState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> handoutsAvailability = new MutableLiveData<>();
    public final MutableLiveData<Boolean> breakoutEvent = BreakoutEventHandlerKt.breakoutEventsOf(this);
    public final MutableLiveData<Boolean> mediaEvent = new MutableLiveData<>();
    public final MutableLiveData<String> titleUpdate = new MutableLiveData<>();
    public final LiveEvent<kotlin.Unit> dialogEvent = new LiveEvent<>();
    /** The talk's details as the details screen fetched them (null when the fetch failed). */
    public final MutableLiveData<com.zoho.showtime.viewer.model.AudiencePresenterInfo> presenterInfo = new MutableLiveData<>();
    /** True when the screens that follow the talk's details must close. */
    public final MutableLiveData<Boolean> closeScreen = new MutableLiveData<>();

    // The home screen's names for this model's events and for the push events of PexViewModel.
    /** The viewer's admission to the session, as the screens that close when it ends follow it. */
    public final kotlinx.coroutines.flow.StateFlow<JoinRequestStatus> getNavigation() {
        return joinRequestStatus;
    }

    public final kotlinx.coroutines.flow.StateFlow<JoinRequestStatus> waitingRoomStatus() {
        return joinRequestStatus;
    }

    public final MutableLiveData<String> getCurrentScreen() {
        return viewPresentationEvent;
    }

    public final MutableLiveData<com.zoho.showtime.viewer.model.RunningTalk> getRunningTalkLiveData() {
        return runningTalk;
    }

    /** The breakout room's join action (the home screen's breakout button): a breakout event. */
    public final MutableLiveData<Boolean> getActionLiveData() {
        return breakoutEvent;
    }

    public final MutableLiveData<Boolean> getSessionEndEvent() {
        return sessionEnded;
    }

    public final MutableLiveData<com.zoho.showtime.viewer.model.answer.PresenterAnswer> getPresenterEvent() {
        return presenterAnswer;
    }

    public final MutableLiveData<com.zoho.showtime.viewer.model.poll.PollResult> getPollEvent() {
        return pollResult;
    }

    public final MutableLiveData<AudienceQuestion> getQuestionEvent() {
        return audienceQuestion;
    }

    /** Chat messages of the push (AUDIENCE_CHAT_MSG). */
    public final MutableLiveData<com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse> getChatEvent() {
        return pexMessage5;
    }

    /** Vote changes of the push (VOTE_CHANGED). */
    public final MutableLiveData<com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse> getTalkUpdates() {
        return pexMessage8;
    }

    /** The during-session test to show, null when none. */
    public final LiveEvent<String> getNavigationEvent() {
        return testUniqueIdState;
    }

    public final void openTestForm(String testUniqueId) {
        openTestScreen(testUniqueId);
    }

    /**
     * Brings the talk's questions up to date (and their votes), then posts the question the
     * trainer shows (loadPendingAudienceQuestion).
     */
    public final void processPendingUpdates() {
        requestPresentation(this, com.zoho.showtime.viewer.model.TalkDetails.INSTANCE.talk.talkId);
    }

    // The questions screen's events: a reload (on each answer the push deletes), a changed question (by id), a question's status, new
    // conversations, the list (again on each vote change of the push), and a trainer's action on a question.
    public final MutableLiveData<kotlin.Unit> questionsRefreshEvent = new MutableLiveData<>();
    public final MutableLiveData<String> questionCommentEvent = new MutableLiveData<>();
    public final MutableLiveData<kotlin.Unit> questionStatusEvent = new MutableLiveData<>();
    public final MutableLiveData<kotlin.Unit> newConversationEvent = new MutableLiveData<>();
    public final androidx.lifecycle.LiveData<kotlin.Unit> questionListEvent = androidx.lifecycle.Transformations.map(pexMessage8, (kotlin.jvm.functions.Function1<com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse, kotlin.Unit>) vote -> kotlin.Unit.INSTANCE);
    public final MutableLiveData<AudienceQuestion> questionActionEvent = new MutableLiveData<>();

    @Override
    public void onError(MessageType messageToLookFor) {
        super.onError(messageToLookFor);
        if (messageToLookFor == MessageType.PRESENTER_ANSWER_DELETED) questionsRefreshEvent.setValue(kotlin.Unit.INSTANCE);
    }

    public final MutableLiveData<com.zoho.showtime.viewer.model.answer.PresenterAnswer> getPresenterAnswerEvent() {
        return presenterAnswer;
    }

    /** The screen the questions screen last named on a refresh, shown or hidden: not the current screen. */
    public final MutableLiveData<String> screenViewEvent = new MutableLiveData<>();

    public final MutableLiveData<String> getScreenView() {
        return screenViewEvent;
    }

    /** A tab now shown: the current screen, and the analytics' screen view. */
    public final void trackScreenView(String screen) {
        viewPresentationEvent.setValue(screen);
        AppGlobals.analytics.trackScreenView(screen);
    }

    /** The running talk's changes, on which the questions screen refreshes. */
    public final kotlinx.coroutines.flow.Flow<com.zoho.showtime.viewer.model.RunningTalk> getSessionEvents() {
        return androidx.lifecycle.FlowLiveDataConversions.asFlow(runningTalk);
    }
}
