/*
 * Decodes an image held in a ByteBuffer by wrapping it as an ImageDecoder source and handing it to
 * ImageSourceDecoder with the same size and options; handles accepts every input.
 */
package unnamed;

import android.graphics.ImageDecoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.Options;

public final class ByteBufferDecoder implements ResourceDecoder {
  public final ImageSourceDecoder decoder = new ImageSourceDecoder();

  @Override
  public final boolean handles(Object data, Options options) throws IOException {
    // The cast makes any non-ByteBuffer input fail with a ClassCastException.
    ByteBuffer buffer = (ByteBuffer) data;
    return true;
  }

  @Override
  public final Resource decode(Object data, int width, int height, Options options)
      throws IOException {
    return decoder.decode(ImageDecoder.createSource((ByteBuffer) data), width, height, options);
  }
}
