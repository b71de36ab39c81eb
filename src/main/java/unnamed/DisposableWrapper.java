/*
 * Adapts target to d71: each dispose() call forwards to target.i().
 */
package unnamed;

public final class DisposableWrapper implements d71 {
    public final jg6 target;

    public DisposableWrapper(jg6 target) {
        this.target = target;
    }

    @Override
    public final void dispose() {
        this.target.i();
    }
}
