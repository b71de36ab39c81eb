/*
 * Shows one live poll at a time as a dialog over a session, collects the viewer's answer, and
 * switches to a results view once results are published. onCreate reads the talk and poll ids from
 * the intent, then loadPoll finds the poll's runtime detail. inflatePollView builds a layout for
 * multiple choice, text or star rating, and bindPollView wires its buttons. showPollView then adds
 * the layout to the screen. Submitting posts a new poll result or updates the saved one, and
 * handleSubmitResult stores it. Polls that arrive while another is open wait in a queue that
 * showNextPoll drains, and the dialog closes once the queue is empty.
 */
package com.zoho.showtime.viewer.activity.poll;

import kotlin.Pair;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.model.pex.PEXMessageChangeResponse;
import com.zoho.showtime.viewer.model.poll.AllPollsResponse;
import com.zoho.showtime.viewer.model.poll.ConductedPollsResponse;
import com.zoho.showtime.viewer.model.poll.Poll;
import com.zoho.showtime.viewer.model.poll.PollOption;
import com.zoho.showtime.viewer.model.poll.PollResult;
import com.zoho.showtime.viewer.model.poll.PollResultTimeComparator;
import com.zoho.showtime.viewer.model.poll.PollResults;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;
import com.zoho.showtime.viewer.model.poll.PollSuccessResult;
import com.zoho.showtime.viewer.util.api.ApiUrls;
import com.zoho.showtime.viewer.view.VerticalExpandableListView;
import com.zoho.showtime.viewer.view.custom.StarRatingView;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.DebugFlags;
import unnamed.EmojiInputFilter;
import unnamed.ExtensionUtilsKt;
import unnamed.OnEachFlow;
import unnamed.JsonUtils;
import unnamed.NavigationObserver;
import unnamed.PexManager;
import unnamed.PollResponseHandler;
import unnamed.PresentationViewModel;
import unnamed.RequestExecutor;
import unnamed.RetrofitClientProvider;
import unnamed.SessionBaseActivity;
import unnamed.ThemeAttrResolver;
import unnamed.ViewerSessionManager;
import unnamed.MultiListener;
import unnamed.EventDispatcher;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Per-dialog state lives in public fields. showNextPoll resets pollId, answer, pollView and
 * pollType before loading the next poll, and the other fields are overwritten by loadPoll and
 * inflatePollView.
 */
public class PollDialogActivity extends SessionBaseActivity {

