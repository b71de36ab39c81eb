/*
 * Starts an activity for result through the host, using the stored intent and request code 2. It
 * does nothing when the intent is null.
 */
package unnamed;

import android.content.Intent;

public final class IntentLauncher extends LauncherBase {

    public final Intent intent;

    public final ActivityHost host;

    public IntentLauncher(Intent intent, ActivityHost host) {
        this.intent = intent;
        this.host = host;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            this.host.startActivityForResult(intent, 2);
        }
    }
}
