package unnamed;

/**
 * The base of the PEX constants (Constants). Nothing in the tree reads a member of it.
 */
public abstract class PexBase {
}