  /**
   * When pollType holds this value, inflatePollView inflates a fresh layout for the poll instead
   * of refreshing the one it is given.
   */
  public static final int UNSET_VALUE = 0;
  /**
   * The layout currently on screen. inflatePollView refreshes it in place when it is passed back,
   * as refreshRunnable2 does. showNextPoll sets it to null so the next poll gets a new view.
   */
  public View pollView = null;
  public LinearLayout parentLayout = null;
  /**
   * The viewer's answer in progress. answerId holds an option id for multiple choice, the raw text
   * for a text poll, or a rating string such as "4.0" for stars. pollId is filled in by
   * inflatePollView.
   */
  public PollAnswer answer = new PollAnswer();
  public String talkId;
  /**
   * The poll this dialog shows. It starts from the "poll_id_intent" extra and is replaced with the
   * id of each detail taken from pendingDetails.
   */
  public String pollId;
  // 1: multiple choice, 2: single text box, 3: star rating
  public int pollType;
  public Poll poll;
  /**
   * Runtime detail of the shown poll, looked up by loadPoll from the conducted polls. Its
   * actionType decides between answer mode and results mode and picks the analytics event names.
   */
  public PollRuntimeDetail runtimeDetail;
  public AllPollsResponse allPolls;
  public ConductedPollsResponse conductedPolls;
  public Animation scaleInAnimation;
  public ScrollView textScroller;
  public TextView alertStatusText;
  public TextView countText;
  /**
   * Text-length limit enforced on submit for text polls. inflatePollView sets it to the poll's
   * textbox length, to -1 when a result is shown read-only, and to 0 for star polls.
   */
  public int maxLength = 30;
  public EditText answerEditText;
  public TextInputLayout answerLayout;
  public View submitButton;
  public View topBar;
  /**
   * Results of the shown poll in results mode, taken from the session's pollResultsByPollId map,
   * or a new empty list when the map has none.
   */
  public List<PollResult> pollResultList;
  public PollResultsAdapter resultsAdapter;
  public VerticalExpandableListView optionsListView;
  /**
   * FIFO queue of runtime details for other polls that arrived while a different poll was open.
   * queueDetail skips details it already holds, and showNextPoll takes them from the head.
   */
  public final LinkedList<PollRuntimeDetail> pendingDetails = new LinkedList<>();
  public PollResultTimeComparator timeComparator;
  /**
   * Checked by updateRunnable before re-queuing the current poll. startRunnable sets it back to
   * true.
   */
  public boolean canShowNext = true;
  public AlertRunnable alertRunnable;
  /** The answer requests in flight; cleared when the dialog goes. */
  public final CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Submit validates the answer for the current pollType, then either creates or updates the
   * viewer's poll result. Close records an analytics event and moves on to the next queued poll.
   */
  public final View.OnClickListener clickListener = new View.OnClickListener() {

    @Override
    public final void onClick(View v) {
      if (v.getId() == R.id.action_poll_submit) {
        ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
        // Submitting needs both a network connection and PexManager.loggingIn. Otherwise a
        // no-connection alert is shown and nothing is sent.
        if (viewerSessionManager.isNetworkAvailable() && PexManager.loggingIn) {

          if (pollType == 1) {
            // For multiple choice, answerId is set only when checkListener handles a radio button
            // check.
            if (answer.answerId == null) {
              alertRunnable.showMessage(R.string.poll_select_option_alert).run();
              return;
            }

          } else if (pollType == 2) {
            // Empty or whitespace-only text is rejected, and so is text longer than maxLength. For
            // example, with maxLength 30, a 31-character answer shows the exceeded error.
            if ((answer.answerId == null) || (answer.answerId.trim().length() == 0)) {
              showAnswerError(R.string.poll_provide_answer_alert);
              return;
            } else if (maxLength < answer.answerId.length()) {
              showAnswerError(R.string.text_field_content_exceeded_error);
              return;
            }

          } else if (pollType == 3) {
            // For star polls, the rating listener leaves answerId as a float string. A missing
            // value or a rating of zero is rejected.
            if ((answer.answerId == null) || (answer.answerId.trim().length() == 0)
                || (Float.parseFloat(answer.answerId) == 0)) {
              alertRunnable.showMessage(R.string.poll_provide_rating_alert).run();
              return;
            }
            // Truncates the float string to an integer string, so "4.0" becomes "4".
            // updateStarRating and the results adapter read responses with Integer.parseInt.
            answer.answerId = String.valueOf((int) Float.parseFloat(answer.answerId));
          }

          // Submit stays disabled while the request runs, so one tap sends one request. The error
          // callback enables it again.
          setSubmitEnabled(false);

          Disposable disposable;
          // A saved result for this poll means the viewer answered before. The request then
          // updates that result by its pollResultId instead of creating a second one.
          PollResult pollResult = viewerSessionManager.findPollResult(answer.pollId);
          if (pollResult == null) {
            // The create body has the shape {"pollResult": {"pollId", "talkId", "response"}}, and
            // it is delivered on the main thread to handleSubmitResult with userResponseExists
            // false.
            JSONObject pollResultObject = JsonUtils.jsonObjectOf(new Pair<>("pollId", answer.pollId),
                new Pair<>("talkId", talkId), new Pair<>("response", answer.answerId));
            disposable = RetrofitClientProvider.getEndPointService()
                .postPollResult(ApiUrls.INSTANCE.getViewerPrefix(),
                    ExtensionUtilsKt.toRequestBody(
                        JsonUtils.jsonObjectOf(new Pair<>("pollResult", pollResultObject))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successResult -> handleSubmitResult(successResult, false),
                    throwable -> setSubmitEnabled(true));
          } else {
            // The update body carries only the new response under "pollResult", because the result
            // id is already in the request path.
            JSONObject pollResultObject = JsonUtils.jsonObjectOf(new Pair<>("response", answer.answerId));
            disposable = RetrofitClientProvider.getEndPointService()
                .updatePollResult(ApiUrls.INSTANCE.getViewerPrefix(), pollResult.pollResultId,
                    ExtensionUtilsKt.toRequestBody(
                        JsonUtils.jsonObjectOf(new Pair<>("pollResult", pollResultObject))))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successResult -> handleSubmitResult(successResult, true),
                    throwable -> setSubmitEnabled(true));
          }
          // Keeping the subscription here lets onDestroy clear it, so a reply arriving after the
          // activity is gone is dropped.
          compositeDisposable.add(disposable);
        } else {
          alertRunnable.showMessage(R.string.no_connection_with_punc).run();
        }
      } else if (v.getId() == R.id.close_btn) {
        if (runtimeDetail != null) {
          // action type 1: poll asked, 2: result published
          if (runtimeDetail.actionType == 1) {
            trackPollEvent("Viewer-PollNotAnswered");
          } else if (runtimeDetail.actionType == 2) {
            trackPollEvent("Viewer-PollResultClosed");
          }
        }
        // Only text polls open the soft keyboard, so only they need it hidden before leaving.
        if (pollType == 2) {
          hideKeyboard(v);
        }
        // Opens the next queued poll or closes the dialog when none is waiting.
        showNextPoll();
      }
    }
  };
  /**
   * Keeps answer.answerId in step with the edit text. Submit is enabled only when there is no
   * saved result or the text differs from the saved response. bindPollView also calls
   * onTextChanged directly to apply this rule without a key press.
   */
  public TextWatcher textWatcher = new TextWatcher() {

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
      PollResult pollResult =
          ViewerSessionManager.INSTANCE.findPollResult(pollId);
      answer.answerId = s.toString();
      // Both sides are parsed as HTML before comparing. For example, a saved response of "Hi" and
      // typed text "Hi" leave submit disabled.
      setSubmitEnabled(
          pollResult == null || !Html.fromHtml(pollResult.response).equals(Html.fromHtml(answer.answerId)));
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
  };
  /**
   * Re-runs inflatePollView on the current view. pollView is non-null and pollType is set, so the
   * layout is reused and only its contents are refreshed. The returned view is ignored because it
   * is the same object.
   */
  public final Runnable refreshRunnable2 =
      () -> inflatePollView(PollDialogActivity.this, pollView, runtimeDetail);
  /**
   * Looks up the current poll's runtime detail again in the conducted polls. If the poll is still
   * in the asked state, it goes through queueDetail, which refreshes the view because the ids
   * match.
   */
  public final Runnable updateRunnable = () -> {
    if ((canShowNext || !pendingDetails.isEmpty())) {
      PollRuntimeDetail runtimeDetail =
          findRuntimeDetail(conductedPolls.pollRuntimeDetails, pollId);
      if ((runtimeDetail != null) && (runtimeDetail.actionType == 1)) {
        queueDetail(runtimeDetail);
      }
    }
  };
  /**
   * Handles a poll result pushed while the dialog is open. The result is stored in the session
   * first. If it belongs to the shown poll, the adapter is refreshed with that poll's result list
   * on the UI thread.
   */
  public final PollUpdateListener pollResultListener = new PollUpdateListener() {
    public final void onMessageChanged(PEXMessageChangeResponse response) {
      ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
      viewerSessionManager.addPollResult(response.data.pollResult);

      if ((answer == null) || answer.pollId.equals(response.data.pollResult.pollId)) {
        String resultPollId = response.data.pollResult.pollId;
        if (viewerSessionManager.pollResultsByPollId == null) {
          viewerSessionManager.pollResultsByPollId = new ConcurrentHashMap<>();
        }
        // The list from the shared map is handed straight to the adapter, and setResults keeps the
        // same instance.
        List<PollResult> pollResultList = (List<PollResult>) viewerSessionManager.pollResultsByPollId.get(resultPollId);
        switch (pollType) {
          case 1:
            break;

          case 2:
            if (timeComparator == null) {
              timeComparator = new PollResultTimeComparator();
            }
            // Text results are sorted with PollResultTimeComparator. The mode-2 adapter shows rows
            // in reverse list order.
            Collections.sort(pollResultList, timeComparator);
            break;

          case 3:
            break;

          default:
            // An unset pollType has no adapter mode, so the whole view is rebuilt instead.
            runOnUiThread(refreshRunnable2);

            return;
        }
        runOnUiThread(() -> {
          // The view's tag is a PollResultsAdapter only in results mode. In answer mode the tag is
          // a PollOptionsAdapter or nothing, so pushed results change nothing on screen.
          PollResultsAdapter adapter = pollView == null ? null : getReusedAdapter(pollView);
          if (adapter != null) {
            adapter.setResults(pollResultList);
          }
        });
      }
    }
  };
  /**
   * Allows showing again and then advances to the next queued poll, or closes.
   */
  public final Runnable startRunnable = () -> {
    canShowNext = true;
    showNextPoll();
  };
  public final Runnable finishRunnable =
      () -> closeWithoutAnimation(appTheme);
  /**
   * The pending switch to the next queued poll, kept so that a later showNextPoll can cancel a
   * switch not yet run.
   */
  public Runnable hideRunnable;

  /**
   * Sends the event with one property that describes the poll shape: option count, textbox length
   * or number of stars. Any other pollType sends nothing.
   */
  public final void trackPollEvent(String eventName) {
    HashMap<String, String> properties = new HashMap<>();

    switch (pollType) {
      case 1:
        List<String> pollOptions = poll.pollOptions;
        // A null option list is reported as 0 options.
        properties.put("MultipleChoice", String.valueOf(pollOptions == null ? 0 : pollOptions.size()));
        Analytics.getInstance().trackEvent(eventName, properties);
        break;

      case 2:
        properties.put("TextBox", String.valueOf(poll.singleTextboxLength));
        Analytics.getInstance().trackEvent(eventName, properties);
        break;

      case 3:
        properties.put("StarRating", String.valueOf(poll.noOfStars));
        Analytics.getInstance().trackEvent(eventName, properties);
        break;

      default:
    }
  }

