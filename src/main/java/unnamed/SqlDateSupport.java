/*
 * A static initializer checks once whether java.sql.Date can be loaded and records the answer in
 * sqlDateAvailable. When it can, the Date and Timestamp factories copy a java.util.Date's
 * millisecond time into the matching java.sql type, and the three adapter sources are taken from
 * sr5, tr5 and ur5. Callers need to test the flag or null before using any of these fields.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

/**
 * Holds the date type factories and adapters for the java.sql types. They are only set
 * when java.sql.Date can be loaded, otherwise they stay null.
 */
public final class SqlDateSupport {
    public static sr5.a dateAdapterSource;
    public static f11.b dateFactory;
    public static ur5.a timestampAdapterSource;
    public static f11.b timestampFactory;
    public static tr5.a timeAdapterSource;

    /**
     * Final, so it is computed once when the class is initialized.
     */
    public static final boolean sqlDateAvailable;

    static {
        boolean isAvailable;

        try {
            // Class.forName throws ClassNotFoundException when the class is absent, and that is
            // the only failure treated as unavailable.
            Class.forName("java.sql.Date");
            isAvailable = true;
        } catch (ClassNotFoundException e) {
            isAvailable = false;
        }

        sqlDateAvailable = isAvailable;
        if (sqlDateAvailable) {
            dateFactory = new f11.b(Date.class) {
                @Override
                public final java.util.Date c(java.util.Date value) {
                    // Only the millisecond value is carried over, so getTime 1000 gives a
                    // java.sql.Date holding 1000 ms.
                    return new Date(value.getTime());
                }
            };

            timestampFactory = new f11.b(Timestamp.class) {
                @Override
                public final java.util.Date c(java.util.Date value) {
                    // The Timestamp gets the same milliseconds, so its nanosecond part holds only
                    // the millisecond fraction of the source.
                    return new Timestamp(value.getTime());
                }
            };

            dateAdapterSource = sr5.b;
            timeAdapterSource = tr5.b;
            timestampAdapterSource = ur5.b;
        } else {
            dateFactory = null;
            timestampFactory = null;
            dateAdapterSource = null;
            timeAdapterSource = null;
            timestampAdapterSource = null;
        }
    }
}
