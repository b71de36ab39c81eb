/*
 * Lists three visibility choices: ALL, PRIVATE and PUBLIC.
 */
package unnamed;

public enum Visibility {
    ALL,
    PRIVATE,
    PUBLIC;
}
