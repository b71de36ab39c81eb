/*
 * Maps a value type through a converter to an AnimationSpec over AnimationVector2.
 */
package unnamed;
import androidx.compose.animation.core.AnimationSpec;

public interface PropertyMapper<T> {

    <V extends AnimationVector2> AnimationSpec<V> map(Converter<T, V> converter);
}
