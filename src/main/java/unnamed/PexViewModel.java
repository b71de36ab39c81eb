/*
 * Turns push-connection callbacks into LiveData that screens observe. The constructor adds this
 * model to the shared PexManager.talkListeners list at most once and then calls refreshConnection;
 * onCleared removes it and refreshes again. Each callback routes its payload into one LiveData
 * field. Every callback except onStateChanged uses setValue, which LiveData only allows on the
 * main thread, so those callbacks must arrive there.
 */
package unnamed;
import androidx.lifecycle.MutableLiveData;

import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.answer.PresenterAnswer;
import com.zoho.showtime.viewer.model.pex.Data;
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse;
import com.zoho.showtime.viewer.model.poll.PollResult;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;
import com.zoho.showtime.viewer.model.question.AudienceQuestion;
import com.zoho.showtime.viewer.model.question.AudienceQuestionResponse;

import java.util.ArrayList;

public class PexViewModel extends BaseViewModel implements PexManager.PexTalkListener {
  public final MutableLiveData<PexConnectionState> connectionStatus;
  public final MutableLiveData<Audience> kickedAudience;
  public final MutableLiveData<AudienceQuestionResponse> audienceQuestionResponse;
  public final MutableLiveData<AudienceQuestion> audienceQuestion;
  public final MutableLiveData<PresenterAnswer> presenterAnswer;
  public final MutableLiveData<PresenterAnswer> unseenPresenterAnswer;
  public final MutableLiveData<PresenterAnswer> presenterAnswerUpdate;
  public final MutableLiveData<PollRuntimeDetail> pollDetail;
  public final MutableLiveData<PollRuntimeDetail> pollDetailUpdate;
  public final MutableLiveData<PollResult> pollResult;
  public final MutableLiveData<Boolean> sessionEnded;
  public final MutableLiveData<RunningTalk> runningTalk;
  /**
   * Raw responses for message types that have no typed field. The suffix is the ordinal of the
   * MessageType that fills the field, so ordinal 6 fills pexMessage6.
   */
  public final MutableLiveData<PEXMessageChangeResponse> pexMessage0;
  public final MutableLiveData<PEXMessageChangeResponse> pexMessage1;
  public final MutableLiveData<PEXMessageChangeResponse> pexMessage6;
  public final MutableLiveData<PEXMessageChangeResponse> pexMessage5;
  public final MutableLiveData<PEXMessageChangeResponse> pexMessage12;
  public final MutableLiveData<PEXMessageChangeResponse> pexMessage7;
  public final MutableLiveData<PEXMessageChangeResponse> pexMessage8;

  public PexViewModel() {
    this.connectionStatus = new MutableLiveData<>();
    this.kickedAudience = new MutableLiveData<>();
    this.audienceQuestionResponse = new MutableLiveData<>();
    this.audienceQuestion = new MutableLiveData<>();
    this.presenterAnswer = new MutableLiveData<>();
    this.unseenPresenterAnswer = new MutableLiveData<>();
    this.presenterAnswerUpdate = new MutableLiveData<>();
    this.pollDetail = new MutableLiveData<>();
    this.pollDetailUpdate = new MutableLiveData<>();
    this.pollResult = new MutableLiveData<>();
    this.sessionEnded = new MutableLiveData<>();
    this.runningTalk = new MutableLiveData<>();
    this.pexMessage0 = new MutableLiveData<>();
    this.pexMessage1 = new MutableLiveData<>();
    this.pexMessage6 = new MutableLiveData<>();
    this.pexMessage5 = new MutableLiveData<>();
    this.pexMessage12 = new MutableLiveData<>();
    this.pexMessage7 = new MutableLiveData<>();
    this.pexMessage8 = new MutableLiveData<>();

    PexManager.Companion controller = PexManager.controller;
    ArrayList<PexManager.PexTalkListener> listeners = PexManager.talkListeners;
    // Adds the model only when it is absent, so constructing it cannot register the same instance
    // twice. An empty list skips the contains scan.
    if (listeners.size() == 0) {
      listeners.add(this);
    } else if (!listeners.contains(this)) {
      listeners.add(this);
    }
    controller.refreshConnection();
  }

  // PexManager.PexTalkListener interface
  @Override
  public void onDataReceived(Data data) {
    String model = data.model;
    // A presenter answer is published only when the viewer has not seen it; seen answers are
    // dropped. The kickout check below is independent, so one Data can set both fields.
    if (model != null && "answer".equals(model)) {
      PresenterAnswer presenterAnswer = data.presenterAnswer;
      if (!presenterAnswer.viewerSeen) {
        unseenPresenterAnswer.setValue(presenterAnswer);
      }
    }

    String action = data.action;
    if (action != null && "attendeeKickout".equals(action)) {
      kickedAudience.setValue(data.talkAudience);
    }
  }

  @Override
  public void onError(MessageType messageToLookFor) {
    DebugFlags.log("kx", "messageToLookFor :: " + messageToLookFor + " Me :: " + getClass().getSimpleName());
    PEXMessageChangeResponse response = messageToLookFor.response;
    // Routing depends on enum ordinals, so reordering the MessageType constants changes which
    // field each message reaches. Ordinal 2 and ordinals above 12 are only logged. Cases 3, 4, 9,
    // 10 and 11 publish a typed object taken from response.data; the other cases publish the whole
    // response.
    switch (messageToLookFor.ordinal()) {
      case 0:
        pexMessage0.setValue(response);
        break;
      case 1:
        pexMessage1.setValue(response);
        break;
      case 3:
        presenterAnswerUpdate.setValue(response.data.presenterAnswer);
        break;
      case 4:
        presenterAnswer.setValue(response.data.presenterAnswer);
        break;
      case 5:
        pexMessage5.setValue(response);
        break;
      case 6:
        pexMessage6.setValue(response);
        break;
      case 7:
        pexMessage7.setValue(response);
        break;
      case 8:
        pexMessage8.setValue(response);
        break;
      case 9:
        PollRuntimeDetail detail = response.data.pollRuntimeDetail;
        // Only action types up to 2 are published. For example, a detail with actionType 3 is
        // dropped.
        if (detail.actionType <= 2) {
          pollDetailUpdate.setValue(detail);
        }
        break;
      case 10:
        pollResult.setValue(response.data.pollResult);
        break;
      case 11:
        pollDetail.setValue(response.data.pollRuntimeDetail);
        break;
      case 12:
        pexMessage12.setValue(response);
        break;
    }
  }

  @Override
  public void onStateChanged(PexConnectionState status) {
    DebugFlags.trace("kx", " :: onConnectionStatusChanged Status = " + status);
    // Posted: the push connection reports its state from the thread that connects (the join's IO)
    connectionStatus.postValue(status);
  }

  @Override
  public final void onCleared() {
    PexManager.Companion controller = PexManager.controller;
    // Removing before refreshing means the refresh runs against a list that no longer holds this
    // model, the reverse of the constructor's add-then-refresh.
    PexManager.talkListeners.remove(this);
    controller.refreshConnection();
  }

  @Override
  public void onAudienceQuestion(AudienceQuestion question) {
    audienceQuestion.setValue(question);
  }

  @Override
  public void onClosed() {
    // sessionEnded only ever moves to TRUE and is never reset here.
    sessionEnded.setValue(Boolean.TRUE);
  }

  @Override
  public void onTalkChanged(RunningTalk talk) {
    runningTalk.setValue(talk);
  }
}
