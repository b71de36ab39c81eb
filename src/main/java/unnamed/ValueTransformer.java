/*
 * Single-method hook that maps one TransformableValue to a result value.
 */
package unnamed;

public interface ValueTransformer
{
    TransformableValue transform(final TransformableValue value);
}
