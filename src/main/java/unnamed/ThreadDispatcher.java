/*
 * Event loop whose getThread reports the thread supplied at construction, which never changes
 * afterwards.
 */
package unnamed;

public final class ThreadDispatcher extends EventLoopBase {
    public final Thread thread;

    public ThreadDispatcher(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return this.thread;
    }
}