  /**
   * Linear search that returns the first detail whose pollId matches, or null when none does. The
   * list itself must not be null.
   */
  public final PollRuntimeDetail findRuntimeDetail(List<PollRuntimeDetail> runtimeDetails, String pollId) {
    for (PollRuntimeDetail runtimeDetail : runtimeDetails) {
      if (runtimeDetail.pollId.equals(pollId)) {
        return runtimeDetail;
      }
    }

    return null;
  }

  /**
   * Wires the top bar, submit and close buttons of a layout from inflatePollView, then sets the
   * submit state. It must run after inflatePollView, because it reads the pollType and maxLength
   * that inflatePollView sets.
   */
  public final void bindPollView(View resultView, PollRuntimeDetail runtimeDetail) {
    alertStatusText = resultView.findViewById(R.id.alert_status_text);
    topBar = resultView.findViewById(R.id.top_bar);
    topBar.setVisibility(View.VISIBLE);
    submitButton = resultView.findViewById(R.id.action_poll_submit);
    // Starts enabled. The checks below may override this, and the later checks win.
    setSubmitEnabled(true);
    View closeButton = resultView.findViewById(R.id.close_btn);
    submitButton.setOnClickListener(clickListener);
    closeButton.setOnClickListener(clickListener);
    countText = resultView.findViewById(R.id.count_action_text);
    // Shows the limit chosen by inflatePollView, for example "30" for a 30-character textbox.
    countText.setText(String.valueOf(maxLength));

    PollResult pollResult = ViewerSessionManager.INSTANCE.findPollResult(runtimeDetail.pollId);

    switch (pollType) {
      case 1:
        countText.setVisibility(View.GONE);
        break;

      case 2:
        // The counter stays visible for a text poll while it has no saved answer or is still being
        // asked.
        countText.setVisibility(pollResult == null || (runtimeDetail.actionType == 1) ? View.VISIBLE : View.GONE);
        // Runs the text watcher's enable rule on the current answer. A null answer counts as an
        // empty string.
        textWatcher.onTextChanged(answer.answerId == null ? "" : Html.fromHtml(answer.answerId), 0, 0, 0);
        break;

      case 3:
        countText.setVisibility(View.GONE);
        break;

      default:
    }

    // An answer equal to the saved response disables submit. A non-empty answer to an asked poll
    // enables it. Any other non-text poll disables it. A text poll that matches neither check
    // keeps the state the watcher just set.
    if (answer != null && pollResult != null && answer.answerId != null &&
        Html.fromHtml(answer.answerId).equals(Html.fromHtml(pollResult.response))) {
      setSubmitEnabled(false);
    } else if (runtimeDetail.actionType == 1 && answer.answerId != null && answer.answerId.length() > 0) {
      setSubmitEnabled(true);
    } else if (pollType != 2) {
      setSubmitEnabled(false);
    }

    // Once results are published, a viewer with no saved result but a typed answer keeps submit
    // enabled, and the early return stops submit from being hidden. A viewer who already answered
    // loses the submit button.
    if (runtimeDetail.actionType == 2) {
      if (pollResult == null && answer.answerId != null && answer.answerId.length() > 0) {
        setSubmitEnabled(true);
        return;
      }
      if (pollResult != null) {
        submitButton.setVisibility(View.GONE);
      }
    }
  }

