/*
 * Decoder contract: handles tells whether a source is supported under the options, and decode
 * turns it into a Resource of the requested size.
 */
package unnamed;

import java.io.IOException;
import com.bumptech.glide.load.Options;

public interface ResourceDecoder<T, Z> {
    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;

    boolean handles(T source, Options options) throws IOException;
}
