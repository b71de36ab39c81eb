/*
 * Declares an empty final subclass of kg6.c with no members.
 */
package unnamed;

public final class EndTransitionListener extends kg6.c {
}
