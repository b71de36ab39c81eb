/*
 * Shows one talk's details: presenters, delivery mode, description, date, time, and a countdown or
 * elapsed timer. It finishes the host activity when required data is missing. onCreateView
 * inflates the layout into rootView, and onViewCreated then finds every child view there before
 * any data is drawn. Data comes from the cached TalkDetails.INSTANCE.audiencePresenterInfo, drawn
 * at once, or from loadTalk. loadTalk sets its result on the shared view model's presenterInfo,
 * and the observer passes that to updatePresentationDetails2. That method also writes
 * TalkDetails.INSTANCE.talk and replaces the single elapsedTimer, which onDestroy cancels.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zoho.showtime.viewer.activity.sessionDetail.RichTextView;
import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.model.AudiencePresenterInfo;
import com.zoho.showtime.viewer.model.DeliveryMode;
import com.zoho.showtime.viewer.model.Presenter;
import com.zoho.showtime.viewer.model.PresenterSetting;
import com.zoho.showtime.viewer.model.RunningTalk;
import com.zoho.showtime.viewer.model.Session;
import com.zoho.showtime.viewer.model.Talk;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.userinfo.SessionDetailsResponse;
import com.zoho.showtime.viewer.room.ViewerDataBase;
import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;
import com.zoho.showtime.viewer.util.api.ApiUrls;
import com.zoho.showtime.viewer.view.custom.VmRecyclerView;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;

/**
 * Shows the details of a talk
 */
public class PresentationDetailsFragment extends BaseNetworkFragment {

    public static final String TAG2 = PresentationDetailsFragment.class.getSimpleName();

    public PresentationViewModel viewModel;

    public View layout;
    public TextView headerText;
    public TextView statusText;

    public View descriptionLayout;
    public RichTextView descriptionView;

    public TextView monthText;
    public TextView dateText;
    public TextView dayText;
    public TextView timeText;
    public TextView goingOnText;
    public TextView startedText;
    public TextView timerText;
    /**
     * The one Timer this fragment owns. It is replaced, with the old one cancelled, each time the
     * details are redrawn for a started or pending talk.
     */
    private Timer elapsedTimer;
    public VmTextView timezoneText;

    /**
     * Set from the "talk_id" argument, then overwritten with the id of the talk that
     * updatePresentationDetails2 draws.
     */
    public String talkId;
    /**
     * Read by updateStatusText. It starts at 2 and is replaced by the drawn talk's status.
     */
    public int talkStatus = 2;
    /**
     * When status is 1, chooses between the registration-success text and the scheduled text.
     */
    public boolean registrationSuccess = false;

    public View rootView;

