/*
 * Adapts a p32 source to the kz4 contract. b() accepts every source and options, and a() wraps the
 * source's next frame together with the bitmap pool through pz.e.
 */
package unnamed;

import java.io.IOException;
import com.bumptech.glide.load.Options;

public final class FrameResourceLoader implements kz4 {

    public final nz bitmapPool;

    public FrameResourceLoader(nz bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    @Override
    public final boolean b(Object source, Options options) throws IOException {
        return true;
    }

    @Override
    public final fz4 a(Object source, int width, int height, Options options) throws IOException {
        // width, height and options are ignored here, and a source that is not a p32 fails the
        // cast.
        return pz.e(((p32) source).getNextFrame(), this.bitmapPool);
    }
}
