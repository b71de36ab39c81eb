/*
 * Android CountDownTimer that ticks once a second and shows the time left as days, hours, minutes
 * and seconds. Each tick splits the milliseconds left, formats each part with at least two digits
 * and passes each pair of TextViews to ViewerSessionManager.setRelativeTime. When the countdown
 * ends it logs and runs onFinished.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

public final class CountdownViewTimer extends CountDownTimer {
    public final ViewerSessionManager manager;
    public final TextView daysFirstView;
    public final TextView daysSecondView;
    public final Context context;
    public final TextView hoursFirstView;
    public final TextView hoursSecondView;
    public final TextView minutesFirstView;
    public final TextView minutesSecondView;
    public final TextView secondsFirstView;
    public final TextView secondsSecondView;
    public final Runnable onFinished;

    public CountdownViewTimer(
            ViewerSessionManager manager,
            long millisInFuture,
            TextView daysFirstView,
            TextView daysSecondView,
            Context context,
            TextView hoursFirstView,
            TextView hoursSecondView,
            TextView minutesFirstView,
            TextView minutesSecondView,
            TextView secondsFirstView,
            TextView secondsSecondView,
            Runnable onFinished) {
        // The 1000 ms interval sets how often onTick runs; the total length comes from
        // millisInFuture.
        super(millisInFuture, 1000L);
        this.manager = manager;
        this.daysFirstView = daysFirstView;
        this.daysSecondView = daysSecondView;
        this.context = context;
        this.hoursFirstView = hoursFirstView;
        this.hoursSecondView = hoursSecondView;
        this.minutesFirstView = minutesFirstView;
        this.minutesSecondView = minutesSecondView;
        this.secondsFirstView = secondsFirstView;
        this.secondsSecondView = secondsSecondView;
        this.onFinished = onFinished;
    }

    @Override
    public final void onFinish() {
        DebugFlags.log(ViewerSessionManager.TAG, "countDownTimer finished");
        this.onFinished.run();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Worked example: 90,061,000 ms gives seconds 1 (90,061 % 60), minutes 1 (1,501 % 60),
        // hours 1 (25 % 24) and days 1.
        int seconds = (int) (millisUntilFinished / 1000L) % 60;
        int minutes = (int) (millisUntilFinished / 60000L % 60L);
        int hours = (int) (millisUntilFinished / 3600000L % 24L);
        // Days are not wrapped, so a count above 99 is written with three digits despite %02d.
        int days = (int) (millisUntilFinished / 86400000L);
        // %02d pads single digits, e.g. 5 becomes "05". Days, hours, minutes and seconds are
        // written in that order, each with its own code argument.
        ViewerSessionManager.setRelativeTime(
                this.manager,
                this.daysFirstView,
                this.daysSecondView,
                2,
                String.format("%02d", Integer.valueOf(days)),
                this.context
        );
        ViewerSessionManager.setRelativeTime(this.manager, this.hoursFirstView, this.hoursSecondView, 1, String.format("%02d", Integer.valueOf(hours)), this.context);
        ViewerSessionManager.setRelativeTime(this.manager, this.minutesFirstView, this.minutesSecondView, 3, String.format("%02d", Integer.valueOf(minutes)), this.context);
        ViewerSessionManager.setRelativeTime(this.manager, this.secondsFirstView, this.secondsSecondView, 4, String.format("%02d", Integer.valueOf(seconds)), this.context);
    }
}
