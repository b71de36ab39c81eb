/*
 * Runnable that, when run, cancels the notification with the stored id through the given
 * foreground service's notification manager.
 */
package unnamed;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotificationCanceler implements Runnable {
    public final int notificationId;
    public final SystemForegroundService service;

    public NotificationCanceler(SystemForegroundService systemForegroundService, int i) {
        this.service = systemForegroundService;
        this.notificationId = i;
    }

    @Override
    public final void run() {
        this.service.mNotificationManager.cancel(this.notificationId);
    }
}
