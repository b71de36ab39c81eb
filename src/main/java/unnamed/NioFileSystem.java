/*
 * Implements file moves and metadata reads on java.nio.file for the JvmFileSystem contract,
 * converting Path2 values with toNioPath. A move is atomic and replaces any existing target, and
 * NIO exceptions are translated to java.io ones. A metadata read inspects the path itself without
 * following links and returns null when the file system reports an error. Zero timestamps are
 * turned into null through toMillisOrNull.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import okio.FileMetadata;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class NioFileSystem extends JvmFileSystem {
    @Override // unnamed.JvmFileSystem
    public final void move(Path2 source, Path2 target) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(target, "target");
        try {
            try {
                // ATOMIC_MOVE with REPLACE_EXISTING either fully replaces the target or leaves
                // both paths as they were. An UnsupportedOperationException for these options
                // becomes a plain IOException.
                Files.move(source.toNioPath(), target.toNioPath(), StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (UnsupportedOperationException e) {
                throw new IOException("atomic move not supported");
            }
        } catch (NoSuchFileException e2) {
            // A missing path surfaces as FileNotFoundException carrying the NIO message. The
            // IOException thrown above is not a NoSuchFileException, so it passes through
            // unchanged.
            throw new FileNotFoundException(e2.getMessage());
        }
    }

    @Override // unnamed.JvmFileSystem
    public final FileMetadata readMetadata(Path2 path) throws IOException {
        BasicFileAttributes basicFileAttributes;
        Path symbolicLink;
        Long createdAtMillis;
        Long lastModifiedAtMillis;
        Intrinsics.checkNotNullParameter(path, "path");
        Path nioPath = path.toNioPath();
        try {
            // NOFOLLOW_LINKS reports on a link itself, so isSymbolicLink below can be true. Any
            // FileSystemException, including a missing file, yields null metadata; other
            // IOExceptions propagate.
            basicFileAttributes = Files.readAttributes(nioPath, BasicFileAttributes.class, LinkOption.NOFOLLOW_LINKS);
        } catch (FileSystemException e) {
            basicFileAttributes = null;
        }
        Long lastAccessedAtMillis = null;
        if (basicFileAttributes == null) {
            return null;
        }
        boolean isSymbolicLink = basicFileAttributes.isSymbolicLink();
        if (isSymbolicLink) {
            // The link target is read only for links, and an IOException here propagates out of
            // readMetadata.
            symbolicLink = Files.readSymbolicLink(nioPath);
        } else {
            symbolicLink = null;
        }
        String linkTarget = symbolicLink != null ? symbolicLink.toString() : null;
        Path2 symlinkTarget = linkTarget != null ? Path2.companion.parse(linkTarget, false) : null;
        boolean isRegularFile = basicFileAttributes.isRegularFile();
        boolean isDirectory = basicFileAttributes.isDirectory();
        // Size is always filled in, even for directories and links.
        Long size = Long.valueOf(basicFileAttributes.size());
        FileTime creationTime = basicFileAttributes.creationTime();
        if (creationTime != null) {
            createdAtMillis = toMillisOrNull(creationTime);
        } else {
            createdAtMillis = null;
        }
        FileTime lastModifiedTime = basicFileAttributes.lastModifiedTime();
        if (lastModifiedTime != null) {
            lastModifiedAtMillis = toMillisOrNull(lastModifiedTime);
        } else {
            lastModifiedAtMillis = null;
        }
        FileTime lastAccessTime = basicFileAttributes.lastAccessTime();
        if (lastAccessTime != null) {
            lastAccessedAtMillis = toMillisOrNull(lastAccessTime);
        }
        return new FileMetadata(isRegularFile, isDirectory, symlinkTarget, size, createdAtMillis, lastModifiedAtMillis, lastAccessedAtMillis);
    }

    public final Long toMillisOrNull(FileTime fileTime) {
        Long millis = Long.valueOf(fileTime.toMillis());
        // A time of exactly zero is reported as missing. Example: FileTime.fromMillis(0) gives
        // null, and FileTime.fromMillis(1500) gives 1500.
        if (millis.longValue() == 0) {
            millis = null;
        }
        return millis;
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }
}
