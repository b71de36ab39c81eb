package unnamed;

/**
 * Marks a failure of a media source: the camera, the screen capture or the microphone.
 */
public interface FailureSource {
}
