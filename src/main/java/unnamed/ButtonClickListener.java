/*
 * Click handler that sets the button state's text to an empty string when the host binding has a
 * button state. The host must be a WelcomeHeaderBinding, or the cast throws ClassCastException.
 */
package unnamed;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
    public final Host host;

    public ButtonClickListener(Host host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        ButtonStateBinding buttonState = ((WelcomeHeaderBinding)this.host).buttonState;
        if ((buttonState != null ? 1 : 0) != 0) {
            buttonState.textValue.set("");
        }
    }

    public interface Host {

    }
}