  /**
   * Builds or refreshes the poll layout. It looks up the poll, seeds the answer from any saved
   * response, picks a layout by poll type, and gathers the poll's options. When the viewer has a
   * saved result and the poll is not being asked, it configures results mode and returns early.
   * Otherwise it attaches answer widgets. The returned view is tagged with its adapter so that
   * later refreshes can find it.
   */
  public final View inflatePollView(Context context, View resultView,
                                    PollRuntimeDetail runtimeDetail) {
    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    poll = ViewerSessionManager.INSTANCE.findPoll(runtimeDetail.pollId);

    PollResult pollResult = ViewerSessionManager.INSTANCE.findPollResult(poll.pollId);
    // The saved response seeds the answer only while no answer is set, so refreshes keep what the
    // viewer has changed.
    if ((pollResult != null) && (answer.answerId == null)) {
      answer.answerId = pollResult.response;
    }

    // A new layout is inflated only for the first load or after showNextPoll resets pollType.
    // Refreshes reuse the given view.
    if ((resultView == null) || (pollType == UNSET_VALUE)) {

      // The poll's own type codes differ from the dialog's pollType codes.
      switch (poll.type) {
        case 1:
          resultView = inflater.inflate(R.layout.dialog_poll_multiple_choice, null);
          pollType = 1;
          break;

        case 3:
          resultView = inflater.inflate(R.layout.dialog_poll_single_textbox, null);
          pollType = 2;
          break;

        // The star layout follows the star count. 5 and 10 stars have their own layouts, and any
        // other count, such as 7, uses the 3-star layout.
        case 2:
          int resID = R.layout.dialog_poll_3_star_rating;
          if (poll.noOfStars == 5) {
            resID = R.layout.dialog_poll_5_star_rating;
          } else if (poll.noOfStars == 10) {
            resID = R.layout.dialog_poll_10_star_rating;
          }
          resultView = inflater.inflate(resID, null);
          pollType = 3;
          break;

        default:
      }
    }

    String pollId = poll.pollId;

    // Collects this poll's options from all polls in their natural PollOption order. The shared
    // allPolls.pollOptions list is also sorted in place.
    List<PollOption> pollOptionList = new ArrayList<>();
    if (allPolls != null) {
      Collections.sort(allPolls.pollOptions);
      for (PollOption pollOption : allPolls.pollOptions) {
        if (pollOption.pollId.equals(pollId)) {
          pollOptionList.add(pollOption);
        }
      }
    }
    Collections.sort(pollOptionList);
    optionsListView = resultView.findViewById(R.id.poll_options_list);
    if (optionsListView != null) {
      optionsListView.setExpanded(true);
    }

    View parentView = resultView.findViewById(R.id.poll_options_result_list);
    TextView yourVoteBtn = resultView.findViewById(R.id.your_vote_btn);
    View bottomLine = resultView.findViewById(R.id.bottom_line);
    View publishedText = resultView.findViewById(R.id.poll_published_text);
    View publishedTextDot = resultView.findViewById(R.id.poll_published_dot_view);
    TextView questionTextView = resultView.findViewById(R.id.poll_question_text);
    questionTextView.setText(Html.fromHtml(poll.question));
    ArrayList<String> pollOptionsString = new ArrayList<>();

    for (PollOption pollOption : pollOptionList) {
      pollOptionsString.add(pollOption.optionText);
    }

    DebugFlags.info("PollDialogActivity", "pollOptionsString :: " + pollOptionsString);

    View myRatingBarLayout = null;
    StarRatingView myPollRatingBarView = null;
    View pollSingleTextView = resultView.findViewById(R.id.poll_text_answer_view);
    View guestNameView = resultView.findViewById(R.id.guest_name);

    // Binds the answer to the shown poll. queueDetail and pollResultListener compare incoming poll
    // ids against this value.
    answer.pollId = poll.pollId;

    switch (pollType) {
      case 1:
        yourVoteBtn.setVisibility(View.GONE);
        if (pollResult != null && runtimeDetail.actionType == 2) {
          optionsListView.setSelector(android.R.color.transparent);
        }
        break;

      case 2:
        yourVoteBtn.setVisibility(View.GONE);
        // The poll's textbox length becomes both the submit check and the counter limit of the
        // input layout.
        maxLength = poll.singleTextboxLength;
        textScroller = resultView.findViewById(R.id.text_poll_scroller);
        answerLayout = resultView.findViewById(R.id.poll_type_answer_til);
        answerLayout.setCounterMaxLength(maxLength);
        answerEditText = resultView.findViewById(R.id.poll_text_answer_edit);
        // setFilters replaces any filters already on the field, leaving only the emoji filter.
        answerEditText.setFilters(new InputFilter[] {EmojiInputFilter.instance});
        answerEditText.setCursorVisible(true);
        ExtensionUtilsKt.refreshTextInputLayout(answerLayout);

        // A saved text answer is shown parsed from HTML, with the cursor placed at its end.
        if (pollResult != null) {
          hideKeyboard(answerEditText);
          answerEditText.setText(Html.fromHtml(pollResult.response));
          answerEditText.setSelection(answerEditText.length());
        }
        // An answered poll with published results is shown read-only, and maxLength -1 marks it as
        // no longer editable. Otherwise the watcher is attached and editing stays on.
        if ((pollResult != null) && (runtimeDetail.actionType == 2)) {
          answerEditText.setEnabled(false);
          maxLength = -1;
          hideKeyboard(answerEditText);
          optionsListView.setSelector(android.R.color.transparent);
        } else {
          answerEditText.addTextChangedListener(textWatcher);
          answerEditText.setEnabled(true);
        }
        TextView guestNameTextView = (TextView) guestNameView;
        ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
        // Shows the viewer's user name, or a fallback string when the name is empty.
        guestNameTextView.setText(viewerSessionManager.getUserName().length() == 0 ? getString(R.string.join_by_user_name)
            : viewerSessionManager.getUserName());
        break;

      case 3:
        yourVoteBtn.setVisibility(View.GONE);
        pollSingleTextView.setVisibility(View.GONE);
        yourVoteBtn.setText(R.string.your_rate_text);
        myRatingBarLayout = resultView.findViewById(R.id.my_poll_rating_bar_layout);
        myPollRatingBarView = resultView.findViewById(R.id.poll_rating_bar);
        myPollRatingBarView.setNumStars(poll.noOfStars);
        myPollRatingBarView.setMinLabel(poll.minLabel);
        myPollRatingBarView.setMaxLabel(poll.maxLabel);
        // With results published and a saved rating, the rating is displayed and no change
        // listener is attached.
        if ((pollResult != null) && (runtimeDetail.actionType == 2)) {
          maxLength = -1;
          optionsListView.setSelector(android.R.color.transparent);
          myPollRatingBarView.setRating(Float.parseFloat(pollResult.response));
        } else {
          maxLength = 0;
          if (pollResult != null) {
            myPollRatingBarView.setRating(Float.parseFloat(pollResult.response));
          }
          myPollRatingBarView.setOnRatingBarChangeListener(
              (ratingBar, rating, fromUser) -> {

                // A rating of 0 is raised to 1, so touching the bar always leaves a value that
                // submit accepts, such as "1.0".
                if (rating == 0) {
                  rating = 1;
                }
                answer.answerId = String.valueOf(rating);
                setSubmitEnabled(true);
                // Re-renders the view so that it reflects the new answer.
                refreshRunnable2.run();
              });
        }
        break;

      default:
    }
    // Results mode needs a saved result and a poll that is not in the asked state. Only action
    // type 2 configures results. Any other type returns the view as built so far.
    if (pollResult != null && runtimeDetail.actionType != 1) {
      if (runtimeDetail.actionType == 2) {
        yourVoteBtn.setVisibility(View.VISIBLE);
        yourVoteBtn.setText(R.string.poll_result_text);
        publishedText.setVisibility(View.VISIBLE);
        publishedTextDot.setVisibility(View.VISIBLE);
        ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
        String detailPollId = runtimeDetail.pollId;
        if (viewerSessionManager.pollResultsByPollId == null) {
          viewerSessionManager.pollResultsByPollId = new ConcurrentHashMap<>();
        }
        // This poll's results come from the shared session map. An empty list stands in when the
        // map has no entry.
        pollResultList = (List<PollResult>) viewerSessionManager.pollResultsByPollId.get(detailPollId);
        if (pollResultList == null) {
          pollResultList = new ArrayList<>();
        }
        optionsListView.setSelector(android.R.color.transparent);
        optionsListView.setOnItemClickListener(null);
        switch (pollType) {
          case 1:
            optionsListView.setPadding(0, 0, 0, optionsListView.getPaddingBottom());
            yourVoteBtn.setText(R.string.poll_result_text);
            // The adapter stored on the view's tag is reused, so repeated refreshes keep its
            // animatedProgress and animate from the last values. A new adapter is built only on
            // first display.
            resultsAdapter = getReusedAdapter(resultView);
            if (resultsAdapter == null) {
              resultsAdapter = new PollResultsAdapter(context, pollOptionList,
                  pollResultList, runtimeDetail.pollId, pollType);
            }
            break;

          case 2:
            bottomLine.setVisibility(View.VISIBLE);
            parentView.setVisibility(View.VISIBLE);
            resultsAdapter = getReusedAdapter(resultView);
            yourVoteBtn.setText(R.string.poll_result_text);
            if (resultsAdapter == null) {
              resultsAdapter = new PollResultsAdapter(context, pollOptionList,
                  pollResultList, poll.singleTextboxLength, runtimeDetail.pollId, pollType);
            }
            pollSingleTextView.setVisibility(View.GONE);
            guestNameView.setVisibility(View.GONE);
            optionsListView.setVisibility(View.VISIBLE);
            break;

          case 3:
            yourVoteBtn.setText(R.string.overall_ratting);
            resultsAdapter = getReusedAdapter(resultView);
            if (resultsAdapter == null) {
              resultsAdapter = new PollResultsAdapter(context, pollOptionList,
                  pollResultList, poll.noOfStars, runtimeDetail.pollId, pollType);
            }
            pollSingleTextView.setVisibility(View.VISIBLE);
            myRatingBarLayout.setVisibility(View.VISIBLE);
            myPollRatingBarView.setVisibility(View.GONE);
            optionsListView.setVisibility(View.VISIBLE);
            // Fills the overall-rating block with the average of the results known so far.
            updateStarRating(myRatingBarLayout, pollResultList);
            break;

          default:
        }
        // The adapter starts empty. Results are fetched for this.pollId through
        // PollResponseHandler, which is given this runtime detail and the elapsed-realtime moment
        // of the request.
        resultsAdapter.setResults(new ArrayList<>());
        optionsListView.setAdapter(resultsAdapter);
        long timeRegistered = SystemClock.elapsedRealtime();
        RequestExecutor.getInstance().execute(new PollResponseHandler(this, runtimeDetail, timeRegistered),
            RetrofitClientProvider.getEndPointService().fetchPollResults(ApiUrls.INSTANCE.getViewerPrefix(),
                this.pollId));
        // The tag lets getReusedAdapter and pollResultListener find this adapter later.
        resultView.setTag(resultsAdapter);
        runtimeDetail.read = true;
      }
      return resultView;
    }
    // Handles a radio option becoming checked. The button's tag holds its row position. Checking
    // the option already in the answer does nothing. Submit is enabled when there is no saved
    // result, or when the poll is still asked and the choice differs from the saved one. For
    // example, saved "B" and picked "A" enables submit.
    CompoundButton.OnCheckedChangeListener checkListener = (buttonView, isChecked) -> {
      if (isChecked) {
        int position = (int) buttonView.getTag();
        PollOption pollOption = pollOptionList.get(position);
        if (pollOption.pollOptionId.equals(answer.answerId)) {
          return;
        }

        PollResult result = ViewerSessionManager.INSTANCE.findPollResult(pollOption.pollId);

        setSubmitEnabled(
            (result == null) || ((runtimeDetail.actionType == 1) && !pollOption.pollOptionId.equals(result.response)));

        answer.answerId = pollOption.pollOptionId;
        refreshRunnable2.run();
      }
    };
    // Answer mode: multiple choice gets the radio option list, while text and star polls hide the
    // options list.
    switch (pollType) {
      case 1:
        PollOptionsAdapter pollOptionsAdapter =
            new PollOptionsAdapter(context, pollOptionsString, pollOptionList,
                ViewerSessionManager.INSTANCE.findPollResult(poll.pollId),
                checkListener);
        optionsListView.setAdapter(pollOptionsAdapter);
        optionsListView.setSelector(R.drawable.selectable_background_view_presentation);
        // Tagging the view with the options adapter makes getReusedAdapter return null for it, so
        // pushed results leave the answer view untouched.
        resultView.setTag(pollOptionsAdapter);
        break;

      case 2:
        optionsListView.setVisibility(View.GONE);
        resultView.findViewById(R.id.separator_line).setVisibility(View.GONE);
        break;

      case 3:
        optionsListView.setVisibility(View.GONE);
        myRatingBarLayout.setVisibility(View.GONE);
        break;

      default:
    }
    return resultView;
  }

