/*
 * Combines ResultCallable and ActionTarget for a single result type R without adding any members.
 */
package unnamed;

public interface ResultSource<R> extends ResultCallable<R>, ActionTarget<R> {
}
