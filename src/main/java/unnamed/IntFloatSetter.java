package unnamed;

/**
 * Suspend-style setters for an int or a float; each completes through its continuation.
 */
public interface IntFloatSetter {
    Object setFloat(float f, SuspendContinuation<? super UnitValue> continuation);

    Object setInt(int i, SuspendContinuation<? super UnitValue> continuation);
}
