package unnamed;

/**
 * Single-method supplier of a Kotlin function with any type argument (the function a SAM adapter
 * wraps, which its equality compares).
 */
public interface ValueProvider5 {
    kotlin.Function<?> provide();
}
