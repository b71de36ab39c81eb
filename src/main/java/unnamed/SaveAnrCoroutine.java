/*
 * Suspend lambda that copies an input stream into a timestamped file under AppLogs in the app's
 * external files directory. create builds a fresh instance carrying the same exit info and stream,
 * and invoke runs it at once. invokeSuspend has no suspension points and finishes in one step. The
 * stream is read to its end in 8192-byte chunks held in memory and then written in one call.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.io.FilesKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.app.ApplicationExitInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves the trace of an ANR exit to a file in the app's log directory.
 */
@DebugMetadata(c = "com.zoho.showtime.viewer.util.LogcatInterceptor$saveANR$1", f = "LogcatInterceptor.kt", l = {}, m = "invokeSuspend")
public final class SaveAnrCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApplicationExitInfo exitInfo;
    public final InputStream inputStream;

    public SaveAnrCoroutine(ApplicationExitInfo info, InputStream stream, Continuation<? super SaveAnrCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.exitInfo = info;
        this.inputStream = stream;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveAnrCoroutine(this.exitInfo, this.inputStream, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SaveAnrCoroutine) (Object) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        // Every failure is only printed, so this block always completes with Unit.INSTANCE.
        try {
            // M is not padded, while dd, HH, mm and ss are padded to two digits. Date parts are
            // joined by double dashes and time parts by underscores. Locale.US fixes the digits
            // used.
            DateFormat format = new SimpleDateFormat("yyyy--M--dd--HH_mm_ss", Locale.US);
            String timestamp = format.format(new Date(this.exitInfo.getTimestamp()));

            // getExternalFilesDir returns null when shared storage is unavailable. checkNotNull
            // then throws, and the catch below absorbs it.
            File appDir = AppGlobals.getAppContext().getExternalFilesDir((String) null);
            Intrinsics.checkNotNull(appDir);
            String logDirPath = appDir.getAbsolutePath();

            File logsDir = new File(logDirPath, "AppLogs");
            // mkdir creates only the AppLogs level, since the files directory it sits in already
            // exists.
            if (!logsDir.exists()) {
                logsDir.mkdir();
            }

            File logFile = new File(logsDir, "anr_" + timestamp + ".txt");

            // Read input stream to byte array
            InputStream inputStream = this.inputStream;
            Intrinsics.checkNotNullParameter(inputStream, "<this>");
            // available() is only an estimate, so it sizes the buffer but never decides when
            // reading ends. For example, 3000 available still gives an 8192-byte buffer.
            int bufferSize = Math.max(8192, inputStream.available());
            ByteArrayOutputStream buffer = new ByteArrayOutputStream(bufferSize);

            byte[] chunk = new byte[8192];
            int bytesRead = inputStream.read(chunk);

            // read returns -1 at end of stream. A return of 0 writes nothing and reads again.
            while (bytesRead >= 0) {
                buffer.write(chunk, 0, bytesRead);
                bytesRead = inputStream.read(chunk);
            }

            byte[] traceBytes = buffer.toByteArray();
            Intrinsics.checkNotNullExpressionValue(traceBytes, "buffer.toByteArray()");

            // writeBytes creates or truncates logFile, so a second exit with the same timestamp to
            // the second replaces the first file.
            FilesKt.writeBytes(logFile, traceBytes);

        } catch (Exception e) {
            ThrowableUtilsKt.printStackTraceIfDebug(e);
        }

        return Unit.INSTANCE;
    }
}
