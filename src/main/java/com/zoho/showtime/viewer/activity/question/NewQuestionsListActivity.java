/*
 * Dialog-style screen listing new questions and replies for a talk. onCreate inflates the views
 * and builds a voting repository, then calls refreshCounts. refreshCounts reads the newest
 * conversation snapshot from the question database and records its latest question and answer
 * times. It then either leaves the screen when there is nothing new, or updates the header and the
 * list adapter. Once the adapter holds the cursor, onDestroy hands it a null cursor.
 */
package com.zoho.showtime.viewer.activity.question;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.zoho.showtime.viewer.R;

import unnamed.Analytics;
import unnamed.ClickDispatcher3;
import unnamed.EventDispatcher;
import unnamed.MultiListener;
import unnamed.NewConversationInfo;
import unnamed.QuestionDatabase;
import unnamed.QuestionListAdapter;
import unnamed.QuestionVoter;
import androidx.lifecycle.LifecycleOwnerKt;
import unnamed.SessionBaseActivity;

public class NewQuestionsListActivity extends SessionBaseActivity {
    public TextView headerText;
    public QuestionListAdapter listAdapter;
    public ListView listView;
    /**
     * Latest answer and question times from the last refresh, 0 until refreshCounts has run.
     */
    public long latestReplyId = 0;
    public long latestQuestionId = 0;
    public QuestionVoter repository;
    public String talkId;

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.pexResponseListener = new EventDispatcher(this, 6);
    }

    public final void refreshCounts() {
        NewConversationInfo info = QuestionDatabase.getInstance().getNewConversations();
        this.latestQuestionId = info.latestQuestionTime;
        this.latestReplyId = info.latestAnswerTime;
        Cursor cursor = info.conversations;
        // A missing or empty cursor means nothing is new. The cursor is closed here because no
        // adapter will take it, and onBackPressed logs the close event, sets RESULT_OK and closes
        // the screen.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null) {
                cursor.close();
            }
            onBackPressed();
            return;
        }
        int newQuestionsCount = info.newQuestionCount;
        int newRepliesCount = info.newAnswerCount;
        String qes = getResources().getQuantityString(R.plurals.new_questions_count, newQuestionsCount, Integer.valueOf(newQuestionsCount));
        String replies = getResources().getQuantityString(R.plurals.new_reply_count, newRepliesCount, Integer.valueOf(newRepliesCount));
        // The header is cleared first, so zero of both counts shows nothing. For example, 2
        // questions and 1 reply show the question text, a comma, then the reply text.
        this.headerText.setText("");
        if (newQuestionsCount > 0) {
            this.headerText.setText(qes);
            if (newRepliesCount > 0) {
                this.headerText.append(", " + replies);
            }
        } else if (newRepliesCount > 0) {
            this.headerText.setText(replies);
        }
        QuestionListAdapter questionListAdapter = this.listAdapter;
        // The first refresh creates the adapter and logs the shown event once. Later refreshes
        // only swap in the new cursor.
        if (questionListAdapter == null) {
            this.listAdapter = new QuestionListAdapter(this, info.conversations, this.talkId, this.repository);
            this.listView.setAdapter(this.listAdapter);
            Analytics.getInstance().trackEvent("Viewer-NewConversationDialogShown", null);
            return;
        }
        questionListAdapter.changeCursor(info.conversations);
    }

    @Override
    public final void onBackPressed() {
        Analytics.getInstance().trackEvent("Viewer-NewConversationDialogClosed");
        setResult(Activity.RESULT_OK);
        closeActivity();
    }

    @Override
    public void onDestroy() {
        if (this.listAdapter != null) {
            this.listAdapter.changeCursor(null);
        }
        super.onDestroy();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initTheme();
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_new_questions_list);
        // The repository uses the session helper's talk id, while talkId below comes from the
        // intent extra. Both reach the adapter.
        this.repository = new QuestionVoter(LifecycleOwnerKt.getLifecycleScope(this), getSessionHelper().getTalkId());
        if (getIntent() != null) {
            this.talkId = getIntent().getStringExtra("talk_id");
        }
        this.headerText = (TextView) findViewById(R.id.dialog_header_text);
        this.listView = (ListView) findViewById(android.R.id.list);
        findViewById(R.id.close_btn).setOnClickListener(new ClickDispatcher3(this, 7));
        // This call needs headerText and listView to be set first, and it may already close the
        // screen.
        refreshCounts();
        MultiListener chatHandler = new MultiListener(this, 5);
        // One listener object serves as both the poll handler and the chat handler.
        this.pollHandler = chatHandler;
        this.chatHandler = chatHandler;
    }
}
