/*
 * Describes an element type T: array creation, instance index, name and per-item size.
 */
package unnamed;

public interface ElementCodec<T> {
    T newArray(int size);

    int indexOf(T instance);

    String getName();

    int getItemSize();
}