    public PresenterListController presentersAdapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addNetworkListener(null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DebugFlags.log(TAG2, "onCreateView() called with: inflater = [" + inflater + "], container = [" + container + "], savedInstanceState = [" + savedInstanceState + "]");
        // Not attached to container. Kept in rootView because onViewCreated finds every child view through it.
        rootView = inflater.inflate(com.zoho.showtime.viewer.R.layout.fragment_presentation_details, container, false);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        DebugFlags.log(TAG2, "onDestroy() called");
        ViewerSessionManager.cancelNotifications();
        // Cancelling stops further ticks of the ElapsedTimeTask scheduled in
        // updatePresentationDetails2. Those ticks run on the Timer's own thread, not the
        // fragment's lifecycle.
        if (elapsedTimer != null) {
            elapsedTimer.cancel();
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Reports the screen again under the same key onViewCreated uses, whenever it becomes visible.
        if (!hidden) {
            viewModel.setViewPresentation("presentation_detail");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        DebugFlags.log(TAG2, "onViewCreated() called with: view = [" + view + "], savedInstanceState = [" + savedInstanceState + "]");

        // The provider is scoped to the activity, so this fragment shares one
        // PresentationViewModel instance with the activity and its other fragments.
        androidx.lifecycle.ViewModelProvider viewModelFactory = new androidx.lifecycle.ViewModelProvider(requireActivity());
        viewModel = viewModelFactory.get(PresentationViewModel.class);
        // Each new presenterInfo value redraws the details, including the null that loadTalk sets
        // on error. The observer is tied to the view lifecycle, so it stops when the view is
        // destroyed.
        viewModel.presenterInfo.observe(getViewLifecycleOwner(), o -> updatePresentationDetails2(o));

        viewModel.closeScreen.observe(getViewLifecycleOwner(), closeScreen -> {
            if (closeScreen) {
                getActivity().finish();
            }
        });

        // Arguments are optional. Without them talkId stays null and registrationSuccess stays
        // false.
        BaseBundle args = getArguments();
        if (args != null) {
            talkId = args.getString("talk_id");

            registrationSuccess = args.getBoolean("registration_success_intent", false);
        }

        AudiencePresenterInfo audiencePresenterInfo = TalkDetails.INSTANCE.audiencePresenterInfo;

        layout = rootView.findViewById(com.zoho.showtime.viewer.R.id.presentation_layout);

        headerText = rootView.findViewById(com.zoho.showtime.viewer.R.id.presentation_header_text);
        statusText = rootView.findViewById(com.zoho.showtime.viewer.R.id.presentation_status);

        descriptionLayout = rootView.findViewById(com.zoho.showtime.viewer.R.id.presentation_description_layout);
        descriptionView = rootView.findViewById(com.zoho.showtime.viewer.R.id.presentation_description);

        timezoneText = rootView.findViewById(com.zoho.showtime.viewer.R.id.presentation_timezone_text);

        presentersAdapter = new PresenterListController(getContext(), (VmRecyclerView) rootView.findViewById(com.zoho.showtime.viewer.R.id.presenterRecyclerView));

        monthText = rootView.findViewById(com.zoho.showtime.viewer.R.id.month_text);
        dateText = rootView.findViewById(com.zoho.showtime.viewer.R.id.date_text);
        dayText = rootView.findViewById(com.zoho.showtime.viewer.R.id.day_text);
        timeText = rootView.findViewById(com.zoho.showtime.viewer.R.id.time_text);
        goingOnText = rootView.findViewById(com.zoho.showtime.viewer.R.id.going_on_text);
        startedText = rootView.findViewById(com.zoho.showtime.viewer.R.id.started_text);
        timerText = rootView.findViewById(com.zoho.showtime.viewer.R.id.presentation_timer_text);

        DebugFlags.log(TAG2, "onViewCreated() isNetworkConnected true");
        // Cached info is drawn directly with no request. Otherwise loadTalk fetches it, and the
        // observer above draws the result.
        if (audiencePresenterInfo != null) {
            DebugFlags.log(TAG2, "onViewCreated() audiencePresenterInfo value set");
            updatePresentationDetails2(audiencePresenterInfo);
        } else {
            loadTalk();
        }

        viewModel.setViewPresentation("presentation_detail");

        Analytics.getInstance().trackEvent("Viewer-IntermediatePageLoaded");
    }

    /**
     * Fetches the running-talk info for the talk held in TalkDetails.INSTANCE and sets it on
     * viewModel.presenterInfo. With no stored talk nothing is requested.
     */
    public final void loadTalk() {
        Talk talk = TalkDetails.INSTANCE.talk;

        if (talk == null) {
            return;
        }

        String sessionId = talk.sessionId;
        String talkId = talk.talkId;
        // Both ids must be non-null here. checkNotNullParameter throws before any request is made
        // otherwise.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(talkId, "talkId");
        // The value stored for this session in the local database is read before the request and
        // sent as the third argument of fetchRunningTalk.
        String sessionValue = ViewerDataBase.Companion.getInstance().getSessionPasswordDao().readSync(sessionId);
        String versionPrefix = ApiUrls.INSTANCE.getVersionPrefix();
        Intrinsics.checkNotNullExpressionValue(versionPrefix, "INSTANCE.versionPrefix");
        // BiConsumerSingleObserver calls back with (value, null) on success and (null, error) on
        // failure. A failed request therefore sets null, and updatePresentationDetails2 answers
        // that with the no-reply toast and finish.
        io.reactivex.rxjava3.internal.observers.BiConsumerSingleObserver<AudiencePresenterInfo> observer = new io.reactivex.rxjava3.internal.observers.BiConsumerSingleObserver<>((info, error) -> viewModel.presenterInfo.setValue(info));
        // The request runs on the io scheduler, and the callback that sets presenterInfo runs on
        // the Android main thread.
        RetrofitClientProvider.getEndPointService().fetchRunningTalk(versionPrefix, talkId, sessionValue).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(observer);
        // The observer is a Disposable, so it is added to jobs along with the fragment's other
        // subscriptions.
        jobs.add(observer);
    }

    /**
     * Updates presenters and talk details in UI
     */
    @SuppressLint("SimpleDateFormat")
    public final void updatePresentationDetails2(AudiencePresenterInfo audiencePresenterInfo) {
        DebugFlags.log(TAG2, "updatePresentationDetails() called with: audiencePresenterInfo = [" + audiencePresenterInfo + "]");
        // Null info goes to the else branch at the end, which shows the no-reply toast and
        // finishes the activity.
        if (audiencePresenterInfo != null) {
            List<Presenter> presenterList = audiencePresenterInfo.presenters;
            List<PresenterSetting> presenterSettings = audiencePresenterInfo.presenterSettings;

            // Resets the presenter list to a collapsed, disabled state with no maximum height
            // before the new presenters and settings are given to it.
            presentersAdapter.isExpanded = false;
            presentersAdapter.isEnabled = false;
            presentersAdapter.presenterRecyclerView.setApplyMaxHeight(false);
            presentersAdapter.setPresenters(
                presenterList,
                presenterSettings,
                com.zoho.showtime.viewer.R.layout.trainers_list_item,
                2);

            ViewerSessionManager sessionManager = ViewerSessionManager.INSTANCE;
            // Connection details are saved from every non-null info, before the talk, audience or
            // session is checked.
            sessionManager.saveTalkConnectionDetails(AppGlobals.getAppContext(), audiencePresenterInfo);

            List<Talk> talkList = audiencePresenterInfo.getTalk();
            // With a null or empty talk list nothing below runs. Only the presenters and
            // connection details are updated, and the activity stays open with the layout
            // untouched.
            if (talkList != null && talkList.size() != 0) {
                List<Audience> audiences = audiencePresenterInfo.getAudiences();
                // At least one audience is required, and only the first is saved. With none, the
                // toast is shown and the activity finishes.
                if (audiences == null || audiences.size() <= 0) {
                    ToastUtils.makeText(AppGlobals.getAppContext(), com.zoho.showtime.viewer.R.string.server_no_reply, Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                    return;
                }
                sessionManager.saveAudience(audiences.get(0));

                Session session = audiencePresenterInfo.session;
                // A missing session finishes the activity without a toast.
                if (session == null) {
                    getActivity().finish();
                    return;
                }

                // deliveryMode is compared with the enum's ordinal. Any value other than the
                // FACE_TO_FACE ordinal gets the remote text and brown styling.
                boolean f2f = session.deliveryMode == DeliveryMode.FACE_TO_FACE.ordinal();

                if (f2f) {
                    statusText.setText(com.zoho.showtime.viewer.R.string.face_to_face_talk_string);
                    statusText.setTextColor(ThemeAttrResolver.resolveColor(com.zoho.showtime.viewer.R.attr.violet, getContext()));
                    statusText.setBackgroundResource(com.zoho.showtime.viewer.R.drawable.rounded_corner_violet_stroke_bg);
                } else {
                    statusText.setText(com.zoho.showtime.viewer.R.string.remote_talk_string);
                    statusText.setTextColor(ThemeAttrResolver.resolveColor(com.zoho.showtime.viewer.R.attr.brown, getContext()));
                    statusText.setBackgroundResource(com.zoho.showtime.viewer.R.drawable.rounded_corner_brown_stroke_bg);
                }

                talkList = audiencePresenterInfo.getTalk();
                if (talkList != null && talkList.size() > 0) {
                    // A null first talk skips this block and reaches the no-reply toast and finish
                    // after it.
                    Talk talk = talkList.get(0);
                    if (talk != null) {
                        //update talk object to current talk details
                        TalkDetails.INSTANCE.talk = talk;
                        talk.setTopic(session.sessionName);
                        talkId = talk.getTalkId();
                        talkStatus = talk.getStatus();

                        headerText.setText(talk.getTopic());

                        SessionDetailsResponse talkDetailsResponse = TalkDetails.INSTANCE.talkDetailsResponse;

                        // The description is shown only when both the response and its description
                        // exist. Otherwise descriptionLayout keeps whatever visibility it already
                        // had.
                        if (talkDetailsResponse != null) {
                            String description = talkDetailsResponse.getSessionDescription();
                            if (description != null) {
                                descriptionView.loadHtml(description);
                                descriptionLayout.setVisibility(View.VISIBLE);

                                TextView descriptionLabel = descriptionLayout.findViewById(com.zoho.showtime.viewer.R.id.description_label);
                                if (talkDetailsResponse.isTrainerCentral()) {
                                    descriptionLabel.setText(com.zoho.showtime.viewer.R.string.about_lesson);
                                } else {
                                    descriptionLabel.setText(com.zoho.showtime.viewer.R.string.description_title);
                                }
                            }
                        }

                        // A null or empty timezone leaves timezoneText's visibility as it was. A
                        // non-empty one is shown trimmed.
                        if (session.timezone != null && session.timezone.length() > 0) {
                            timezoneText.setText(session.timezone.trim());
                            timezoneText.setVisibility(View.VISIBLE);
                        }

                        long scheduledTime = talk.getScheduledTime();
                        Date scheduledDate = new Date(scheduledTime);

                        // SimpleDateFormat built with only a pattern uses the device's default
                        // locale and time zone, so the month and day follow the device's zone.
                        monthText.setText(new SimpleDateFormat("MMM").format(scheduledDate));
                        dateText.setText(new SimpleDateFormat("dd").format(scheduledDate));

                        RunningTalk runningTalk = audiencePresenterInfo.getRunningTalk();
                        long now = System.currentTimeMillis();

                        // The reference time is the running talk's current system time when
                        // present, and the device clock otherwise. It only affects the today,
                        // tomorrow or date label.
                        long myTime = runningTalk != null ? runningTalk.getCurrentSystemTime() : now;

                        String day = getString(com.zoho.showtime.viewer.R.string.talk_scheduled_today);
                        Date myDate = new Date(myTime);
                        // Calendar days are compared as yyyyMMdd strings. For example, a reference
                        // time of 23:30 and a talk at 00:15 the next morning give different
                        // strings, and isNextDay then decides whether "tomorrow" applies.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
                        String myDay = dateFormat.format(myDate);
                        String talkDay = dateFormat.format(scheduledDate); //talk day

                        if (!myDay.equals(talkDay)) {
                            if (sessionManager.isNextDay(myDate, scheduledDate)) {
                                day = getString(com.zoho.showtime.viewer.R.string.talk_scheduled_tomorrow);
                            } else {
                                // A talk that is neither today nor the next day is labelled with
                                // its date in dd MMM yy form.
                                day = new SimpleDateFormat("dd MMM yy")
                                    .format(scheduledDate);
                            }
                        }

                        dayText.setText(day + ",");

                        String timeString;
                        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm aa");
                        // A positive end time formats start and end on a 12-hour clock with an
                        // AM/PM marker into join_by_registered_future. Otherwise only the start
                        // time is shown.
                        if (talk.scheduledEndTime > 0) {
                            Date endDate = new Date(talk.scheduledEndTime);
                            timeString = getString(
                                com.zoho.showtime.viewer.R.string.join_by_registered_future,
                                timeFormat.format(scheduledDate),
                                timeFormat.format(endDate));
                        } else {
                            timeString = timeFormat.format(scheduledDate);
                        }
                        timeText.setText(timeString);


                        if (scheduledTime < System.currentTimeMillis() && talk.getStatus() == 3) {
                            goingOnText.setText(com.zoho.showtime.viewer.R.string.presentation_started);
                        }

                        // Statuses up to 3 get a timer. Status 3 counts up from the scheduled
                        // time, and lower statuses count down to it.
                        if (talk.getStatus() <= 3) {
                            long now2 = System.currentTimeMillis();

                            TextView timerTextView = timerText;
                            int timerStatus = talk.getStatus();
                            // A new Timer is created for every redraw and the previous one is
                            // cancelled, so at most one ElapsedTimeTask runs. An existing
                            // TimerHolder tag on timerText is pointed at the new timer.
                            Timer tempTimer = new Timer();
                            if (elapsedTimer != null) {
                                elapsedTimer.cancel();
                            }
                            elapsedTimer = tempTimer;

                            if (timerTextView.getTag() != null) {
                                TimerHolder timerHolder = (TimerHolder) timerTextView.getTag();
                                timerHolder.timer = tempTimer;
                                timerTextView.setTag(timerHolder);
                            }

                            if (timerStatus == 3) {
                                now2 = Math.max(now2, scheduledTime);
                            }

                            if (now2 >= scheduledTime && timerStatus == 3) {
                                long timeDifference = now2 - scheduledTime;

                                // The task runs at once and then every 1000 ms from the Timer
                                // thread. The cast requires the host activity to be a
                                // PresentationHomeActivity.
                                tempTimer.scheduleAtFixedRate(new ElapsedTimeTask(timeDifference, (PresentationHomeActivity) getActivity(), timerTextView), 0, 1000);
                            } else {
                                // For statuses below 3 this counts down the gap to the start. For
                                // example, scheduledTime 1_000_000 and now2 940_000 give 60_000
                                // ms. The gap can be negative when the scheduled time has passed.
                                long timeDifference = scheduledTime - now2;
                                StartCountDownTimer CountDownTime = new StartCountDownTimer(timeDifference, timerTextView);
                                CountDownTime.start();
                            }
                        }

                        // Even after the view is filled, missing running-talk data shows the toast
                        // and finishes the activity.
                        if (audiencePresenterInfo.getRunningTalk() == null) {
                            ToastUtils.makeText(AppGlobals.getAppContext(), com.zoho.showtime.viewer.R.string.server_no_reply, Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                            return;
                        }

                        // Only the fully successful path makes the details layout visible.
                        layout.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                ToastUtils.makeText(AppGlobals.getAppContext(), com.zoho.showtime.viewer.R.string.server_no_reply, Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
        } else {
            ToastUtils.makeText(AppGlobals.getAppContext(), com.zoho.showtime.viewer.R.string.server_no_reply, Toast.LENGTH_SHORT).show();
            getActivity().finish();
        }
    }

    /**
     * Sets goingOnText from talkStatus: 1 gives the registration or scheduled text, 3 the started
     * text, and 5 the ended-before-start text. Status 2 sets the starting text but hides
     * goingOnText and shows startedText. Any other value, such as 4, changes nothing.
     */
    public final void updateStatusText() {
        switch (talkStatus) {
            case 1:
                if (registrationSuccess) {
                    goingOnText.setText(com.zoho.showtime.viewer.R.string.registration_success);
                } else {
                    goingOnText.setText(com.zoho.showtime.viewer.R.string.presentation_scheduled);
                }
                break;
            case 2:
                goingOnText.setText(com.zoho.showtime.viewer.R.string.presentation_starting);
                goingOnText.setVisibility(View.GONE);
                startedText.setVisibility(View.VISIBLE);
                break;
            case 3:
                goingOnText.setText(com.zoho.showtime.viewer.R.string.presentation_started);
                break;
            case 5:
                goingOnText.setText(com.zoho.showtime.viewer.R.string.presentation_ended_b4_start);
                break;
        }
    }

    @Override
    public final void onAttach(Context context2) {
        super.onAttach(context2);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final String getSubscriberKey() {
        // Constant key, the same for every instance of this fragment.
        return "PresentationDetailsFragment";
    }
}
