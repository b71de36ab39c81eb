// Stand-in for the PDF viewer library's file document source (see PdfView): the document is read
// from a local file.
package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class PdfFileSource {
    public final File file;

    public PdfFileSource(File file) {
        this.file = file;
    }

    public byte[] read() throws IOException {
        if (file == null) {
            throw new IOException("No document file");
        }
        return Files.readAllBytes(file.toPath());
    }
}
