/*
 * Observable that maps its values through a converter to a DurationSpec over AnimationVector2.
 */
package unnamed;

public interface ObservableMapper<T> extends Observable<T> {

    <V extends AnimationVector2> DurationSpec<V> map(Converter<T, V> converter);
}
