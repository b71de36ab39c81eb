/*
 * Describes a notification action with its icon, title, intent, extras and flags. The constructor
 * builds the icon from a resource id and copies that id into iconRes only when the resolved icon
 * type is 2. getIcon rebuilds the icon from iconRes lazily when icon is null and iconRes is
 * non-zero. The title is stored after passing through the length limit.
 */
package unnamed;
import android.app.RemoteInput;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

public final class NotificationAction {

    public PendingIntent actionIntent;

    public IconCompat icon;

    @Deprecated
    public int iconRes;
    public final boolean isContextual;

    public CharSequence title;

    public final RemoteInput[] dataOnlyRemoteInputs = null;
    public final Bundle extras = new Bundle();

    public final RemoteInput[] remoteInputs = null;
    public boolean allowGeneratedReplies = true;
    public boolean showsUserInterface = true;
    public boolean authenticationRequired = false;
    public final int semanticAction = 0;

    public NotificationAction(int iconRes, CharSequence title, PendingIntent pendingIntent) {
        IconCompat iconB;
        String str = "";
        this.isContextual = false;
        // A resource id of 0 means there is no icon, so icon stays null.
        if (iconRes == 0) {
            iconB = null;
        } else {
            iconB = IconCompat.b(str, iconRes);
        }
        this.icon = iconB;
        if (iconB != null) {
            int i = iconB.mType;
            // A stored type of -1 means the type is read from the underlying object instead of
            // being taken from mType.
            if ((i == -1 ? IconCompat.Api23Impl.getType(iconB.mObj1) : i) == 2) {
                this.iconRes = iconB.getResId();
            }
        }
        this.title = NotificationBuilder.limitCharSequenceLength(title);
        this.actionIntent = pendingIntent;
    }

    public final IconCompat getIcon() {
        if (this.icon == null && this.iconRes != 0) {
            this.icon = IconCompat.b("", this.iconRes);
        }
        return this.icon;
    }
}
