/*
 * Marker object with identity equality that prints as Empty.
 */
package unnamed;

public final class EmptyMarker {
    @Override
    public final String toString() {
        return "Empty";
    }
}
