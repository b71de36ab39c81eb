/*
 * A final BaseComponent subclass that adds nothing and inherits all its behavior.
 */
package unnamed;

public final class EmptyBase extends BaseComponent {
}
