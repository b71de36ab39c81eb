package unnamed;

import android.content.Context;

import com.zoho.showtime.viewer.model.SlideConversationMessage;

/**
 * Ends the highlight of a question the viewer had not seen (QuestionListAdapter posts it 1.5 s
 * after binding the row): the question is stored as seen and its row turns back to transparent.
 */
public final class HighlightRunnable implements Runnable {
    public final QuestionListAdapter adapter;
    public final Context context;
    public final SlideConversationMessage message;
    public final QuestionListAdapter.ViewHolder holder;

    public HighlightRunnable(QuestionListAdapter adapter, Context context, SlideConversationMessage message,
                             QuestionListAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.context = context;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public final void run() {
        message.viewerSeen = true;
        QuestionDatabase.getInstance().markQuestionSeen(message.audienceQaSessionId);
        holder.detailsView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        holder.detailsView.setTag(null);
    }
}
