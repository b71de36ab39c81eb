/*
 * Observable of Resource values that can also be observed on a given scheduler.
 */
package unnamed;

public interface ValueObservable<T> extends Observable<Resource<T>> {
   Disposable observeOn(Scheduler scheduler);
}
