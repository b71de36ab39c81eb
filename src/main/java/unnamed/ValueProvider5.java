package unnamed;

/**
 * Single-method supplier of an ActionTarget with any type argument.
 */
public interface ValueProvider5 {
    ActionTarget<?> provide();
}
