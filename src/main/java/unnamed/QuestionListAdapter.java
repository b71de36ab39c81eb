/*
 * getItem reads a question row into a message, loads that question's presenter answers from the
 * presenter_answers table, and caches the result by position. newView inflates one row layout and
 * stores a ViewHolder as its tag. bindView reads that holder back and fills in the row: votes,
 * name, an unseen highlight with a delayed reset, time, the replied or projected badge, and one
 * inflated view per answer. changeCursor and onContentChanged empty the cache so that positions
 * map to the new rows. getCount also shows the owner fragment's spinner once there are rows.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.modules.home.question.QuestionHomeFragment;
import com.zoho.showtime.viewer.model.Audience;
import com.zoho.showtime.viewer.model.SlideConversationMessage;
import com.zoho.showtime.viewer.model.answer.PresenterAnswer;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

/**
 * Cursor adapter over question rows that builds one message per position, with its presenter
 * answers, and caches it until the cursor is swapped or its content changes.
 */
public final class QuestionListAdapter extends CursorAdapter {
  /**
   * Used as the tag for the debug log of each row's zuid.
   */
  public static final String TAG = QuestionListAdapter.class.getSimpleName();
  public final QuestionVoter presenterActions;
  /**
   * Resolved once in initialize; bindView picks the unseen-row highlight colour by its ordinal.
   */
  public ThemeAttrResolver.AppTheme themeMode;
  /**
   * Applied as bottom padding only to the last row; every other row gets 0.
   */
  public final int bottomPadding;
  /**
   * Set to true only by the first constructor; while true, unseen rows are never highlighted.
   */
  public boolean readOnly;
  /**
   * Keyed by list position, so an entry is valid only for the cursor contents it was read from.
   */
  public SparseArray<SlideConversationMessage> messageCache;
  /**
   * Null from the first constructor. getCount casts a non-null owner to MultiListener and casts
   * its target to QuestionHomeFragment, so any owner passed in must fit both casts.
   */
  public final SpinnerOwner spinnerOwner;

  /**
   * Created and filled once per inflated row by newView, then read back from the row's tag on
   * every bindView.
   */
  public static final class ViewHolder extends TalkViewHolder {
    public TextView nameView, timestampView, messageView, repliedView;
    public LinearLayout answersLayout;
    public ImageView avatarView;
    public View dotView;
    public View detailsView;
  }

