/*
 * Final subclass of DetachedResources that adds no members.
 */
package unnamed;

public final class NoOpSubclass extends DetachedResources {
}
