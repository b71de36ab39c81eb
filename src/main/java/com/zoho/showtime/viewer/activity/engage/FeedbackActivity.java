/*
 * Collects a star rating and an optional short text about a talk, and posts them to the
 * audience-rating endpoint. onCreate wires the views: the text box is filtered, capped at 140
 * characters and shows a live counter, and the rating bar's filled stars are tinted. The send menu
 * item needs network and at least one whole star before it starts SendFeedbackTask, which builds
 * form data, posts it on a background thread and parses the reply into AudienceRatingResponse. The
 * reply races a delayed completeRunnable: a 200 reply runs it at once, a first failure shows a
 * toast, and a later failure clicks the skip button.
 */
package com.zoho.showtime.viewer.activity.engage;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.TalkDetails;
import com.zoho.showtime.viewer.model.rating.AudienceRatingResponse;
import com.zoho.showtime.viewer.room.ViewerDataBase;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import unnamed.Analytics;
import unnamed.RequestParam;
import unnamed.ExtensionUtilsKt;
import unnamed.SkipClickListener;
import unnamed.TextInputFilter;
import unnamed.DispatchRunnable3;
import unnamed.RatingChangeListener;
import unnamed.SessionBaseActivity;
import unnamed.NetworkAPIUtility;
import unnamed.SwitchRunnable;
import unnamed.ViewerSessionManager;
import unnamed.DebugFlags;
import unnamed.SessionHelper;
import unnamed.ToastUtils;

