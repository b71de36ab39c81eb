package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Plain holder of view references. Every field stays null until the caller assigns it.
 */
public class TalkViewHolder {
    public View rootView;
    public TextView titleView;
    public TextView subtitleView;
    public View contentView;
    public ImageButton leftButton;
    public ImageButton rightButton;

    /** The vote controls of a question's row or dialog, as VoteUiKt binds and updates them. */
    public View upvoteLayout;
    public View downvoteLayout;
    public TextView upvoteCount;
    public TextView downvoteCount;
    public ImageButton upvoteButton;
    public ImageButton downvoteButton;
}
