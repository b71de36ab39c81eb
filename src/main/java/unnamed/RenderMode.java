/*
 * Plain enum of three constants, with no fields or methods of its own.
 */
package unnamed;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE

}
