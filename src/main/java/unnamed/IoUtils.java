package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;

public final class IoUtils {
    public static final SecureRandom secureRandom = new SecureRandom();

    /**
     * Reads one line of UTF-8 text ending at \n, \r\n or end of stream. Returns null only when the
     * stream ends before any byte is read, so an empty line gives "".
     */
    public static String readLine(InputStream is)
            throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        while (true) {
            int b0 = is.read();
            if (b0 == -1) {
                if (line.size() == 0) {
                    return null;
                }
                break;
            } else if (b0 == '\n') {
                break;
            } else if (b0 == '\r') {
                int b = is.read();
                while (b == '\r') {
                    // each \r followed by another \r is kept as part of the line
                    line.write(b0);
                    b = is.read();
                }
                // A \r that is the last byte of the stream stays in the line.
                if (b == -1) {
                    line.write(b0);
                    break;
                }
                if (b == '\n') {
                    // line terminated by \r\n
                    break;
                } else {
                    // lone \r is kept as part of the line
                    line.write(b0);
                    // The byte after the \r is neither \r nor \n here, so it is kept as ordinary
                    // text; "\r\r\n" yields a line of one \r character.
                    line.write(b);
                    continue;
                }
            } else {
                line.write(b0);
            }
        }
        return line.toString("UTF-8");
    }

    /**
     * Null input returns null.
     */
    public static byte[] toUtf8Bytes(String s) {
        if (s != null) {
            try {
                return s.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        return null;
    }


}
