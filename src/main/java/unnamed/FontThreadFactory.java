/*
 * Thread factory whose threads carry a fixed name and set their own Android process priority as
 * they start, before running the given task.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class FontThreadFactory implements ThreadFactory {
    public String mName = "fonts-androidx";
    /**
     * Passed to Process.setThreadPriority, where larger values mean lower priority; 10 is the
     * background level.
     */
    public int mPriority = 10;

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable, this.mName, this.mPriority);
    }

    public static final class PriorityThread extends Thread {
        public final int mPriority;

        public PriorityThread(Runnable runnable, String str, int priority) {
            super(runnable, str);
            this.mPriority = priority;
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public final void run() {
            // The priority is set here because this form of setThreadPriority acts on the calling
            // thread, which is this thread only once it runs.
            android.os.Process.setThreadPriority(this.mPriority);
            super.run();
        }
    }
}
