/*
 * File helpers for font data: copy a raw resource or a stream into a file, reserve a unique
 * temporary file in the cache directory, and memory-map a content URI read-only. Failures are
 * reported as false or null instead of as exceptions. closeQuietly closes streams and swallows any
 * IOException. copyResourceToFile opens the resource and hands it to copyStreamToFile.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public final class TypefaceCompatUtil {
   public static boolean copyResourceToFile(File file, Resources resources, int resourceId) {
      InputStream stream = null;
      try {
         stream = resources.openRawResource(resourceId);
         // The resource stream is closed in finally whether or not the copy succeeds, because
         // copyStreamToFile closes only its output.
         return copyStreamToFile(file, stream);
      } finally {
         closeQuietly(stream);
      }
   }

   public static boolean copyStreamToFile(File file, InputStream stream) {
      // Disk writes are allowed on this thread only for the duration of the copy, and the previous
      // StrictMode policy is restored in finally.
      StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
      FileOutputStream output = null;
      try {
         // Passing append as false truncates any existing content of the file.
         output = new FileOutputStream(file, false);
         byte[] buffer = new byte[1024];

         while (true) {
            // Copies in 1024-byte chunks until read returns -1 at end of stream; for example a
            // 2500-byte stream takes writes of 1024, 1024 and 452 bytes.
            int read = stream.read(buffer);
            if (read == -1) {
               break;
            }

            output.write(buffer, 0, read);
         }
         return true;
      } catch (IOException e) {
         // An IOException from either the read or the write is logged and turned into false, and
         // the file may be left partly written.
         Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
         return false;
      } finally {
         closeQuietly(output);
         StrictMode.setThreadPolicy(policy);
      }
   }

   public static File createTempFontFile(Context context) {
      File cacheDir = context.getCacheDir();
      if (cacheDir == null) {
         return null;
      } else {
         // The prefix combines the process id and the thread id so that concurrent threads pick
         // different names; for example pid 1234 and tid 5678 try .font1234-5678-0 first.
         StringBuilder prefixBuilder = StringBuilderFactory.newBuilder(".font");
         prefixBuilder.append(Process.myPid());
         prefixBuilder.append("-");
         prefixBuilder.append(Process.myTid());
         prefixBuilder.append("-");
         String prefix = prefixBuilder.toString();

         // Tries suffixes 0 to 99; createNewFile succeeds only if no file had that name, so the
         // first free name wins, and null is returned after 100 taken or failing names.
         for (int i = 0; i < 100; ++i) {
            StringBuilder nameBuilder = new StringBuilder();
            nameBuilder.append(prefix);
            nameBuilder.append(i);
            File file = new File(cacheDir, nameBuilder.toString());

            boolean created;
            try {
               created = file.createNewFile();
            } catch (IOException e) {
               continue;
            }

            if (created) {
               return file;
            }
         }

         return null;
      }
   }

   public static ByteBuffer mapUriToBuffer(Context context, Uri uri) {
      ContentResolver resolver = context.getContentResolver();
      // try-with-resources closes both the descriptor and the stream; the returned mapping stays
      // usable after its channel is closed.
      try (ParcelFileDescriptor descriptor = ContentResolverCompat.openFileDescriptor(resolver, uri, "r", null)) {
         // A null descriptor from the resolver gives a null buffer.
         if (descriptor == null) {
            return null;
         }

         try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
            FileChannel channel = stream.getChannel();
            long size = channel.size();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
         }
      } catch (IOException e) {
         // Any IOException, including FileNotFoundException for a missing URI, gives null.
         return null;
      }
   }

   public static void closeQuietly(Closeable closeable) {
      if (closeable != null) {
         try {
            // A failing close is ignored, so callers can use this inside finally blocks without
            // masking an earlier result.
            closeable.close();
         } catch (IOException e) {
         }

      }
   }

   /**
    * Passes the cancellation signal straight to ContentResolver.openFileDescriptor; mapUriToBuffer
    * always passes null here.
    */
   public static final class ContentResolverCompat {
      public static ParcelFileDescriptor openFileDescriptor(ContentResolver resolver, Uri uri, String mode, CancellationSignal signal) throws FileNotFoundException {
         return resolver.openFileDescriptor(uri, mode, signal);
      }
   }
}
