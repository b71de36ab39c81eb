/*
 * Abstract pointer-event handler; getTime returns timeSource's a() value, or 0 when timeSource is
 * null.
 */
package unnamed;

public abstract class TimedHandler {
    public wt2 timeSource;

    public abstract void process(PointerEventState pointerEventState, PointerEventSink pointerEventSink, long time);

    public abstract void stop();

    public final long getTime() {
        wt2 source = this.timeSource;
        return source != null ? source.a() : 0L;
    }
}
