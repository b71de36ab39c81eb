/*
 * Timer task that turns a running millisecond count into an elapsed-time string. It hands the
 * string to the activity, posts an update to the view, then advances the count by one second per
 * run.
 */
package unnamed;

import android.widget.TextView;

import com.zoho.showtime.viewer.modules.home.PresentationHomeActivity;

import java.util.TimerTask;

public final class ElapsedTimeTask extends TimerTask {

    public static final int DEFAULT;
    public final PresentationHomeActivity activity;
    public final TextView view;

    public long elapsedMillis;

    static {
        DEFAULT = 0;
    }

    public ElapsedTimeTask(long time, PresentationHomeActivity activity, TextView view) {
        super();
        this.activity = activity;
        this.view = view;
        elapsedMillis = time;
    }

    @Override
    public final void run() {
        String time;
        final long millisPerHour = 60 * 60 * 1000L;
        final long millisPerMinute = 60 * 1000L;
        final long millisPerSecond = 1000L;
        // Example: 3,725,000 ms gives 5 seconds, 2 minutes and 1 hour, so the text is "01:02:05".
        // With zero hours only "mm:ss" is shown, and hours wrap at 24.
        int sec = (int) (elapsedMillis / millisPerSecond) % 60;
        int minutes = (int) ((elapsedMillis / millisPerMinute) % 60);
        int hours = (int) ((elapsedMillis / millisPerHour) % 24);
        if (hours > 0) {
            time = String.format("%02d:%02d:%02d", hours, minutes, sec);
        } else {
            time = String.format("%02d:%02d", minutes, sec);
        }
        // The elapsed time text is set on the timer thread; only the view update is posted to the UI thread.
        activity.setElapsedTimeText(time);
        DispatchRunnable4 runnable = new DispatchRunnable4(activity, time, 13);
        view.post(runnable);

        // Always adds exactly one second per run, whatever real time passed between runs.
        elapsedMillis += millisPerSecond;
    }
}
