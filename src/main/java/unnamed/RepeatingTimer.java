/*
 * Process-wide singleton that asks its TokenListener for a token on a fixed period, using
 * java.util.Timer. obtain creates the instance once and afterwards only updates its key, so the
 * listener passed to later calls is ignored. start replaces any running timer, and stop cancels
 * both the timer and the task.
 */
package unnamed;

import java.util.Timer;
import java.util.TimerTask;

public final class RepeatingTimer extends PexCredentials {
    public static RepeatingTimer instance;
    public Timer timer;
    public TickTask task;
    public TokenListener listener;

    public RepeatingTimer(String s, TokenListener listener) {
        super(s, 9);
        this.listener = listener;
    }

    public static synchronized RepeatingTimer obtain(String s, TokenListener listener) {
        RepeatingTimer existing = RepeatingTimer.instance;
        if (existing == null) {
            RepeatingTimer.instance = new RepeatingTimer(s, listener);
        } else {
            existing.key = s;
        }
        return RepeatingTimer.instance;
    }

    /**
     * immediate forces a 10 ms period; otherwise a period of zero or less falls back to 20000 ms.
     * The value serves as both the first delay and the repeat interval, so start(0, false) ticks
     * every 20 s.
     */
    public final synchronized void start(long period, boolean immediate) {
        if (immediate) {
            period = 10L;
        } else if (period <= 0L) {
            period = 20000L;
        }
        stop();
        timer = new Timer();
        TickTask t = task = new TickTask();
        timer.schedule(t, period, period);
    }

    public final synchronized void stop() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
            this.timer.purge();
        }
        TimerTask pending = this.task;
        if (pending != null) {
            pending.cancel();
        }
    }

    public final class TickTask extends TimerTask {
        @Override
        public final void run() {
            if (RepeatingTimer.instance != null) {
                RepeatingTimer.this.listener.fetchToken(new TokenListener.TokenCallback() {});
            }
        }
    }
}
