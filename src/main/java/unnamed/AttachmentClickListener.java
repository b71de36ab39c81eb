/*
 * Handles a click on one feedback attachment by opening the image annotation screen for it. The
 * Intent carries the attachment URI as its data and the list position and file name as extras. It
 * is started for result with request code 501, and the hosting activity has to match that code
 * when the result comes back.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.zoho.apptics.feedback.ui.AppticsFeedbackActivity;
import com.zoho.apptics.feedback.ui.AppticsImageAnnotationActivity;

public final class AttachmentClickListener implements View.OnClickListener {

    public final AppticsFeedbackActivity activity;
    public final FeedbackAttachment attachment;
    public final int position;

    public AttachmentClickListener(AppticsFeedbackActivity appticsFeedbackActivity, FeedbackAttachment feedbackAttachment, int position) {
        this.activity = appticsFeedbackActivity;
        this.attachment = feedbackAttachment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        FeedbackAttachment feedbackAttachment = this.attachment;
        int i = this.position;
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        Intrinsics.checkNotNullParameter(feedbackAttachment, "$attachment");
        Intent intent = new Intent(componentActivity, AppticsImageAnnotationActivity.class);
        intent.setData(feedbackAttachment.uri);
        intent.putExtra("attachmentPosition", i);
        intent.putExtra("fileName", feedbackAttachment.name);
        componentActivity.startActivityForResult(intent, 501);
    }
}
