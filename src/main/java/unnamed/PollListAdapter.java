package unnamed;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.model.poll.Poll;
import com.zoho.showtime.viewer.model.poll.PollRuntimeDetail;

import java.util.List;

/**
 * Renders one row per PollRuntimeDetail. The poll content is looked up by pollId in
 * ViewerSessionManager.
 */
public final class PollListAdapter extends ArrayAdapter<PollRuntimeDetail> {
    public final boolean showUnread;
    public final Context context;

    public PollListAdapter(Context context, List<PollRuntimeDetail> list, boolean showUnread) {
        super(context, 0, list);
        this.context = context;
        this.showUnread = showUnread;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        PollRuntimeDetail item = getItem(position);
        ViewerSessionManager sessionManager = ViewerSessionManager.INSTANCE;
        Poll poll = sessionManager.findPoll(item.pollId);
        ViewHolder holder;
        if (convertView == null) {
            // Inflates only when there is no recycled view. Child views are cached in the
            // ViewHolder tag, so rebinding needs no lookups.
            convertView = LayoutInflater.from(this.context).inflate(R.layout.item_poll_list, parent, false);
            holder = new ViewHolder();
            holder.dot = (ImageView) convertView.findViewById(R.id.big_blue_dot);
            convertView.findViewById(R.id.small_grey_dot);
            convertView.findViewById(R.id.poll_type_layout);
            holder.type = (TextView) convertView.findViewById(R.id.asked_poll_type);
            holder.time = (TextView) convertView.findViewById(R.id.asked_poll_time);
            holder.question = (TextView) convertView.findViewById(R.id.asked_poll_question);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // An unknown pollId returns the row unbound: freshly inflated, or still showing a previous
        // item's content.
        if (poll == null) {
            return convertView;
        }
        int type = poll.type;
        // Types 1, 2 and 3 map to multiple choice, star rating and textbox. Any other type leaves
        // the label as previously bound.
        if (type != 1) {
            if (type != 2) {
                if (type == 3) {
                    holder.type.setText(R.string.poll_type_textbox);
                    holder.type.setTextColor(ThemeAttrResolver.resolveColor(R.attr.brown, getContext()));
                    View typeView = holder.type;
                    Context context = getContext();
                    typeView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_brown_stroke_bg));
                }
            } else {
                holder.type.setText(R.string.poll_type_star_rating);
                holder.type.setTextColor(ThemeAttrResolver.resolveColor(R.attr.violet, getContext()));
                View typeView = holder.type;
                Context context = getContext();
                typeView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_violet_stroke_bg));
            }
        } else {
            holder.type.setText(R.string.poll_type_multiple_choice);
            holder.type.setTextColor(ThemeAttrResolver.resolveColor(R.attr.green, getContext()));
            View typeView = holder.type;
            Context context = getContext();
            typeView.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_corner_green_stroke_bg));
        }
        // Both timestamps use server time, so a wrong device clock does not skew the label.
        long now = sessionManager.getCurrentServerTime();
        long time = item.time;
        // Differences under 60,000 ms in either direction read "few secs ago". A 90 s gap shows a
        // relative span at one-second resolution.
        if (Math.abs(now - time) < 60000L) {
            holder.time.setText(R.string.poll_few_secs_ago);
        } else {
            holder.time.setText(DateUtils.getRelativeTimeSpanString(time, now, 1000L));
        }
        holder.question.setText(Html.fromHtml(poll.question));
        // The dot is shown only when showUnread is set and actionType is 2. It is gray if read
        // and blue if unread, and hidden otherwise.
        if (showUnread && item.actionType == 2) {
            holder.dot.setVisibility(View.VISIBLE);
            if (item.read) {
                ImageView dot = holder.dot;
                Context context = this.context;
                dot.setColorFilter(ContextCompat.getColor(context, R.color.gray), PorterDuff.Mode.SRC_IN);
            } else {
                ImageView dot = holder.dot;
                Context context = this.context;
                dot.setColorFilter(ContextCompat.getColor(context, R.color.vm_blue), PorterDuff.Mode.SRC_IN);
            }
        } else {
            holder.dot.setVisibility(View.GONE);
        }
        return convertView;
    }

    public static final class ViewHolder {
        public TextView time;
        public TextView question;
        public TextView type;
        public ImageView dot;
    }
}
