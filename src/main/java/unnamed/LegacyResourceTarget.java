/*
 * Deprecated abstract base for LifecycleCallback2 implementations that adds no members.
 */
package unnamed;

@Deprecated
public abstract class LegacyResourceTarget<ResourceT> implements LifecycleCallback2<ResourceT> {
}
