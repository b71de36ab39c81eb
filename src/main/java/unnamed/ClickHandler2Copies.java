/*
 * Handles a click by id. Id 0 picks a ticket on the registration form, resetting the coupon input
 * and then showing that ticket's formatted amount. Id 1 sends the text typed into a chat box
 * through a coroutine on the list fragment. Any other id does nothing. target and owner are read
 * as the two objects each id needs.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.view.View;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.activity.join.SessionRegistrationActivity;
import com.zoho.showtime.viewer.model.payment.Ticket;

/**
 * The kinds of ClickHandler2 that nothing in the app hands out any more: the registration form's
ticket choice and another list's click (those screens make their own). Left out of the build
(README).
 */
public final class ClickHandler2Copies implements android.view.View.OnClickListener {

    public final int id;
    public final Object target;
    public final Object owner;


    public ClickHandler2Copies(Object target, Object owner, int id) {
        super();

        this.id = id;
        this.target = target;
        this.owner = owner;
    }

    @Override //  View.OnClickListener
    public final void onClick(View view) {

        switch (this.id) {
            case 0:
                SessionRegistrationActivity activity = (SessionRegistrationActivity) this.target;
                Ticket ticket = (Ticket) this.owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.resetCouponInput();
                activity.getBinding().amountView.setText(ticket.getFormattedAmount());

                break;

            case 1:
                String message;
                SessionViewBinding binding = (SessionViewBinding) this.target;
                ChatListFragment fragment = (ChatListFragment) this.owner;
                Intrinsics.checkNotNullParameter(binding, "$this_init");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getText can give null, which leaves message null and lands in the alert below.
                Editable text = binding.editText.getText();
                if (text != null) {
                    message = text.toString();
                } else {
                    message = null;
                }

                // True when message is null or blank. A box holding only spaces shows the
                // type_chat_alert toast for the short duration (0) and sends nothing, while a
                // message such as hi is tracked and sent.
                if (message != null && !TextUtil.isBlank(message) ? false : true) {
                    Toasts.make(view.getContext(), R.string.type_chat_alert, 0).show();
                } else {
                    Analytics analytics = AppGlobals.analytics;
                    // Without analytics the click throws here, so the message is not sent.
                    if (analytics == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("analytics");
                        throw null;
                    } else {
                        analytics.trackEvent("Viewer-ChatSendClicked", null);
                        // The coroutine gets the binding, the fragment and the untrimmed message,
                        // and runs in the fragment's lifecycle scope.
                        CoroutineBuilders.launch(LifecycleScopes.of(fragment), null, 0, new SendChatMessageCoroutine(binding, fragment, message, null), 3);
                    }
                }

                break;

        }


    }
}
