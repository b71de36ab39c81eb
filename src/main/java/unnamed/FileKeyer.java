package unnamed;

import java.io.File;

/**
 * A {@link Keyer} for {@link File}s. When {@code includeModified} is set, the last modified time is part of the key.
 */
public final class FileKeyer implements Keyer {
    public final boolean includeModified;

    @Override
    public final String a(Object data, ImageRequestOptions options) {
        File file = (File) data;
        // With includeModified, an edited file at the same path gets a new key, for example
        // "/a.png:12345".
        return includeModified ? file.getPath() + ':' + file.lastModified() : file.getPath();
    }

    public FileKeyer(boolean includeModified) {
        this.includeModified = includeModified;
    }

}
