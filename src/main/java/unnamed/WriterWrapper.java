/*
 * Thin wrapper over an lq2 that forwards each write to it. It also keeps a comma flag, true at the
 * start, which disableComma and enableComma toggle.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public class WriterWrapper {
    public boolean comma;
    public final lq2 writer;

    public WriterWrapper(lq2 jsonWriter) {
        Intrinsics.checkNotNullParameter(jsonWriter, "writer");
        this.writer = jsonWriter;
        this.comma = true;
    }

    /**
     * beginBlock and endBlock do nothing here; because they are not final, subclasses may override
     * them, along with the number writers.
     */
    public void beginBlock() {
    }

    public void disableComma() {
        this.comma = false;
    }

    public void enableComma() {
        this.comma = true;
    }

    public void endBlock() {
    }

    public final void writeChar(char c2) {
        this.writer.a(c2);
    }

    public final void writeRaw(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        this.writer.b(str);
    }

    public final void writeString(String str) {
        Intrinsics.checkNotNullParameter(str, "v");
        this.writer.d(str);
    }

    /**
     * Byte, int, long and short values all go to overloads of c on the writer.
     */
    public void writeByte(byte b2) {
        this.writer.c(b2);
    }

    public void writeInt(int i) {
        this.writer.c(i);
    }

    public void writeLong(long j) {
        this.writer.c(j);
    }

    public void writeShort(short s) {
        this.writer.c(s);
    }
}
