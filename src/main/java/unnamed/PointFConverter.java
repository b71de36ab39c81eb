/*
 * Reads a point from reader, scaling each coordinate by f. Tokens 1 and 3 go to hq2.b, token 7
 * reads x then y through I(), and any other token throws.
 */
package unnamed;

import android.graphics.PointF;

import java.io.IOException;

public final class PointFConverter implements hp6 {
    public static final PointFConverter instance = new PointFConverter();

    @Override
    public final Object c(op2 reader, float f) throws IOException {
        int token = reader.T();
        if (token == 1) {
            return hq2.b(reader, f);
        }
        if (token == 3) {
            return hq2.b(reader, f);
        }
        if (token == 7) {
            PointF pointF = new PointF(((float) reader.I()) * f, ((float) reader.I()) * f);
            // After the two coordinates, each further value at this level is skipped with c0 while
            // C() reports more.
            while (reader.C()) {
                reader.c0();
            }
            return pointF;
        }
        StringBuilder b = StringBuilderFactory.create("Cannot convert json to point. Next token is ");
        throw new IllegalArgumentException(b.append(pp2.a(token)).toString());
    }
}