  /** A poll message (a poll asked or changed) is shown or queued like a runtime-detail change. */
  public final void handlePollRuntimeDetail(PollRuntimeDetail runtimeDetail) {
    queueDetail(runtimeDetail);
  }

  @Override
  public void onDestroy() {
    compositeDisposable.clear();
    super.onDestroy();
  }

  /**
   * A detail for the shown poll refreshes the view on the UI thread. A detail for any other poll
   * is queued once, using PollRuntimeDetail.equals for the duplicate check.
   */
  public final void queueDetail(PollRuntimeDetail runtimeDetail) {
    if ((answer == null) || answer.pollId.equals(runtimeDetail.pollId)) {
      runOnUiThread(refreshRunnable2);
    } else if (!pendingDetails.contains(runtimeDetail)) {
      pendingDetails.offer(runtimeDetail);
    }
  }

  /**
   * Stores the server's result in the session. On the update path, a matching stored result is
   * overwritten in place, or the new one is appended if none matches. On the create path the
   * result is appended. Then the view is refreshed, the analytics event is tracked and the success
   * message is chosen.
   */
  public final void handleSubmitResult(PollSuccessResult successResult, boolean userResponseExists) {
    ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
    PollResult newResult = successResult.pollResult;
    if (userResponseExists) {
      PollResults pollResults = viewerSessionManager.pollResults;
      if (pollResults != null) {
        boolean replaced = false;
        for (PollResult existingResult : pollResults.pollResults) {
          if (existingResult.equals(newResult)) {
            existingResult.copy(newResult);
            replaced = true;
            break;
          }
        }
        if (!replaced) {
          viewerSessionManager.pollResults.pollResults.add(newResult);
        }
        viewerSessionManager.refreshPollLists();
      }
    } else {
      viewerSessionManager.getPollResults().pollResults.add(newResult);
      viewerSessionManager.refreshPollLists();
    }

    countText.setVisibility(View.GONE);
    setSubmitEnabled(false);
    // After submit is disabled, the refresh can switch the view into results mode when results are
    // already published.
    refreshRunnable2.run();
    trackPollEvent("Viewer-PollAnsweredDialog");

    PollRuntimeDetail runtimeDetail =
        findRuntimeDetail(conductedPolls.pollRuntimeDetails, successResult.pollResult.pollId);
    // For a poll still being asked, the success message goes back to the caller through setResult
    // and the dialog moves on. Otherwise the message appears in the dialog's own alert bar.
    boolean isPollActionAsked = (runtimeDetail != null) && (runtimeDetail.actionType == 1);

    switch (pollType) {
      case 1:
        if (isPollActionAsked) {
          setResultMessage(R.string.poll_vote_success);
          showNextPoll();
        } else {
          AlertRunnable runnable =
              this.alertRunnable.replaceMessage(R.string.poll_vote_success);
          runOnUiThread(runnable);
        }
        break;

      case 2:
        if (isPollActionAsked) {
          setResultMessage(R.string.poll_answer_success);
          showNextPoll();
        } else {
          AlertRunnable runnable =
              alertRunnable.replaceMessage(R.string.poll_answer_success);
          runOnUiThread(runnable);
        }
        break;

      case 3:
        if (isPollActionAsked) {
          setResultMessage(R.string.poll_rate_success);
          showNextPoll();
        } else {
          AlertRunnable runnable =
              this.alertRunnable.replaceMessage(R.string.poll_rate_success);
          runOnUiThread(runnable);
        }
        break;

      default:
    }
  }

  /**
   * With polls waiting, the current view is removed and the switch runs after 300 ms. The switch
   * takes the next detail's poll id, starts a fresh answer, and clears pollView and pollType so
   * that loadPoll inflates a new layout. With an empty queue the dialog closes.
   */
  public final void showNextPoll() {
    if (!pendingDetails.isEmpty()) {
      parentLayout.removeAllViews();
      // Cancelling an earlier pending switch means that a burst of calls within 300 ms takes only
      // one detail from the queue.
      if (hideRunnable != null) {
        parentLayout.removeCallbacks(hideRunnable);
      }
      hideRunnable = () -> {
        pollId = pendingDetails.poll().pollId;
        answer = new PollAnswer();
        pollView = null;
        pollType = UNSET_VALUE;
        loadPoll();
      };
      parentLayout.postDelayed(hideRunnable, 300);
    } else {
      closeWithoutAnimation(appTheme);
    }
  }

