/*
 * Holds the registered-session row's views and fills them directly from a TalkCardInfo rather than
 * through binding expressions. A caller inflates the row, or wraps an inflated root, then calls
 * setCardViewModel for each card it shows. The card is kept, so getCardViewModel returns the one
 * shown last.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zoho.showtime.viewer.R;

/**
 * A row of the join screen's registered sessions (registered_talk_item), its views looked up by
 * id: the day and time, the session and its presenter, the delivery mode, and the divider below.
 * Setting the card's TalkCardInfo writes it into the views.
 */
public final class RegisteredTalkBinding extends ViewDataBinding {
    public final LinearLayout actionContainer;
    public final TextView dayText;
    public final TextView dateTimeText;
    public final TextView timeText;
    public final TextView sessionNameText;
    public final TextView presenterNameText;
    public final TextView deliveryModeText;
    public final ImageView thumbnailUserImg;
    public final View listDivider;
    /**
     * The card last passed to setCardViewModel, which getCardViewModel returns; it is null until
     * the first call.
     */
    private TalkCardInfo cardViewModel;

    public RegisteredTalkBinding(@NonNull View root) {
        super(null, root, 0);
        this.actionContainer = root.findViewById(R.id.action_container);
        this.dayText = root.findViewById(R.id.day_text);
        this.dateTimeText = root.findViewById(R.id.date_time_text);
        this.timeText = root.findViewById(R.id.time_text);
        this.sessionNameText = root.findViewById(R.id.session_name_text);
        this.presenterNameText = root.findViewById(R.id.presenter_name_text);
        this.deliveryModeText = root.findViewById(R.id.delivery_mode_text);
        this.thumbnailUserImg = root.findViewById(R.id.thumbnail_user_Img);
        this.listDivider = root.findViewById(R.id.list_divider);
        setRootTag(root);
    }

    public static RegisteredTalkBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RegisteredTalkBinding(inflater.inflate(R.layout.registered_talk_item, parent, attachToParent));
    }

    public TalkCardInfo getCardViewModel() {
        return cardViewModel;
    }

    /**
     * card must not be null: it is stored first, so a null card is kept and then throws
     * NullPointerException on the first read of its fields.
     */
    public void setCardViewModel(TalkCardInfo card) {
        this.cardViewModel = card;
        dayText.setText(card.dayText);
        dateTimeText.setText(card.dateTimeText);
        timeText.setText(card.timeText);
        // Only the time text takes a colour from the card; the other texts keep the layout's
        // colours.
        timeText.setTextColor(card.timeColor);
        sessionNameText.setText(card.sessionName);
        presenterNameText.setText(card.presenterName);
        deliveryModeText.setText(card.deliveryModeLabel);
        // The drawable replaces the action container's background, and null clears it. The
        // thumbnail and divider are left untouched.
        actionContainer.setBackground(card.backgroundDrawable);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
