/*
 * Wraps a non-null byte array as a Resource whose size is the array length; recycle does nothing
 * to the array.
 */
package unnamed;

import java.util.Objects;

public final class ByteArrayResource
    implements Resource<byte[]>
{

    public final byte data[];

    public ByteArrayResource(byte bytes[])
    {
        // A null array fails here with NullPointerException, before any getter runs.
        data = (byte[])Objects.requireNonNull(bytes, "Argument must not be null");
    }

    @Override
    public final Object get()
    {
        return data;
    }

    @Override
    public final Class<byte[]> getResourceClass()
    {
        return byte[].class;
    }

    @Override
    public final int getSize()
    {
        return data.length;
    }

    @Override
    public final void recycle() {}
}
