/*
 * An Element2 interface told, with a StreamSource, when sharing starts.
 */
package unnamed;

public interface ScreenShareListener extends Modifier.Element2 {
    void onShareStarted(StreamSource layoutCoordinates);
}
