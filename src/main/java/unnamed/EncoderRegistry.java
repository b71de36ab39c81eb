package unnamed;

import com.bumptech.glide.load.Encoder;
import java.util.ArrayList;

/** Holds the registered encoders, looked up by data class. **/
public final class EncoderRegistry {
  public final ArrayList<Entry<?>> entries = new ArrayList<>();

  @SuppressWarnings("unchecked")
  public synchronized <Z> Encoder<Z> findEncoder(Class<Z> dataClass) {
    // The first matching entry wins, in insertion order. A supertype entry can shadow a later,
    // more specific one.
    for (Entry<?> entry : entries) {
      if (entry.dataClass.isAssignableFrom(dataClass)) {
        return (Encoder<Z>) entry.encoder;
      }
    }

    // Null when no entry accepts dataClass.
    return null;
  }

  public static final class Entry<T> {
    public final Class<T> dataClass;
    public final Encoder<T> encoder;

    public Entry(Class<T> dataClass, Encoder<T> encoder) {
      this.dataClass = dataClass;
      this.encoder = encoder;
    }
  }
}