  /**
   * Returns the results adapter stored as the view's tag, or null when the tag holds something
   * else, such as a PollOptionsAdapter or nothing.
   */
  public final PollResultsAdapter getReusedAdapter(View resultView) {
    Object tag = resultView.getTag();
    if (tag instanceof PollResultsAdapter) {
      DebugFlags.info("PollDialogActivity", "Reusing PollResultsAdapter!!");
      return (PollResultsAdapter) tag;
    }

    return null;
  }

  public final void setSubmitEnabled(boolean enabled) {
    // A disabled button is dimmed to a quarter of its opacity as well as made unclickable.
    submitButton.setAlpha(enabled ? 1 : 0.25f);
    submitButton.setEnabled(enabled);
  }

  /**
   * Sets result code 990 with the string id under "message id", for the calling activity that
   * onCreate requires. It takes effect when the activity finishes.
   */
  public final void setResultMessage(int stringId) {
    Intent returnIntent = new Intent();
    returnIntent.putExtra("message id", stringId);
    setResult(990, returnIntent);
  }

  public final void showAnswerError(int stringId) {
    // The error and focus are cleared before being set again, so the message is applied afresh
    // even when the same text is already showing.
    answerEditText.clearFocus();
    answerLayout.setError("");
    answerEditText.requestFocus();
    answerLayout.setError(getString(stringId));
  }

  public final void showPollView(View resultView) {
    // The view is added only to an empty parent, so refreshes and repeated loads never stack a
    // second copy. Adding it also vibrates for 75 ms, plays the scale-in animation and tracks the
    // shown event for asked or result dialogs.
    if (parentLayout.getChildCount() == 0) {
      addKeyboardListener();
      parentLayout.addView(resultView);
      ViewerSessionManager.vibrate(this, 75);
      resultView.startAnimation(scaleInAnimation);
      trackPollEvent(
          runtimeDetail.actionType == 1 ? "Viewer-PollDialogShown" : "Viewer-PollResultDialogShown");
    }
  }

  /**
   * Loads the poll named by pollId. It reads the session's polls and results, installs the
   * inherited listeners including pollResultListener, and finds the runtime detail. It then runs
   * inflate, bind and show in that order. When the poll is not among the conducted polls, the
   * activity finishes.
   */
  public final void loadPoll() {
    if (parentLayout == null) {
      parentLayout = findViewById(R.id.poll_parent_layout);
    }
    scaleInAnimation = AnimationUtils.loadAnimation(this, R.anim.poll_scale_in);
    ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
    allPolls = viewerSessionManager.allPolls;
    conductedPolls = viewerSessionManager.getConductedPolls();
    viewerSessionManager.getPollResults();
    answerHandler = new MultiListener(this, 4);
    pollDialogListener = pollResultListener;
    audienceListener = new EventDispatcher(this, 5);
    runtimeDetail = findRuntimeDetail(conductedPolls.pollRuntimeDetails, pollId);

    if (runtimeDetail == null) {
      finish();
      return;
    }

    pollView = inflatePollView(this, pollView, runtimeDetail);
    bindPollView(pollView, runtimeDetail);
    showPollView(pollView);
  }

  /**
   * Shows the average rating of the given results. For example, responses 4, 5 and 3 sum to 12,
   * and 12 / 3 gives a label of "4.0". A sum of zero or less, including an empty list, shows 0.0
   * without dividing.
   */
  public final void updateStarRating(View myRatingBarLayout, List<PollResult> pollResultList) {
    TextView ratingValueTextView = myRatingBarLayout.findViewById(R.id.my_rating_value);
    StarRatingView ratingBar = myRatingBarLayout.findViewById(R.id.my_poll_rating_bar);
    ratingBar.setNumStars(poll.noOfStars);
    ratingBar.setMinLabel(poll.minLabel);
    ratingBar.setMaxLabel(poll.maxLabel);

    int pollResultSum = 0;
    for (PollResult pollResult : pollResultList) {
      pollResultSum += Integer.parseInt(pollResult.response);
    }

    float overAllVote;
    if (pollResultSum <= 0) {
      overAllVote = 0;
    } else {
      overAllVote = (pollResultSum / (float) pollResultList.size());
    }

    // The label uses one decimal place with half-up rounding, so 3.666 displays as "3.7".
    DecimalFormat displayFormat = new DecimalFormat("#.#");
    displayFormat.setMinimumFractionDigits(1);
    displayFormat.setRoundingMode(RoundingMode.HALF_UP);
    String ratingValStr = displayFormat.format(overAllVote);
    DebugFlags.debug("setStarRatingVal", "ratingValStr = " + ratingValStr);

    float starValue = 0;
    if (!Float.isInfinite(overAllVote)) {
      // The numeric value is formatted with ViewerSessionManager.ENGLISH_SYMBOLS and parsed
      // back, while the label uses the default locale.
      DecimalFormat valueFormat = new DecimalFormat("#.#", ViewerSessionManager.ENGLISH_SYMBOLS);
      valueFormat.setMinimumFractionDigits(1);
      valueFormat.setRoundingMode(RoundingMode.HALF_UP);
      // Rounding through the same one-decimal format gives the bar the value the label shows, for
      // example 3.7 stars.
      starValue = Float.parseFloat(valueFormat.format(overAllVote));
    }
    ratingValueTextView.setText(ratingValStr);
    ratingBar.setRating(starValue);
  }

  @Override
  public final void onKeyboardHidden() {
    if (textScroller != null) {
      textScroller.fullScroll(ScrollView.FOCUS_DOWN);
    }
  }

  @Override
  public final void onBackPressed() {
    if (runtimeDetail != null) {
      if (runtimeDetail.actionType == 1) {
        trackPollEvent("Viewer-PollNotAnsweredOnBackPress");
      } else if (runtimeDetail.actionType == 2) {
        trackPollEvent("Viewer-PollResultClosedOnBackPress");
      }
    }
    showNextPoll();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    if (getCallingActivity() == null) {
      throw new IllegalStateException(
          "Start this activity using startActivityForResult and handle poll thanks message in onActivityResult.");
    }

    initTheme();
    super.onCreate(savedInstanceState);
    // requestFeature must run before setContentView, or Android rejects it.
    getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    setContentView(R.layout.activity_poll_dialog);
    // Alerts are posted on the inherited mainHandler.
    alertRunnable = new AlertRunnable(mainHandler);

    if (getIntent() != null) {
      talkId = getIntent().getStringExtra("talk_id");
      pollId = getIntent().getStringExtra("poll_id_intent");
    }
    loadPoll();

    ViewModelProvider viewModelProvider = new ViewModelProvider(this);
    PresentationViewModel viewModel = viewModelProvider.get(PresentationViewModel.class);

    viewModel.sessionEnded.observe(this, event -> {
      if (event != null) {
        closeWithoutAnimation(appTheme);
      }
    });

    FlowKt.launchIn(new OnEachFlow(viewModel.getNavigation(), new NavigationObserver(this, 0)),
        ExtensionUtilsKt.getLifecycleScope(this));
  }

