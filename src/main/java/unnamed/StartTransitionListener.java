/*
 * Declares an empty final subclass of kg6.c with no members of its own.
 */
package unnamed;

public final class StartTransitionListener extends kg6.c {
}
