package unnamed;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down to a talk's start on the details screen, once a second, in the form the elapsed time
 * uses (ElapsedTimeTask): hours only when there are some, e.g. 01:02:03 or 02:05; 00:00 at the end.
 */
public final class StartCountDownTimer extends CountDownTimer {
    public final TextView view;

    public StartCountDownTimer(long millisInFuture, TextView view) {
        super(millisInFuture, 1000L);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setText(format(millisUntilFinished));
    }

    @Override
    public void onFinish() {
        view.setText(format(0L));
    }

    public static String format(long millis) {
        int sec = (int) (millis / 1000L) % 60;
        int minutes = (int) ((millis / 60000L) % 60);
        int hours = (int) (millis / 3600000L);
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, sec) : String.format("%02d:%02d", minutes, sec);
    }
}
