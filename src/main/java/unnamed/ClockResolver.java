/*
 * Turns a playback clock, stream position and frame time in nanoseconds into a long.
 */
package unnamed;

public interface ClockResolver {
    long resolve(
            PlaybackClock clock,
            StreamPosition streamPosition,
            long frameTimeNs);
}
