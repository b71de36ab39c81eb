/*
 * Empty generic interface with a type parameter R and no methods.
 */
package unnamed;

public interface ResultCallback4<R> {
}
