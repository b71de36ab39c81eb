/*
 * Immutable holder of a notification id, a Notification and a foreground service type. Equality
 * and hashing cover all three fields. The two-argument constructor sets the type to 0.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {

    public final int foregroundServiceType;
    public final int mNotificationId;

    public final Notification mNotification;

    public ForegroundInfo(
            int notificationId,
            Notification notification,
            int foregroundServiceType) {
        mNotificationId = notificationId;
        mNotification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    public ForegroundInfo(int notificationId, Notification notification) {
        mNotificationId = notificationId;
        mNotification = notification;
        foregroundServiceType = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only objects of exactly this class can be equal. The cheap int fields are compared
        // before the notification.
        if (o == null || getClass() != o.getClass()) return false;

        ForegroundInfo that = (ForegroundInfo) o;

        if (mNotificationId != that.mNotificationId) return false;
        if (foregroundServiceType != that.foregroundServiceType) return false;
        return mNotification.equals(that.mNotification);
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31 in the same order that equals compares
        // them. For example, id 1 with type 0 gives 31·(31·1 + 0) + h = 961 + h, where h is the
        // notification's hash.
        int result = mNotificationId;
        result = 31 * result + foregroundServiceType;
        result = 31 * result + mNotification.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The type is printed under the label mForegroundServiceType.
        return "ForegroundInfo{"
                + "mNotificationId=" + mNotificationId
                + ", mForegroundServiceType=" + foregroundServiceType
                + ", mNotification=" + mNotification
                + '}';
    }
}
