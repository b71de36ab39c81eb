/*
 * Three-method contract for attaching to an ha5, creating an se6 from two ints and releasing.
 * NO_OP implements all three by throwing UnsupportedOperationException.
 */
package unnamed;

public interface Renderer {
    public static final Renderer NO_OP = new Renderer() {
        @Override
        public final void attach(ha5 target) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final se6 createSurface(int i, int i2) {
            throw new UnsupportedOperationException();
        }

        @Override
        public final void release() {
            throw new UnsupportedOperationException();
        }
    };

    void attach(ha5 target);

    se6 createSurface(int i, int i2);

    void release();
}
