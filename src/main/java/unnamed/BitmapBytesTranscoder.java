/*
 * Glide transcoder that turns a decoded Bitmap resource into the bytes of a JPEG at quality 100,
 * returned as a new byte-array resource.
 */
package unnamed;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import com.bumptech.glide.load.Options;

public final class BitmapBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]>
{
    public final Bitmap.CompressFormat format;
    public final int quality;
    
    public BitmapBytesTranscoder() {
        this.format = Bitmap.CompressFormat.JPEG;
        this.quality = 100;
    }
    
    @Override
    public final Resource<byte[]> transcode(final Resource<Bitmap> resource, final Options options) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        resource.get().compress(this.format, this.quality, byteArrayOutputStream);
        // Recycling happens only after compress has written every byte into the stream, and the
        // returned array does not depend on the Bitmap.
        resource.recycle();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }
}
