/*
 * Unrelated static helpers: Base64 encoding, lock-free clamped arithmetic on AtomicLong counters,
 * host-name and IP-literal canonicalization, icon tinting by tag, primitive-to-wrapper class
 * mapping and a few small checks. canonicalizeHost returns null for any host it rejects and
 * rethrows other failures unchecked through sneakyThrow. The counter helpers treat Long.MAX_VALUE
 * as an unbounded value that neither addition nor subtraction changes.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.internal.Symbol;

import android.graphics.PorterDuff;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;

import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.util.common.FragmentViewBindingDelegate;

import java.net.IDN;
import java.net.InetAddress;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public final class Utils {
    public static final Symbol NO_DECISION = new Symbol("NO_DECISION");
    public static final Symbol RETRY_ATOMIC = new Symbol("RETRY_ATOMIC");

    /**
     * Turns each group of three input bytes into four characters of the standard Base64 alphabet,
     * padding a short last group with '='; for example, the single byte 'M' (77) gives indices 19
     * and 16, so "TQ==".
     */
    public static String base64Encode(byte[] in) {
        StringBuffer stringBuffer = new StringBuffer((in.length / 3 + 1) * 4);
        for (int n = 0; n < in.length; n++) {
            byte first = (byte) ((in[n] >> 2) & 63);
            stringBuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(first));
            byte second = (byte) ((in[n] << 4) & 63);
            n++;
            if (n < in.length) {
                second = (byte) (((byte) (second | ((in[n] >> 4) & 15))) & 63);
            }
            stringBuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(second));
            if (n < in.length) {
                byte third = (byte) ((in[n] << 2) & 63);
                n++;
                if (n < in.length) {
                    third = (byte) (((byte) (third | ((in[n] >> 6) & 3))) & 63);
                }
                stringBuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(third));
            } else {
                // Only one byte is left in this group, so the third character is '=' and n moves
                // past the end so that the fourth is '=' as well.
                n++;
                stringBuffer.append('=');
            }
            if (n < in.length) {
                stringBuffer.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".charAt(in[n] & 63));
            } else {
                stringBuffer.append('=');
            }
        }
        String encoded = stringBuffer.toString();
        // The result is copied through a byte array and back, one char per byte; every character
        // here is ASCII, so the text comes out unchanged.
        byte[] bytes = new byte[encoded.length()];
        for (int k = 0; k < bytes.length; k++) {
            bytes[k] = (byte) encoded.charAt(k);
        }
        StringBuffer result = new StringBuffer();
        for (byte ch : bytes) {
            result.append((char) ch);
        }
        return result.toString();
    }

    // Adds amount, capping at Long.MAX_VALUE; returns the value before the addition.
    public static long addClamped(AtomicLong atomicLong, long amount) {
        long current;
        long next;
        // Retries whenever another thread changed the value between get and compareAndSet. A
        // negative sum, which for a positive amount means the long overflowed, is stored as
        // Long.MAX_VALUE; e.g. 5 plus 3 stores 8 and returns 5.
        do {
            current = atomicLong.get();
            next = Long.MAX_VALUE;
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            long sum = current + amount;
            if (sum >= 0) {
                next = sum;
            }
        } while (!atomicLong.compareAndSet(current, next));
        return current;
    }

    /**
     * Removes produced from the counter and returns the new value; e.g. 10 minus 4 stores and
     * returns 6, while Long.MAX_VALUE is left as it is and returned.
     */
    public static long subtractRequested(AtomicLong atomicLong, long produced) {
        long updated;
        long current;
        do {
            current = atomicLong.get();
            if (current == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            updated = current - produced;
            // Producing more than was requested is reported to RxJavaPlugins.onError, and the
            // counter is clamped at 0 rather than going negative.
            if (updated < 0) {
                RxJavaPlugins.onError(new IllegalStateException("More produced than requested: " + updated));
                updated = 0;
            }
        } while (!atomicLong.compareAndSet(current, updated));
        return updated;
    }

    public static final FragmentViewBindingDelegate viewBinding(androidx.fragment.app.l fragment, Function1 function1) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        return new FragmentViewBindingDelegate<>(fragment, function1);
    }

    public static final String canonicalizeHost(String host) {
        try {
            Intrinsics.checkNotNullParameter(host, "<this>");
            // A colon marks an IPv6 literal. Brackets are stripped only when the host both starts
            // with '[' and ends with ']', and a literal that decodeIpv6 rejects gives null.
            if (StringsExtensions.contains(host, ":")) {
                byte[] address = (!StringsJvmExtensions.startsWith(host, "[", false) || !StringsJvmExtensions.endsWith(host, "]", false)) ? HostCodec.decodeIpv6(host, 0, host.length()) : HostCodec.decodeIpv6(host, 1, host.length() - 1);
                if (address == null) {
                    return null;
                }
                InetAddress inetAddress = InetAddress.getByAddress(address);
                byte[] canonical = inetAddress.getAddress();
                if (canonical.length == 16) {
                    // Find the longest run of zero groups to collapse into "::".
                    int longestRunOffset = -1;
                    int offset = 0;
                    int longestRunLength = 0;
                    while (offset < canonical.length) {
                        int runEnd = offset;
                        while (runEnd < 16 && canonical[runEnd] == 0 && canonical[runEnd + 1] == 0) {
                            runEnd += 2;
                        }
                        int runLength = runEnd - offset;
                        // Only runs of at least two zero groups (four bytes) qualify, and on a tie
                        // the first run wins because the comparison is strict.
                        if (runLength > longestRunLength && runLength >= 4) {
                            longestRunOffset = offset;
                            longestRunLength = runLength;
                        }
                        offset = runEnd + 2;
                    }
                    Buffer buffer = new Buffer();
                    int i = 0;
                    while (i < canonical.length) {
                        // Worked case 2001:db8:0:0:0:0:0:1: the run found is at offset 4 with
                        // length 10, so groups 0 and 1 are written, then one ':' here, i jumps to
                        // 14, and the ':' written before the last group completes the '::'.
                        if (i == longestRunOffset) {
                            buffer.writeByte(58);
                            i += longestRunLength;
                            // A run that reaches the end has no following group to supply the
                            // second ':', so it is written here, as in fe80::.
                            if (i == 16) {
                                buffer.writeByte(58);
                            }
                        } else {
                            if (i > 0) {
                                buffer.writeByte(58);
                            }
                            buffer.writeHexShort(((canonical[i] & 255) << 8) | (canonical[i + 1] & 255));
                            i += 2;
                        }
                    }
                    return buffer.readUtf8();
                }
                // A 4-byte address, which getByAddress returns for an IPv4-mapped literal, is
                // printed in dotted form.
                if (canonical.length == 4) {
                    return inetAddress.getHostAddress();
                }
                throw new AssertionError("Invalid IPv6 address: '" + host + '\'');
            }
            try {
                // IDN.toASCII converts internationalized labels to ASCII and throws
                // IllegalArgumentException on invalid input, which the catch below turns into
                // null. Lowercasing uses Locale.US so the result does not depend on the device
                // locale.
                String ascii = IDN.toASCII(host);
                Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
                Locale locale = Locale.US;
                Intrinsics.checkNotNullExpressionValue(locale, "US");
                String lowerCase = ascii.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                if (lowerCase.length() == 0) {
                    return null;
                }
                boolean invalidChars = false;
                for (int k = 0; k < lowerCase.length(); k++) {
                    char c = lowerCase.charAt(k);
                    // Control characters, DEL and anything above it, and the listed delimiters
                    // such as space, '#', '/' and ':', make the host invalid.
                    if (Intrinsics.compare(c, 31) <= 0 || Intrinsics.compare(c, 127) >= 0
                            || StringsExtensions.indexOf(" #%/:?@[\\]", c, 0, false, 6) != -1) {
                        invalidChars = true;
                        break;
                    }
                }
                if (invalidChars) {
                    return null;
                }
                String str = lowerCase;
                // Each dot-separated label must be 1..63 characters and the whole host 1..253.
                int invalid = 1;
                // Example: "a..b" fails at its empty second label, while "example.com." is
                // accepted because a dot in the last position ends the scan as valid.
                if (1 <= str.length() && str.length() < 254) {
                    int labelStart = 0;
                    while (true) {
                        int dot = StringsExtensions.indexOf(str, '.', labelStart, false, 4);
                        int labelLength = dot == -1 ? str.length() - labelStart : dot - labelStart;
                        if (!(1 <= labelLength && labelLength < 64)) {
                            break;
                        } else if (dot == -1 || dot == str.length() - 1) {
                            invalid = 0;
                            break;
                        } else {
                            labelStart = dot + 1;
                        }
                    }
                }
                if (invalid != 0) {
                    return null;
                }
                return lowerCase;
            } catch (IllegalArgumentException e) {
                return null;
            }
        } catch (Throwable t) {
            // Any other failure, such as an UnknownHostException from getByAddress, is rethrown
            // without being declared.
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError unchanged; any other throwable
     * returns normally for the caller to handle.
     */
    public static void rethrowFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw ((VirtualMachineError) t);
        } else if (t instanceof ThreadDeath) {
            throw ((ThreadDeath) t);
        } else if (t instanceof LinkageError) {
            throw ((LinkageError) t);
        }
    }

    /**
     * The view's tag must hold an integer string, or parsing throws. When the tag equals i the
     * theme's iconFillColorSelected is applied, otherwise iconFillColor, in both cases as a
     * SRC_ATOP colour filter.
     */
    public static final void tintSelectedIcon(ImageView imageView, int i) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        TypedValue typedValue = new TypedValue();
        if (i == Integer.parseInt(imageView.getTag().toString())) {
            imageView.getContext().getTheme().resolveAttribute(R.attr.iconFillColorSelected, typedValue, true);
            imageView.setColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP);
            return;
        }
        imageView.getContext().getTheme().resolveAttribute(R.attr.iconFillColor, typedValue, true);
        imageView.setColorFilter(typedValue.data, PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * Maps each of the nine primitive class objects, void included, to its wrapper class; any
     * other class is returned as it is.
     */
    public static Class<?> boxedType(Class<?> type) {
        if (type == Integer.TYPE) {
            return Integer.class;
        }
        if (type == Float.TYPE) {
            return Float.class;
        }
        if (type == Byte.TYPE) {
            return Byte.class;
        }
        if (type == Double.TYPE) {
            return Double.class;
        }
        if (type == Long.TYPE) {
            return Long.class;
        }
        if (type == Character.TYPE) {
            return Character.class;
        }
        if (type == Boolean.TYPE) {
            return Boolean.class;
        }
        if (type == Short.TYPE) {
            return Short.class;
        }
        if (type == Void.TYPE) {
            return Void.class;
        }
        return type;
    }

    public static boolean hasInputType(EditText editText) {
        // Input type 0 is InputType.TYPE_NULL, so true means the field declares some input type.
        return editText.getInputType() != 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
