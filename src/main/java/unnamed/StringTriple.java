/*
 * Mutable holder for three strings. All start as null and each can be reassigned.
 */
package unnamed;

public final class StringTriple {
    public String first;
    public String second;
    public String third;
}
