/*
 * Abstract base where subclasses supply execute and handle. getDefaults returns xe6.N and
 * configure ignores its argument unless overridden.
 */
package unnamed;

public abstract class ServiceHandler {

    public Listener listener;

    public bv scheduler;

    public abstract ze6 execute(qx4[] entries, qe6 group) throws hk1;

    public abstract void handle(Object object);

    public xe6 getDefaults() {
        return xe6.N;
    }

    public void configure(xe6 customConfig) {
    }

    public interface Listener {
    }
}
