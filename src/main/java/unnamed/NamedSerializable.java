/*
 * Marker interface that adds no members to DrawableLoadCallback, so implementers need only that
 * interface's methods.
 */
package unnamed;

public interface NamedSerializable extends DrawableLoadCallback {
}