  @Override
  public final void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  /**
   * The viewer's pending answer, replaced with a new instance for each poll shown.
   */
  public static final class PollAnswer {

    public String answerId = null;
    /**
     * pollId starts as an empty string, so the equals checks in queueDetail and pollResultListener
     * do not meet null before inflatePollView sets it.
     */
    public String pollId = "";

    public PollAnswer() {
    }
  }

  /**
   * Two-phase alert. The first run shows the message, disables the top bar and reposts itself
   * after 2500 ms. The second run hides the message, enables the top bar, and advances to the next
   * poll when hideOnExpire is set.
   */
  public final class AlertRunnable implements Runnable {

    public Handler handler;
    public boolean shown;
    public boolean hideOnExpire;
    public int messageId;

    public AlertRunnable(Handler handler) {
      this.handler = handler;
    }

    public final AlertRunnable showMessage(int messageId) {
      this.messageId = messageId;
      shown = false;
      hideOnExpire = false;
      // removeCallbacksAndMessages(null) drops everything pending on this handler, not just an
      // earlier alert, so a new message restarts its 2500 ms window.
      handler.removeCallbacksAndMessages(null);
      return this;
    }

    /**
     * Resets the state and cancels pending work exactly as showMessage does.
     */
    public final AlertRunnable replaceMessage(int messageId) {
      this.messageId = messageId;
      shown = false;
      hideOnExpire = false;
      handler.removeCallbacksAndMessages(null);
      return this;
    }

    @Override
    public final void run() {
      if (shown) {
        alertStatusText.setVisibility(View.GONE);
        topBar.setEnabled(true);
        if (hideOnExpire) {
          showNextPoll();
        }
      } else {
        alertStatusText.setText(messageId);
        alertStatusText.setVisibility(View.VISIBLE);
        topBar.setEnabled(false);
        shown = true;
        handler.postDelayed(this, 2500);
      }
    }
  }

  /**
   * Adapter for the results list. Its mode matches pollType. Mode 1 counts votes per option, mode
   * 2 lists text results, and mode 3 builds a histogram of star votes. animatedProgress stores the
   * last percentage shown for each row, so that a changed value animates from it.
   */
  public final class PollResultsAdapter extends BaseAdapter {

    public final Context context;
    public List<PollOption> options;
    public List<PollResult> results;
    public float max;
    public int mode;
    public String selectedOptionId;
    public int[] starVotes;
    public int[] animatedProgress;
    public int count;

    /**
     * selectedOptionId is the viewer's saved response, so this poll must already have a saved
     * result. The progress array is sized by getCount at this point. In star mode count is still
     * 0, so the other constructor sizes it again.
     */
    public PollResultsAdapter(Context context, List<PollOption> options, List<PollResult> results,
        String pollId, int mode) {
      this.context = context;
      this.options = options;
      this.results = results;
      this.mode = mode;
      PollResult pollResult = ViewerSessionManager.INSTANCE.findPollResult(pollId);
      this.selectedOptionId = pollResult.response;
      animatedProgress = new int[getCount()];
    }

    public PollResultsAdapter(Context context, List<PollOption> options,
        List<PollResult> results, int count,
        String pollId, int mode) {
      this(context, options, results, pollId, mode);
      this.count = count;
      if (mode == 3) {
        // One vote counter per star, indexed by star value minus one.
        starVotes = new int[count];
      }
      this.animatedProgress = new int[getCount()];
    }

    /**
     * Replaces the results and recomputes the counts for the mode, then redraws. In mode 1, max is
     * the highest vote count of any option. In mode 3, max is the number of valid votes.
     */
    public final void setResults(List<PollResult> results) {
      switch (mode) {
        case 1:
          this.results = results;
          max = 0;
          for (PollOption op : options) {
            op.numberOfVotes = 0;
            for (PollResult result : results) {
              if (op.pollOptionId.equals(result.response)) {
                op.numberOfVotes++;
              }
            }
            if (op.numberOfVotes > max) {
              max = op.numberOfVotes;
            }
          }
          break;

        case 2:
          this.results = results;
          break;

        case 3:
          this.results = results;
          max = 0;
          starVotes = new int[starVotes.length];
          for (PollResult result : results) {
            int value = Integer.parseInt(result.response);
            // Ratings outside 1 to the star count are ignored. For example, with 5 stars,
            // responses 5, 5 and 2 give starVotes {0, 1, 0, 0, 2} and a max of 3.
            if (value > 0 && value <= starVotes.length) {
              starVotes[value - 1]++;
              max++;
            }
          }
          break;

        default:
      }
      notifyDataSetChanged();
    }

    /**
     * Floors the value to one decimal and then rounds to an integer. For example, 66.66 becomes
     * "66.6" and then 67. An infinite value gives 0.
     */
    public final int roundPercent(float value) {
      float percentVal;
      if (Float.isInfinite(value)) {
        percentVal = 0;
      } else {
        DecimalFormat format = new DecimalFormat("#.#", ViewerSessionManager.ENGLISH_SYMBOLS);
        format.setMinimumFractionDigits(1);
        format.setRoundingMode(RoundingMode.FLOOR);
        percentVal = Float.parseFloat(format.format(value));
      }
      return Math.round(percentVal);
    }

    @Override
    public final int getCount() {
      switch (mode) {
        case 1:
          return options.size();

        case 2:
          return results.size();

        case 3:
          return count;

        default:
      }
      return 0;
    }

    @Override
    public final Object getItem(int position) {
      switch (mode) {
        case 1:
          return options.get(position);

        case 2:
          return results.get(position);

        case 3:
          return starVotes[position];
        default:
      }
      return null;
    }

    @Override
    public final long getItemId(int position) {
      return position;
    }

    @Override
    public final View getView(int p, View v, ViewGroup parent) {
      View view;
      switch (mode) {
        case 1:
          view = v;
          if (v == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.item_poll_multiple_choice_result, null);
          }
          PollOption item = (PollOption) getItem(p);
          TextView percentText = view.findViewById(R.id.option_percent_text);
          TextView optionText = view.findViewById(R.id.poll_option_text);
          ProgressBar progressBar = view.findViewById(R.id.pollOptionProgressBar);

          float value = (item.numberOfVotes / results.size()) * 100;
          int percentVal = roundPercent(value);
          DebugFlags.error("PollDialogActivity",
              "value :: " + value + ", percentVal :: " + percentVal);
          percentText.setText(percentVal + "%");
          optionText.setText(Html.fromHtml(item.optionText));
          progressBar.setProgress(percentVal);
          // The option the viewer chose is drawn in the scheme color, and the other options in the
          // normal font color.
          optionText.setTextColor(ThemeAttrResolver.resolveColor(selectedOptionId != null && selectedOptionId.equals(item.pollOptionId)
              ? R.attr.vm_scheme_color : R.attr.md_font_78, PollDialogActivity.this));

          // Animation runs only once the bar has been laid out and the percentage changed.
          // Otherwise the value set above stands. The new value is recorded, so the next refresh
          // animates from it.
          if (progressBar.getWidth() > 0 && animatedProgress[p] != percentVal) {
            ObjectAnimator progressAnimator =
                ObjectAnimator.ofInt(progressBar, "progress", animatedProgress[p], percentVal);
            progressAnimator.setDuration(500);
            animatedProgress[p] = percentVal;
            progressAnimator.start();
          }
          break;

        case 2:
          // Rows are shown in reverse list order, so the last result in the list appears at the
          // top.
          int positionReversed = getCount() - 1 - p;
          view = v;
          if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.item_poll_single_textbox_result, null);
          }
          TextView userName = view.findViewById(R.id.asked_poll_user_name);
          TextView askedTime = view.findViewById(R.id.asked_poll_time);
          TextView userResult = view.findViewById(R.id.asked_poll_answer);

