/*
 * Logging facade with one lazily created process-wide instance. getInstance returns the stored
 * logger and creates a LogcatLogger at level 3 on first use, under a static lock. LogcatLogger
 * writes to android.util.Log only when its level is at or below the call's priority: 3 for debug,
 * 4 info, 5 warning and 6 error. tagFor builds a tag from "WM-" plus at most the first 20
 * characters of the given name.
 */
package unnamed;

import android.util.Log;

public abstract class WorkManagerLogger {
    public static final Object lock = new Object();
    /**
     * volatile, so a logger stored inside the lock is visible to threads that read this field
     * later.
     */
    public static volatile WorkManagerLogger instance = null;

    public abstract void debug(String str, String str2);

    public abstract void debug(String str, String str2, Throwable th);

    public abstract void error(String str, String str2);

    public abstract void error(String str, String str2, Throwable th);

    public abstract void info(String str, String str2);

    public abstract void warning(String str, String str2);

    public static WorkManagerLogger getInstance() {
        // The lock is taken on every call, even after the instance exists.
        synchronized (lock) {
            if (instance == null) {
                instance = new LogcatLogger(3);
            }
            return instance;
        }
    }

    public static String tagFor(String str) {
        // A capacity of 23 fits "WM-" plus 20 characters. Example: "WorkManagerTaskExecutor" (23
        // characters) becomes "WM-WorkManagerTaskExecu". A null name throws at length().
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        int length = str.length();
        CharSequence charSequence = str;
        // A name of exactly 20 characters also goes through substring, which returns the same
        // text.
        if (length >= 20) {
            charSequence = str.substring(0, 20);
        }
        sb.append(charSequence);
        return sb.toString();
    }

    public static final class LogcatLogger extends WorkManagerLogger {
        public final int level;

        public LogcatLogger(int i) {
            // A lower level lets more through: level 3 logs debug and above, while level 6 logs
            // only errors.
            this.level = i;
        }

        @Override
        public final void debug(String str, String str2) {
            if (this.level <= 3) {
                Log.d(str, str2);
            }
        }

        @Override
        public final void debug(String str, String str2, Throwable th) {
            if (this.level <= 3) {
                Log.d(str, str2, th);
            }
        }

        @Override
        public final void error(String str, String str2) {
            if (this.level <= 6) {
                Log.e(str, str2);
            }
        }

        @Override
        public final void error(String str, String str2, Throwable th) {
            if (this.level <= 6) {
                Log.e(str, str2, th);
            }
        }

        @Override
        public final void info(String str, String str2) {
            if (this.level <= 4) {
                Log.i(str, str2);
            }
        }

        @Override
        public final void warning(String str, String str2) {
            if (this.level <= 5) {
                Log.w(str, str2);
            }
        }
    }
}
