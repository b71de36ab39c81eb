/*
 * Marker subtype of Job2 that adds no members of its own.
 */
package unnamed;

public interface ExtendedMarker extends Job2 {
}