          PollResult result = (PollResult) getItem(positionReversed);

          // The display name comes from the audience lookup by audienceInfoId. When no audience
          // matches, the name text is left as it is.
          Audience audience = PexManager.Companion.getInstance().getAudience(Long.valueOf(result.audienceInfoId));
          if (audience != null) {
            userName.setText(audience.getDisplayName());
          }
          ViewerSessionManager viewerSessionManager = ViewerSessionManager.INSTANCE;
          // The viewer's own answer is highlighted when its audienceInfoId equals the session's
          // audience-talk mapping id.
          userName.setTextColor(ThemeAttrResolver.resolveColor(
              viewerSessionManager.getAudienceTalkMappingId()
                  .equals(result.audienceInfoId) ? R.attr.vm_scheme_color
                  : R.attr.md_font_78, PollDialogActivity.this));
          long currentTime = viewerSessionManager.getCurrentServerTime();
          // Answers less than a minute from the current server time read as a few seconds ago.
          // Older ones get a relative time span.
          if (Math.abs(currentTime - result.time) < DateUtils.MINUTE_IN_MILLIS) {
            askedTime.setText(R.string.poll_few_secs_ago);
          } else {
            askedTime.setText(
                DateUtils.getRelativeTimeSpanString(result.time, currentTime, DateUtils.SECOND_IN_MILLIS));
          }
          userResult.setText(Html.fromHtml(result.response));
          break;

        case 3:
          // Star rows also run in reverse, so with 5 stars, row 0 shows star 5.
          positionReversed = getCount() - 1 - p;
          view = v;
          if (view == null) {
            view = LayoutInflater.from(context)
                .inflate(R.layout.item_poll_star_ratting_result, null);
          }

          TextView optionPercentageText = view.findViewById(R.id.option_percent_text);
          ImageView starImages = view.findViewById(R.id.item_poll_star_ratting_result_star);
          View myOptionView = view.findViewById(R.id.my_option_view);
          View overwrittenMyOptionView = view.findViewById(R.id.overwritten_my_option_view);
          ProgressBar progressBars = view.findViewById(R.id.pollOptionProgressBar);

          optionPercentageText.setText(positionReversed + 1 + "");
          String starCount = String.valueOf(starVotes[positionReversed]);

          // The saved response is the viewer's star value. The row for that star uses the scheme
          // color for both its label and its star icon.
          int votedStarIndex = Integer.parseInt(selectedOptionId);
          boolean isCurrentUserVote = (votedStarIndex == positionReversed + 1);
          optionPercentageText.setTextColor(ThemeAttrResolver
              .resolveColor(isCurrentUserVote ? R.attr.vm_scheme_color : R.attr.md_font_78,
                  PollDialogActivity.this));
          starImages.setColorFilter(ThemeAttrResolver
                  .resolveColor(isCurrentUserVote ? R.attr.vm_scheme_color : R.attr.md_font_65,
                      PollDialogActivity.this),
              PorterDuff.Mode.SRC_IN);

          // The row's share of all valid votes. For example, 2 of 3 votes gives 66.66, which
          // roundPercent turns into 67.
          value = ((starVotes[positionReversed]) / max) * 100;
          percentVal = roundPercent(value);
          DebugFlags.error("PollDialogActivity",
              "value :: " + value + ", percentVal :: " + percentVal);
          progressBars.setProgress(percentVal);
          int votes = starVotes[positionReversed];
          int minWidth = progressBars.getWidth();
          // When the my-option marker is visible, it is swapped for the overwritten marker.
          // Otherwise the overwritten marker is hidden.
          if (myOptionView.getVisibility() == View.VISIBLE) {
            overwrittenMyOptionView.setVisibility(View.VISIBLE);
            myOptionView.setVisibility(View.INVISIBLE);
          } else {
            overwrittenMyOptionView.setVisibility(View.INVISIBLE);
          }

          if (progressBars.getWidth() > 0 && animatedProgress[positionReversed] != percentVal) {
            ObjectAnimator progressAnimator =
                ObjectAnimator.ofInt(progressBars, "progress", animatedProgress[positionReversed], percentVal);
            progressAnimator.setDuration(500);
            animatedProgress[positionReversed] = percentVal;
            progressAnimator.start();
          }
          break;
        default:
          view = v;
      }
      return view;
    }
  }

  /**
   * Radio-button rows for multiple-choice answering. A row is checked from the current answer, or
   * from the saved result while no answer is set.
   */
  public final class PollOptionsAdapter extends ArrayAdapter<String> {

    public final List<PollOption> options;
    public PollResult userResult;
    public CompoundButton.OnCheckedChangeListener checkListener;

    public PollOptionsAdapter(Context context, List<String> items, List<PollOption> options,
        PollResult userResult,
        CompoundButton.OnCheckedChangeListener checkListener) {
      super(context, 0, items);
      this.options = options;
      this.userResult = userResult;
      this.checkListener = checkListener;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = LayoutInflater.from(getContext())
            .inflate(R.layout.poll_options_item, parent, false);
      }
      final PollOption option = options.get(position);
      RadioButton radioButton = convertView.findViewById(R.id.poll_option_text);
      radioButton.setTag(position);
      // The listener is removed before the checked state is set, so refilling a recycled row does
      // not fire checkListener. It is attached again afterwards.
      radioButton.setOnCheckedChangeListener(null);
      // The saved response checks its row only while the viewer has no answer. Once answerId is
      // set, only the matching option is checked.
      if ((userResult != null) && (userResult.response.equals(option.pollOptionId))
          && (answer.answerId == null)) {
        radioButton.setChecked(true);
      } else {
        radioButton.setChecked(
            (answer != null) && (answer.answerId != null) && answer.answerId.equals(option.pollOptionId));
      }
      radioButton.setOnCheckedChangeListener(checkListener);
      radioButton.setText(Html.fromHtml(option.optionText));
      return convertView;
    }
  }

  /** Told of poll results that the push brings while this screen is open (SessionBaseActivity). */
  public interface PollUpdateListener {
    /**
     * Called with each pushed result change. The implementation stores the result and refreshes
     * the shown poll's results.
     */
    void onMessageChanged(PEXMessageChangeResponse response);
  }
}
