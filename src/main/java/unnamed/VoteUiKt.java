/*
 * Drives the upvote and downvote controls in a dialog. bindVoteViews stores the layouts, count
 * texts and buttons in a TalkViewHolder and must run first, since the other methods read those
 * fields. bindVoteState sets counts and button states from the user's vote and the totals, and
 * applyVote adjusts what is shown after a tap. An active button is fully opaque with its enabled
 * icon, and an inactive one is half transparent with its disabled icon. Each layout's tag holds 1
 * for the chosen side, 0 for the other and -1 when there is no vote.
 */
package unnamed;

import android.app.Dialog;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zoho.showtime.viewer.R;

public final class VoteUiKt {
    public static final void setDownvoteState(int i, ImageButton imageButton, boolean z) {
        if (z) {
            imageButton.setAlpha(1.0f);
            imageButton.setImageResource(R.drawable.ic_downvote_enabled);
        } else {
            imageButton.setAlpha(0.5f);
            imageButton.setImageResource(R.drawable.ic_downvote_disabled);
        }
    }

    public static final void setUpvoteState(int i, ImageButton imageButton, boolean z) {
        if (z) {
            imageButton.setAlpha(1.0f);
            imageButton.setImageResource(R.drawable.ic_upvote_enabled);
        } else {
            imageButton.setAlpha(0.5f);
            imageButton.setImageResource(R.drawable.ic_upvote_disabled);
        }
    }

    public static final void bindVoteViews(int i, TalkViewHolder talkViewHolder, Dialog dialog) {
        talkViewHolder.upvoteLayout = dialog.findViewById(R.id.upvote_layout);
        talkViewHolder.downvoteLayout = dialog.findViewById(R.id.downvote_layout);
        // The count texts are looked up inside their layouts, so both layouts must exist in the
        // dialog.
        talkViewHolder.upvoteCount = (TextView) talkViewHolder.upvoteLayout.findViewById(R.id.upvote_count_text);
        talkViewHolder.downvoteCount = (TextView) talkViewHolder.downvoteLayout.findViewById(R.id.downvote_count_text);
        talkViewHolder.upvoteButton = (ImageButton) dialog.findViewById(R.id.upvote_btn);
        talkViewHolder.downvoteButton = (ImageButton) dialog.findViewById(R.id.downvote_btn);
    }

    public static final void bindVoteState(int i, TalkViewHolder talkViewHolder, VoteState voteState, VoteState voteState2) {
        // Totals come from voteState2 and are clamped at 0, while the user's own choice comes from
        // voteState.
        talkViewHolder.upvoteCount.setText(String.valueOf(Math.max(voteState2.upVote, 0)));
        talkViewHolder.downvoteCount.setText(String.valueOf(Math.max(voteState2.downVote, 0)));
        // A null voteId means no vote, so both buttons are shown inactive and both tags are set to
        // -1.
        if (voteState.voteId == null) {
            setUpvoteState(i, talkViewHolder.upvoteButton, false);
            setDownvoteState(i, talkViewHolder.downvoteButton, false);
            talkViewHolder.upvoteLayout.setTag(-1);
            talkViewHolder.downvoteLayout.setTag(-1);
            return;
        }
        // An upvote wins when both up and down are positive.
        if (voteState.upVote > 0) {
            setUpvoteState(i, talkViewHolder.upvoteButton, true);
            setDownvoteState(i, talkViewHolder.downvoteButton, false);
            talkViewHolder.upvoteLayout.setTag(1);
            talkViewHolder.downvoteLayout.setTag(0);
            return;
        }
        // With a voteId but neither count above 0, the buttons and tags are left as they were.
        if (voteState.downVote > 0) {
            setUpvoteState(i, talkViewHolder.upvoteButton, false);
            setDownvoteState(i, talkViewHolder.downvoteButton, voteState.downVote > 0);
            talkViewHolder.upvoteLayout.setTag(0);
            talkViewHolder.downvoteLayout.setTag(1);
        }
    }

    public static final void applyVote(int i, TalkViewHolder talkViewHolder, boolean z) {
        // This parses the displayed text, so a count that is not an integer throws
        // NumberFormatException. bindVoteState must have filled the texts first.
        int parseInt = Integer.parseInt(talkViewHolder.upvoteCount.getText().toString());
        int parseInt2 = Integer.parseInt(talkViewHolder.downvoteCount.getText().toString());
        // true moves one vote from down to up. For example a display of 3 up and 1 down becomes 4
        // and 0, and a display of 2 and 0 becomes 3 and -1, which is shown as 0.
        if (z) {
            parseInt++;
            parseInt2--;
            ImageButton imageButton = talkViewHolder.upvoteButton;
            setUpvoteState(i, imageButton, parseInt > 0);
            setDownvoteState(i, talkViewHolder.downvoteButton, false);
            talkViewHolder.upvoteLayout.setTag(1);
            talkViewHolder.downvoteLayout.setTag(0);
            ViewerSessionManager.INSTANCE.animatePulse(talkViewHolder.upvoteButton, 350);
        } else {
            parseInt--;
            parseInt2++;
            setUpvoteState(i, talkViewHolder.upvoteButton, false);
            setDownvoteState(i, talkViewHolder.downvoteButton, parseInt2 > 0);
            talkViewHolder.upvoteLayout.setTag(0);
            talkViewHolder.downvoteLayout.setTag(1);
            ViewerSessionManager.INSTANCE.animatePulse(talkViewHolder.downvoteButton, 350);
        }
        // Clamping keeps negative results, such as the -1 above, from being displayed.
        talkViewHolder.upvoteCount.setText(String.valueOf(Math.max(parseInt, 0)));
        talkViewHolder.downvoteCount.setText(String.valueOf(Math.max(parseInt2, 0)));
    }
}
