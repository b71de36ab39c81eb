package unnamed;

import android.view.View;

import com.zoho.showtime.viewer.model.SlideConversationMessage;

/**
 * The vote controls of a question row (QuestionListAdapter): the upvote layout votes up, the
 * downvote layout down. The row shows the vote at once (VoteUiKt.applyVote) and the adapter's
 * voter sends it, then shows the stored counts. A tap on the side already voted does nothing.
 */
public final class QuestionClickListener implements View.OnClickListener {
    public final QuestionListAdapter adapter;
    public final QuestionListAdapter.ViewHolder holder;
    public final VoteState voteState;
    public final SlideConversationMessage message;

    public QuestionClickListener(QuestionListAdapter adapter, QuestionListAdapter.ViewHolder holder, VoteState voteState,
                                 SlideConversationMessage message) {
        this.adapter = adapter;
        this.holder = holder;
        this.voteState = voteState;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        boolean up = view == holder.rootView;
        // The layouts' tags hold 1 on the side voted (VoteUiKt.bindVoteState).
        Object tag = view.getTag();
        if (tag instanceof Integer && (Integer) tag == 1) {
            return;
        }
        VoteUiKt.applyVote(1, holder, up);
        adapter.presenterActions.sendVote(holder, voteState.voteId, message.audienceQaSessionId, up ? 1 : 0);
    }
}