  public QuestionListAdapter(final Context context, final Cursor cursor, final String conversationId,
                             final QuestionVoter PresenterActions) {
    // FLAG_AUTO_REQUERY makes CursorAdapter requery on content changes, which runs
    // onContentChanged and so clears the cache.
    super(context, cursor, FLAG_AUTO_REQUERY);
    readOnly = true;
    this.presenterActions = PresenterActions;
    // Must run before any getItem call, because it creates messageCache.
    initialize(context);
    bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.question_list_bottom_padding);
    this.spinnerOwner = null;
  }

  public interface SpinnerOwner {
  }

  public QuestionListAdapter(final Context context, final Cursor cursor, final String chatId,
                             final QuestionVoter PresenterActions, final SpinnerOwner spinnerOwner) {
    // readOnly keeps its default of false here, so unseen questions get highlighted.
    super(context, cursor, FLAG_AUTO_REQUERY);
    this.presenterActions = PresenterActions;
    initialize(context);
    bottomPadding = context.getResources().getDimensionPixelSize(R.dimen.question_list_bottom_padding);
    this.spinnerOwner = spinnerOwner;
  }

  public final void initialize(final Context c) {
    messageCache = new SparseArray<>();
    // The theme is resolved once; a later theme change is not picked up by this adapter.
    themeMode = ThemeAttrResolver.AppTheme.of(ViewerSessionManager.INSTANCE.getResolvedTheme(c));
    TypedValue typedValue = new TypedValue();

    c.getTheme().resolveAttribute(R.attr.md_font_65, typedValue, true);
    typedValue = new TypedValue();
    c.getTheme().resolveAttribute(R.attr.vm_scheme_color, typedValue, true);
  }

  @Override
  public final SlideConversationMessage getItem(int position) {
    // Builds a message only on a cache miss; a cached entry is returned unchanged until
    // changeCursor or onContentChanged clears the cache.
    if (messageCache.indexOfKey(position) < 0) {
      final Cursor cursor = getCursor();
      // With no cursor, no columns, or an unreachable position, nothing is cached and the method
      // returns null for that position.
      if (cursor != null && cursor.getColumnCount() > 0 && cursor.moveToPosition(position)) {
        SlideConversationMessage message = new SlideConversationMessage();
        message.setMessage(cursor.getString(cursor.getColumnIndex("question_comment_reply")));

        message.setQuestionId(cursor.getString(cursor.getColumnIndex("audienceQaSessionId")));
        message.setAudienceTalkMappingId(cursor.getString(cursor.getColumnIndex("audienceInfoId")));
        message.audienceName = cursor.getString(cursor.getColumnIndex("audienceName"));
        message.audienceImageUrl = cursor.getString(cursor.getColumnIndex("audienceImageUrl"));
        message.audienceQaSessionId = cursor.getString(cursor.getColumnIndex("audienceQaSessionId"));
        message.viewerSeen = cursor.getInt(cursor.getColumnIndex("viewerSeen")) == 1;
        QuestionDatabase questionDatabase = QuestionDatabase.getInstance();
        String questionId = message.getQuestionId();
        // Fails with NullPointerException before any answer query if there is no QuestionDatabase
        // instance.
        Objects.requireNonNull(questionDatabase);
        ArrayList<PresenterAnswer> presenterAnswers = new ArrayList<>();
        Cursor answerCursor = null;
        try {
          SQLiteDatabase database = ViewerSessionManager.INSTANCE.getWritableDatabase();
          // Sorted by createdTime, so answers render oldest first. String.valueOf binds a null
          // question id as the text "null".
          answerCursor = database.rawQuery("select * from presenter_answers where questionId=? order by createdTime",
                  new String[]{String.valueOf(questionId)});
          // moveToFirst is false on an empty result, so a question without answers keeps an empty
          // list, not null.
          if (answerCursor != null && answerCursor.moveToFirst() && answerCursor.getCount() >= 1) {
            do {
              PresenterAnswer answer = new PresenterAnswer();
              answer.question = answerCursor.getString(answerCursor.getColumnIndex("question"));
              answer.answerId = answerCursor.getString(answerCursor.getColumnIndex("answerId"));
              answer.answerText = answerCursor.getString(answerCursor.getColumnIndex("answerText"));
              answer.answerTime = answerCursor.getLong(answerCursor.getColumnIndex("answerTime"));
              answer.createdTime = answerCursor.getLong(answerCursor.getColumnIndex("createdTime"));
              answer.audienceQaSessionId = answerCursor.getString(answerCursor.getColumnIndex("audienceQaSessionId"));
              answer.formattedTime = answerCursor.getString(answerCursor.getColumnIndex("formattedTime"));
              answer.isNew = answerCursor.getInt(answerCursor.getColumnIndex("isNew")) == 1;
              answer.pexTime = answerCursor.getLong(answerCursor.getColumnIndex("pex_timestamp"));
              answer.replierId = answerCursor.getString(answerCursor.getColumnIndex("replierId"));
              answer.replierName = answerCursor.getString(answerCursor.getColumnIndex("replierName"));
              answer.state = answerCursor.getInt(answerCursor.getColumnIndex("state"));
              answer.talkId = answerCursor.getString(answerCursor.getColumnIndex("talkId"));
              answer.time = answerCursor.getLong(answerCursor.getColumnIndex("time"));
              answer.viewerSeen = answerCursor.getInt(answerCursor.getColumnIndex("viewerSeen")) == 1;
              presenterAnswers.add(answer);
            } while (answerCursor.moveToNext());
          }
        } catch (SQLException e) {
          // On a database error the message still gets whichever answers were read before the
          // failure.
          DebugFlags.logError("Error in retrieving like status from db" + e.getMessage());
        } finally {
          // Runs on both the normal path and the error path, so the answer cursor is always
          // released.
          if (answerCursor != null) {
            answerCursor.close();
          }
        }
        message.presenterAnswers = presenterAnswers;
        message.setTimestamp(cursor.getLong(cursor.getColumnIndex("msg_timestamp")));
        int type = cursor.getInt(cursor.getColumnIndex("is_question_comment_reply"));
        // Values above 3 are clamped, so 5 selects PresentorAction.values()[3], the same as 3.
        if (type > 3) {
          type = 3;
        }
        message.setSentOrReceived(PresentorAction.values()[type]);
        messageCache.put(position, message);
      }
    }

    return messageCache.get(position);
  }

  @SuppressLint("SimpleDateFormat")
  @Override
  public final void bindView(View view, Context context, Cursor cursor) {
    int position = cursor.getPosition();

    View questionItemLayout = view.findViewById(R.id.question_item_layout);
    // Views are recycled, so the padding is set on every bind: the extra bottom padding goes only
    // on the row where position + 1 equals the count.
    if (position + 1 == getCount()) {
      questionItemLayout.setPadding(questionItemLayout.getPaddingLeft(), questionItemLayout.getPaddingTop(), questionItemLayout.getPaddingRight(), bottomPadding);
    } else {
      questionItemLayout.setPadding(questionItemLayout.getPaddingLeft(), questionItemLayout.getPaddingTop(), questionItemLayout.getPaddingRight(), 0);
    }

    SlideConversationMessage slideConversationMessage = getItem(position);
    QuestionListAdapter.ViewHolder holder = (QuestionListAdapter.ViewHolder) view.getTag();
    // The vote state is looked up for the current viewer's mapping id; the click listener captures
    // it together with the holder and the message.
    VoteState voteState = QuestionDatabase.getInstance().getVoteStatus(slideConversationMessage.audienceQaSessionId, ViewerSessionManager.INSTANCE.getAudienceTalkMappingId());
    VoteUiKt.bindVoteState(1, holder, voteState, QuestionDatabase.getInstance().getVoteCounts(slideConversationMessage.audienceQaSessionId));
    final QuestionClickListener clickListener = new QuestionClickListener(this, holder, voteState, slideConversationMessage);

    if (slideConversationMessage.audienceName != null && slideConversationMessage.audienceName.length() > 0) {
      holder.nameView.setText(slideConversationMessage.audienceName);
    } else {
      // Used only when no stored name is present; the mapping id must parse as a decimal long, and
      // an unknown audience falls back to the join-by-user-name string.
      Audience audience = PexManager.Companion.getController().getAudience(Long.parseLong(slideConversationMessage.getAudienceTalkMappingId()));
      if (audience != null) {
        holder.nameView.setText(audience.getDisplayName());
      } else {
        holder.nameView.setText(R.string.join_by_user_name);
      }
    }

    if (slideConversationMessage.getAudienceTalkMappingId().equals(ViewerSessionManager.INSTANCE.getAudienceTalkMappingId())) {
    }

    // A recycled view may still hold a pending reset from its earlier row. Cancelling it stops
    // that reset from clearing this row's background.
    Runnable removeHighlight = (Runnable) holder.detailsView.getTag();
    if (removeHighlight != null) {
      holder.detailsView.removeCallbacks(removeHighlight);
      holder.detailsView.setTag(null);
    }

    // Theme ordinal 0, or any ordinal above 4, leaves the background as it was.
    if ((!slideConversationMessage.viewerSeen) && !readOnly) {
      // highlight colour per theme, by the theme's ordinal
      switch (themeMode.ordinal()) {
        case 1:
          holder.detailsView.setBackgroundColor(ThemeAttrResolver.resolveColor(R.attr.vm_scheme_color_10opacity, context));
          break;
        case 2:
          holder.detailsView.setBackgroundColor(context.getResources().getColor(R.color.vm_gray_40opacity));
          break;
        case 3:
          holder.detailsView.setBackgroundColor(ThemeAttrResolver.resolveColor(R.attr.vm_scheme_color_10opacity, context));
          break;
        case 4:
          holder.detailsView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
          break;
      }
      // The runnable runs after 1500 ms and is kept in the tag so that a later bind of this view
      // can cancel it.
      Runnable r = new HighlightRunnable(this, context, slideConversationMessage, holder);
      holder.detailsView.postDelayed(r, 1500);
      holder.detailsView.setTag(r);
    } else {
      // Seen questions, and every row while readOnly is set, get a transparent background.
      holder.detailsView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
    }

    String mZuid = ApiUrls.extractZuid(slideConversationMessage.audienceImageUrl);
    DebugFlags.logDebug(TAG, "zuid = " + mZuid);
    // The asker's contacts photo by their zuid; none leaves the avatar empty.
    ImageLoaderKt.loadImage(holder.avatarView, mZuid == null ? null : String.format(ApiUrls.INSTANCE.getProfilePicUrl(false), mZuid));
    holder.messageView.setText(slideConversationMessage.getMessage());
    // The hour is shown on a 12-hour clock and the result upper-cased with the English locale; a
    // time of 15:07 shows as 03:07 PM.
    holder.timestampView.setText(new SimpleDateFormat("hh:mm a").format(slideConversationMessage.getTimestamp()).toUpperCase(Locale.ENGLISH));

    // Ordinal 2 shows the projected label and ordinal 3 the replied label. Other values hide both
    // the label and the dot but keep their space.
    switch (slideConversationMessage.getSentOrReceived().ordinal()) {
      case 2:
        holder.repliedView.setText(R.string.projected_string);
        holder.repliedView.setVisibility(View.VISIBLE);
        holder.dotView.setVisibility(View.VISIBLE);
        break;
      case 3:
        holder.repliedView.setText(R.string.replied_string);
        holder.repliedView.setVisibility(View.VISIBLE);
        holder.dotView.setVisibility(View.VISIBLE);
        break;
      default:
        holder.repliedView.setVisibility(View.INVISIBLE);
        holder.dotView.setVisibility(View.INVISIBLE);
        break;
    }

    // Both vote layouts share one listener, which tells them apart by the view it receives.
    holder.rootView.setOnClickListener(clickListener);
    holder.contentView.setOnClickListener(clickListener);
    // A recycled row may still hold answer views from its earlier question.
    holder.answersLayout.removeAllViews();

    if (null != slideConversationMessage.presenterAnswers && !slideConversationMessage.presenterAnswers.isEmpty()) {
      holder.answersLayout.setVisibility(View.VISIBLE);
      for (int i = 0, size = slideConversationMessage.presenterAnswers.size(); i < size; i++) {
        PresenterAnswer presenterAnswer = slideConversationMessage.presenterAnswers.get(i);
        // attachToRoot is false, so each answer view is added explicitly below, after it is
        // filled.
        final View answerViewLayout = LayoutInflater.from(holder.answersLayout.getContext())
                .inflate(R.layout.item_question_answer, holder.answersLayout, false);
        ((TextView) answerViewLayout.findViewById(R.id.question_answer_list_item_trtv_reply_text)).setText(presenterAnswer.answerText);
        ((TextView) answerViewLayout.findViewById(R.id.question_answer_list_item_trtv_timestamp)).setText(ViewerSessionManager.INSTANCE.formatTime(presenterAnswer.answerTime));

        // Falls back to the speaker string when the replier name is null or empty.
        String answerTag = context.getString(R.string.speaker);
        if (null != presenterAnswer.replierName && !presenterAnswer.replierName.equals("")) {
          answerTag = presenterAnswer.replierName;
        }

        TextView privateOrPublicTextView = ((TextView) answerViewLayout.findViewById(R.id.question_answer_list_item_trtv_private_or_public_reply));
        // State 1 shows the private icon and state 2 the public icon; any other state keeps the
        // layout's own drawable, since each answer view is newly inflated.
        if (presenterAnswer.state == 1) {
          privateOrPublicTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_private, 0, 0, 0);
        } else if (presenterAnswer.state == 2) {
          privateOrPublicTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_public, 0, 0, 0);
        }
        privateOrPublicTextView.setText(answerTag);

        // The last answer hides its lower connector line, while keeping its space.
        if (i + 1 == size) {
          answerViewLayout.findViewById(R.id.question_answer_list_item_iv_line2).setVisibility(View.INVISIBLE);
        } else {
          answerViewLayout.findViewById(R.id.question_answer_list_item_iv_line2).setVisibility(View.VISIBLE);
        }

        holder.answersLayout.addView(answerViewLayout);
      }

      // Any answer turns on the replied badge, overriding the hidden default for ordinals 0 and 1;
      // a projected question keeps its projected label.
      if (slideConversationMessage.getSentOrReceived() != PresentorAction.PROJECTED) {
        holder.repliedView.setText(R.string.replied_string);
        holder.repliedView.setVisibility(View.VISIBLE);
        holder.dotView.setVisibility(View.VISIBLE);
      }
    } else {
      holder.answersLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public final int getViewTypeCount() {
    // Two types, matching getItemViewType, which returns 1 when answerType is null and 0
    // otherwise; newView inflates the same layout for both.
    return 2;
  }

  @Override
  public final int getItemViewType(int position) {
    SlideConversationMessage message = getItem(position);
    if (message.answerType == null) {
      return 1;
    } else {
      return 0;
    }
  }

  @Override
  public final View newView(Context context, Cursor cursor, ViewGroup parent) {
    LayoutInflater inflater = (LayoutInflater) context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    View view = inflater.inflate(R.layout.item_question_sent_message, parent, false);

    // bindView depends on every field set here, since it reads the holder back from the view's
    // tag.
    QuestionListAdapter.ViewHolder holder = new QuestionListAdapter.ViewHolder();
    holder.detailsView = view.findViewById(R.id.shows_details);
    holder.avatarView = (ImageView) view.findViewById(R.id.thumbnail_user_Img);
    holder.nameView = (TextView) view.findViewById(R.id.audience_name_text);
    holder.timestampView = (TextView) view.findViewById(R.id.timestamp_text);
    holder.messageView = (TextView) view.findViewById(R.id.conversation_msg_text);
    holder.repliedView = (TextView) view.findViewById(R.id.replied_text);
    holder.dotView = view.findViewById(R.id.small_grey_dot);
    holder.answersLayout = (LinearLayout) view.findViewById(R.id.question_sent_message_item_answer_layout);

    TextView presenterAnswerView = (TextView) view.findViewById(R.id.presenter_reply_text);
    TextView privateOrPublicReplyView = (TextView) view.findViewById(R.id.private_or_public_reply);
    TextView timestampForPresenterReplyView = (TextView) view.findViewById(R.id.answer_timestamp_text);

    // The generic holder slots point at the vote controls: root and content are the upvote and
    // downvote layouts, and title and subtitle are their count texts.
    holder.rootView = view.findViewById(R.id.upvote_layout);
    holder.contentView = view.findViewById(R.id.downvote_layout);
    holder.titleView = (TextView) holder.rootView.findViewById(R.id.upvote_count_text);
    holder.subtitleView = (TextView) holder.contentView.findViewById(R.id.downvote_count_text);
    holder.leftButton = (ImageButton) view.findViewById(R.id.upvote_btn);
    holder.rightButton = (ImageButton) view.findViewById(R.id.downvote_btn);
    // VoteUiKt binds and updates the same controls under their vote names.
    holder.upvoteLayout = holder.rootView;
    holder.downvoteLayout = holder.contentView;
    holder.upvoteCount = holder.titleView;
    holder.downvoteCount = holder.subtitleView;
    holder.upvoteButton = holder.leftButton;
    holder.downvoteButton = holder.rightButton;

    view.setTag(holder);

    return view;
  }

  @Override
  public final void changeCursor(Cursor cursor) {
    // The cache is cleared after the swap because cached positions referred to rows of the old
    // cursor.
    super.changeCursor(cursor);
    messageCache.clear();
  }

  @Override
  protected void onContentChanged() {
    // The requeried cursor may hold different rows at the same positions.
    messageCache.clear();
    // The cache is emptied before the superclass requeries, so the first getItem afterwards
    // rebuilds from the new rows.
    super.onContentChanged();
  }

  @Override
  public final int getCount() {
    final int count = super.getCount();
    // A side effect of counting: the spinner is made visible whenever there are rows, and is never
    // hidden here.
    if (spinnerOwner != null) {
      QuestionHomeFragment fragment = (QuestionHomeFragment) ((MultiListener) spinnerOwner).target;
      if (count > 0) {
        View spinner = fragment.spinner;
        spinner.setVisibility(View.VISIBLE);
      }
    }
    return count;
  }
}
