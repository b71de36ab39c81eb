/*
 * A Sink that is handed DensityLayoutScope values through onEvent.
 */
package unnamed;

public interface EventSink extends Sink {
    void onEvent(DensityLayoutScope event);
}
