/*
 * Base ResourceTarget whose onDestroy is final and does nothing.
 */
package unnamed;

@Deprecated
public abstract class AbstractTarget<Z> implements ResourceTarget<Z> {
    @Override
    public final void onDestroy() {
    }
}