public class FeedbackActivity extends SessionBaseActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Taken from the launching intent's "talk_id" extra; stays null when there is no intent, and
     * is placed into the posted form data.
     */
    public String talkId;
    public TextView feedbackCountText;
    public TextView suggestionsEdit;
    public TextView skipButton;
    public RatingBar ratingBar;
    /**
     * Set by the first failed send and never cleared, so every later failure goes straight to the
     * skip button's click handler instead of showing the toast again.
     */
    public boolean retryShown = false;

    public final class SendFeedbackTask extends AsyncTask<Void, Void, AudienceRatingResponse> {
        @Override
        protected void onPreExecute() {
            showMessageOnUi(getString(R.string.feedback_progress));
            // If the request has not finished within 5 s, completeRunnable runs anyway and the
            // screen finishes. onPostExecute removes it when the reply comes sooner, and does
            // nothing more after a late one.
            ratingBar.postDelayed(completeRunnable, 5000);
        }

        @Override
        protected AudienceRatingResponse doInBackground(Void... args) {
            ApiUrls apiUrls = ApiUrls.INSTANCE;
            String feedback = suggestionsEdit.getText().toString();
            // The cast drops any fraction, so 3.5 stars is sent as 3.
            int rating = (int) ratingBar.getRating();
            StringBuilder urlBuilder = new StringBuilder(ApiUrls.showtimeUrl);
            // The final URL is showtimeUrl followed by the audience_rating_url template filled
            // with the URL argument from ApiUrls.
            urlBuilder.append(String.format(apiUrls.getString(R.string.audience_rating_url), apiUrls.getUrlArgument()));
            String tag = ApiUrls.TAG;
            DebugFlags.print(tag, "audienceRatingUrl:" + urlBuilder);
            ArrayList<RequestParam> params = new ArrayList<>();
            // Empty text chooses the template without a feedback field, so only the talk id and
            // rating are sent.
            if (feedback != null && feedback.length() != 0) {
                // The text is URI-encoded so characters such as spaces or '&' cannot split the
                // form body; the rating fills a numeric slot in the template.
                params.add(new RequestParam(String.format(apiUrls.getString(R.string.audience_rating_url_data_param_with_feedback),
                        talkId, Uri.encode(feedback), Integer.valueOf(rating))));
            } else {
                params.add(new RequestParam(String.format(apiUrls.getString(R.string.audience_rating_url_data_param_without_feedback),
                        talkId, Integer.valueOf(rating))));
            }
            DebugFlags.print(tag, "data:" + params);
            String urlString = urlBuilder.toString();
            DebugFlags.print("NetworkAPIUtility", "getResponseForUrlWithData url: " + urlString);

            InputStream inputStream = null;
            String result = null;
            HttpURLConnection connection = null;
            try {
                connection = NetworkAPIUtility.getConnection(urlString, true);
                // The 60 s read timeout is far longer than the 5 s fallback, so a slow reply can
                // arrive after the screen has begun finishing.
                connection.setReadTimeout(60000);
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                // getOutputStream opens the connection itself, so the body is fully written and
                // closed before connect() runs, and that connect() call changes nothing.
                OutputStream outputStream = connection.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, "UTF-8"));
                writer.write(NetworkAPIUtility.buildPostData(params));
                writer.flush();
                writer.close();
                outputStream.close();
                connection.connect();
                int responseCode = connection.getResponseCode();
                DebugFlags.print("NetworkAPIUtility", "responseCode: " + responseCode);
                // A non-200 status reads the error stream so the server's error body can still be
                // parsed.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = connection.getInputStream();
                } else {
                    inputStream = connection.getErrorStream();
                }
                // The status is kept on the shared ApiUrls instance and copied into the parsed
                // response below.
                apiUrls.responseCode = responseCode;
                result = NetworkAPIUtility.readResponse(inputStream, urlString);
            } catch (SocketTimeoutException e) {
                ExtensionUtilsKt.logException(e);
                ApiUrls.INSTANCE.responseCode = 504;
            } catch (Exception e) {
                ExtensionUtilsKt.logException(e);
                ApiUrls.INSTANCE.responseCode = 500;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        ExtensionUtilsKt.logException(e);
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            DebugFlags.print("NetworkAPIUtility", "getResponseForUrlWithData response: " + result);
            DebugFlags.print(ApiUrls.TAG, "sendFeedback res:" + result);
            AudienceRatingResponse response = ApiUrls.fromJson(result, AudienceRatingResponse.class);
            // Only a parsed response gets the status; a null response is treated as a failure in
            // onPostExecute.
            if (response != null) {
                response.setResponseCode(apiUrls.responseCode);
            }
            return response;
        }

        @Override
        protected void onPostExecute(AudienceRatingResponse audienceRatingResponse) {
            dismissProgress();
            // Removing the fallback first means a reply within 5 s prevents completeRunnable from
            // also running later.
            ratingBar.removeCallbacks(completeRunnable);
            // A screen already leaving (the 5 s fallback ran) does not act on the reply.
            if (isFinishing()) {
                return;
            }
            // Success needs both a parsed body and status 200; for example a timeout (504) shows
            // the failure toast the first time and clicks skip the second time.
            if (audienceRatingResponse != null && audienceRatingResponse.getResponseCode() == 200) {
                completeRunnable.run();
            } else {
                if (retryShown) {
                    skipButton.performClick();
                } else {
                    ToastUtils.makeText(FeedbackActivity.this, R.string.feedback_failed, Toast.LENGTH_SHORT).show();
                    retryShown = true;
                }
            }
        }
    }

    /**
     * Posted 1.5 s after creation and removed in onDestroy, so it cannot run once the screen is
     * gone.
     */
    public final DispatchRunnable3 zAnalyticsRunnable = new DispatchRunnable3(this, 10);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);

        setupToolbar(findViewById(R.id.inflate_toolbar_tb), null, getString(R.string.feedback_activity), false);

        ViewerSessionManager.cancelNotifications();

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_transparent);

        if (getIntent() != null) {
            talkId = getIntent().getStringExtra("talk_id");
        }

        skipButton = findViewById(R.id.skip_feedback_btn);
        feedbackCountText = findViewById(R.id.feedback_count_text);
        suggestionsEdit = findViewById(R.id.feedback_suggestions_edit);

        final int feedbackLen = 140;
        // Field initializers run before onCreate, so inputFilter is already set; it is applied
        // first, then the 140-character cap.
        suggestionsEdit.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(feedbackLen)});
        suggestionsEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Shows e.g. "12/140"; INVISIBLE rather than GONE keeps the counter's space in the
                // layout when the box is empty.
                int len = s.length();
                feedbackCountText.setText(len + "/" + feedbackLen);
                feedbackCountText.setVisibility(len > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        Spannable spannable = new SpannableString(getString(R.string.action_skip));
        // The underline spans the whole skip label.
        spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
        skipButton.setText(spannable);

        skipButton.setOnClickListener(new SkipClickListener(this, 3));

        ratingBar = findViewById(R.id.presentation_rating_bar);

        // Requires the bar's progress drawable to be a LayerDrawable with at least three layers;
        // in the platform's rating bar layer list, index 2 is the filled-progress layer, which is
        // tinted here.
        LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(0xFFFF6E71, PorterDuff.Mode.SRC_ATOP);

        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        mainHandler.postDelayed(zAnalyticsRunnable, 1500);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.feedback_menu, menu);
        Drawable drawable = menu.findItem(R.id.action_send).getIcon();
        // Alpha 255 makes the send icon fully opaque.
        drawable.setAlpha(255);
        return true;
    }

    @Override
    public void onDestroy() {
        dismissProgress();
        DebugFlags.log("FeedbackActivity", "removeCallbacks :: zAnalyticsRunnable");
        mainHandler.removeCallbacks(zAnalyticsRunnable);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_send) {
            if (ViewerSessionManager.INSTANCE.isNetworkAvailable()) {
                // A rating below one whole star, such as 0.5, counts as none and asks the user to
                // rate; returning true there consumes the tap.
                if ((int) ratingBar.getRating() > 0) {
                    new SendFeedbackTask().execute();
                    // The event is tracked when the task starts, before the server answers.
                    Analytics.getInstance().trackEvent("Viewer-RatingSent", null);
                } else {
                    ToastUtils.makeText(this, R.string.feedback_please_rate, Toast.LENGTH_SHORT).show();
                    return true;
                }
            } else {
                ToastUtils.makeText(this, R.string.no_connection, Toast.LENGTH_LONG).show();
            }
        }
        // Reached after starting the task and when offline, so the superclass still sees those
        // taps.
        return super.onOptionsItemSelected(item);
    }

    /**
     * The empty body ignores the back key, so the screen is left through skip, completeRunnable or
     * exitIfSessionMissing.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onPexReconnection() {
        ToastUtils.makeText(getApplicationContext(), R.string.pex_connection_established, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shared by SendFeedbackTask: posted with a 5 s delay before sending, removed when the reply
     * arrives, and run directly on a 200 reply.
     */
    public final SwitchRunnable completeRunnable = new SwitchRunnable(this, 10);

    public final TextInputFilter inputFilter = TextInputFilter.INSTANCE;

    public final void exitIfSessionMissing() {
        SessionHelper sessionHelper = getSessionHelper();
        sessionHelper.getSessionId();
        // This local talk id comes from the session helper and shadows the field read from the
        // intent.
        String talkId = sessionHelper.getTalkId();
        // When the talk has after-session resources the user is sent to the handouts screen;
        // otherwise the presenter id and the session entry are cleared and the screen finishes.
        if (ViewerDataBase.Companion.getInstance().getTalkResourceDao().hasAfterSessionResource(talkId)) {
            sessionHelper.gotoAfterSessionHandoutsScreen2(sessionHelper.getSessionId(), sessionHelper.getTalkId());
        } else {
            ViewerSessionManager.INSTANCE.removePresenterId();
            TalkDetails.INSTANCE.removeSessionFromList();
            finish();
        }
    }

}
