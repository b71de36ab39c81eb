/*
 * A final Tag implementation that declares no fields or methods itself.
 */
package unnamed;

public final class NoopTag implements Tag {
}
