/*
 * Path handling over byte strings that accepts both '/' and '\' as separators. rootLength measures
 * a path's root prefix: a leading separator, a UNC-style double-backslash prefix, or a drive
 * letter such as "C:\". resolve joins a base path and a relative child and hands the joined bytes
 * to normalize. normalize rebuilds a path from a buffer, dropping "." segments and, when asked,
 * collapsing ".." segments. directorySeparatorOf, separatorForByte and separatorForString choose
 * which separator the rebuilt path uses, falling back to Path.q. The five ByteString constants are
 * built once in the static initializer and shared by every method.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

public final class PathUtilsKt {
    public static final ByteString slash;
    public static final ByteString backslash;
    public static final ByteString anySlash;
    public static final ByteString dot;
    public static final ByteString dotDot;

    static {
        ByteString.a companion = ByteString.r;
        slash = companion.b("/");
        backslash = companion.b("\\");
        // anySlash holds both separator bytes, and normalize passes it wherever the next separator
        // of either kind must be found.
        anySlash = companion.b("/\\");
        dot = companion.b(".");
        dotDot = companion.b("..");
    }

    /**
     * A -1 from the slash search falls through to the backslash search, so a slash result takes
     * precedence whenever both kinds are present.
     */
    public static final int indexOfSeparator(Path path) {
        int index = ByteString.k(path.o, slash, 0, 2, null);
        return index == -1 ? ByteString.k(path.o, backslash, 0, 2, null) : index;
    }

    /**
     * Returns -1 for an empty or relative path, 1 for a single leading '/' or '\', and 3 for a
     * drive letter followed by ":\". A path that opens with two backslashes and has more bytes
     * gives the position found by a search for the next backslash from index 2, or the full length
     * when that search gives -1. For example, "C:\x" gives 3, "\\srv\share" gives 5 and "C:x"
     * gives -1.
     */
    public static final int rootLength(Path path) {
        int size = path.o.d();
        int n = -1;
        if (size != 0) {
            ByteString bytes = path.o;
            if (bytes.i(0) != (byte) 47) {
                byte first = path.o.i(0);
                byte backslashByte = (byte) 92;
                if (first != backslashByte) {
                    // Windows drive letter such as "C:\"
                    if (path.o.d() > 2 && path.o.i(1) == (byte) 58 && path.o.i(2) == backslashByte) {
                        char c = (char) path.o.i(0);
                        // '{' and '[' are the characters just after 'z' and 'Z', so these ranges
                        // accept exactly the ASCII letters. Any other first byte before ":\" makes
                        // the path count as relative (-1).
                        if (!('a' <= c && c < '{') && !('A' <= c && c < '[')) {
                            return n;
                        }
                        n = 3;
                    }
                    return n;
                }
                // UNC path such as "\\server\share"
                if (path.o.d() > 2 && path.o.i(1) == backslashByte) {
                    ByteString pathBytes = path.o;
                    ByteString separator = backslash;
                    Objects.requireNonNull(pathBytes);
                    Intrinsics.checkNotNullParameter(separator, "other");
                    // The search starts at index 2 so that the two leading backslashes are not
                    // found again.
                    int index = pathBytes.f(separator.h(), 2);
                    return index == -1 ? path.o.d() : index;
                }
            }
            n = 1;
        }
        return n;
    }

    /**
     * Returns child unchanged when it already has a root or when child.g() is non-null. Otherwise
     * it appends child to path with one separator between them and normalizes the result. The
     * separator comes from path if it contains one, else from child, else from Path.q, which
     * separatorForString rejects unless it is "/" or "\". Example: "a/b" resolved with "c" gives
     * "a/b/c".
     */
    public static final Path resolve(Path path, Path child, boolean shouldNormalize) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        Intrinsics.checkNotNullParameter(child, "child");
        if (rootLength(child) == -1 && child.g() == null) {
            ByteString separator = directorySeparatorOf(path);
            if (separator == null) {
                separator = directorySeparatorOf(child);
                if (separator == null) {
                    separator = separatorForString(Path.q);
                }
            }
            Buffer buffer = new Buffer();
            buffer.u0(path.o);
            // The separator is added only after a base that wrote bytes, so an empty base does not
            // turn a relative child into a rooted one.
            if (buffer.p > 0L) {
                buffer.u0(separator);
            }
            buffer.u0(child.o);
            return normalize(buffer, shouldNormalize);
        }
        return child;
    }

    /**
     * Slash is preferred: backslash is reported only when no slash is found, and null means the
     * path contains neither.
     */
    public static final ByteString directorySeparatorOf(Path path) {
        ByteString bytes = path.o;
        ByteString separator = slash;
        if (ByteString.g(bytes, separator, 0, 2, null) == -1) {
            ByteString bytes2 = path.o;
            separator = backslash;
            if (ByteString.g(bytes2, separator, 0, 2, null) == -1) {
                separator = null;
            }
        }
        return separator;
    }

    /**
     * Reads the given buffer from the front. It first takes the leading separators, then writes
     * any root into result, splits the rest at either separator kind and rejoins the kept segments
     * with a single separator; an empty outcome becomes ".". With shouldNormalize true,
     * "/a/./b/../c" becomes "/a/c" and "x/../../y" becomes "../y".
     */
    public static final Path normalize(Buffer buffer, boolean shouldNormalize) {
        try {
            Buffer result = new Buffer();
            ByteString separator = null;
            int leadingSlashes = 0;
            while (buffer.q0(0L, slash) || buffer.q0(0L, backslash)) {
                byte readByte = buffer.readByte();
                if (separator == null) {
                    separator = separatorForByte(readByte);
                }
                leadingSlashes++;
            }
            // Two or more leading backslashes keep two of them in the result as a UNC prefix,
            // while leading slashes or a single backslash collapse to one separator. The kind is
            // set by the first leading byte, so "\/x" counts as UNC while "/\x" does not.
            boolean windowsUncPath = leadingSlashes >= 2 && Intrinsics.areEqual(separator, backslash);
            if (windowsUncPath) {
                Intrinsics.checkNotNull(separator);
                result.u0(separator);
                result.u0(separator);
            } else if (leadingSlashes > 0) {
                Intrinsics.checkNotNull(separator);
                result.u0(separator);
            } else {
                // With no leading separator, the first separator found later sets the output
                // separator, and Path.q is used only when the path contains none at all.
                long limit = buffer.t0(anySlash);
                if (separator == null) {
                    if (limit == -1L) {
                        separator = separatorForString(Path.q);
                    } else {
                        separator = separatorForByte(buffer.M(limit));
                    }
                }
                boolean hasDriveLetter;
                if (Intrinsics.areEqual(separator, backslash) && buffer.p >= 2L && buffer.M(1L) == (byte) 58) {
                    char c = (char) buffer.M(0L);
                    hasDriveLetter = ('a' <= c && c < '{') || ('A' <= c && c < '[');
                } else {
                    hasDriveLetter = false;
                }
                // A drive prefix is recognised only when the separator is a backslash. It is
                // copied as 3 bytes when the first separator sits right after the colon ("C:\a"
                // keeps "C:\") and as 2 bytes otherwise ("C:a" keeps "C:"), which makes the result
                // count as absolute below.
                if (hasDriveLetter) {
                    if (limit == 2L) {
                        result.v0(buffer, 3L);
                    } else {
                        result.v0(buffer, 2L);
                    }
                }
            }
            // absolute is true whenever a root or drive prefix was written. That is what lets ".."
            // be dropped at the root.
            boolean absolute = result.p > 0L;
            ArrayList list = new ArrayList<>();
            while (!buffer.y()) {
                long limit = buffer.t0(anySlash);
                ByteString part;
                if (limit == -1L) {
                    part = buffer.c0();
                } else {
                    part = buffer.n(limit);
                    buffer.readByte();
                }
                ByteString parent = dotDot;
                if (Intrinsics.areEqual(part, parent)) {
                    if (absolute && list.isEmpty()) {
                        continue;
                    }
                    // When normalizing, ".." removes the previous segment unless the path is
                    // relative and that segment is itself "..". Under a UNC prefix, the first
                    // segment (the server name) is never removed. Without normalizing, ".." is
                    // kept as written, except directly at an absolute root, where it is dropped in
                    // both modes.
                    if (shouldNormalize && (absolute || !list.isEmpty() && !Intrinsics.areEqual(CollectionsKt.last(list), parent))) {
                        if (windowsUncPath && list.size() == 1 || list.isEmpty()) {
                            continue;
                        }
                        list.remove(ListsKt.lastIndex(list));
                        continue;
                    }
                    list.add(part);
                    continue;
                }
                // "." segments are dropped whether or not shouldNormalize is set.
                if (!Intrinsics.areEqual(part, dot) && !Intrinsics.areEqual(part, ByteString.s)) {
                    list.add(part);
                }
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (i > 0) {
                    result.u0(separator);
                }
                result.u0((ByteString) list.get(i));
            }
            // A path whose segments all cancel out, such as "a/.." when normalizing, ends up as
            // ".".
            if (result.p == 0L) {
                result.u0(dot);
            }
            return new Path(result.c0());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Maps byte 47 ('/') to slash and 92 ('\') to backslash. Any other byte throws
     * IllegalArgumentException, so callers must pass only a separator byte.
     */
    public static final ByteString separatorForByte(byte by) {
        ByteString separator;
        if (by == 47) {
            separator = slash;
        } else {
            if (by != 92) {
                throw new IllegalArgumentException(StringUtils2.appendIndex("not a directory separator: ", by));
            }
            separator = backslash;
        }
        return separator;
    }

    /**
     * Accepts only the exact strings "/" and "\"; anything else, including a longer separator
     * string, throws IllegalArgumentException.
     */
    public static final ByteString separatorForString(String string) {
        ByteString separator;
        if (Intrinsics.areEqual(string, "/")) {
            separator = slash;
        } else {
            if (!Intrinsics.areEqual(string, "\\")) {
                throw new IllegalArgumentException(StringConcat.concat("not a directory separator: ", string));
            }
            separator = backslash;
        }
        return separator;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
