/*
 * Turns a Throwable into a JSON crash or non-fatal report. buildReport writes the throwable and up
 * to nine of its causes into one UTF-8 byte buffer. Each entry holds the class name, the message
 * and every stack frame. The buffer is then decoded as the stack text, and the message, the
 * current time, custom properties and static session and device values are added. Any exception
 * raised while building is rethrown unchecked through sneakyThrow. hasRequestBody is a separate
 * static check on HTTP method names.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

import java.util.Objects;

import org.json.JSONObject;

public final class CrashReportBuilder {
    public static final CrashReportBuilder INSTANCE = new CrashReportBuilder();

    public final JSONObject buildReport(Throwable throwable, boolean isFromCrash, JSONObject extraData) {
        try {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            String message = throwable.getMessage();
            // A null message becomes an empty issue name, so the issuename key always has a
            // string.
            if (message == null) {
                message = "";
            }

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            Throwable throwableCopy = throwable;
            // Walks the cause chain starting at the throwable itself and stops at a null cause or
            // after the tenth link, so a cyclic or very deep chain still ends. For example, an
            // exception with two causes writes three blocks.
            for (int i = 1; throwableCopy != null && i <= 10; i++) {
                String canonicalName = throwableCopy.getClass().getCanonicalName();
                if (canonicalName == null) {
                    canonicalName = "";
                }
                // The first block has no prefix, and later ones start on a new line with "Caused
                // by: ". A null message is appended as the text null.
                String causeString = new StringBuilder().append(i > 1 ? "\nCaused by: " : "").append(new StringBuilder().append(canonicalName).append(": ").append((Object) throwableCopy.getMessage()).toString()).toString();
                Intrinsics.checkNotNullExpressionValue(causeString, "causeString.toString()");
                byte[] bytes = causeString.getBytes(StandardCharsets.UTF_8);
                Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                stream.write(bytes);
                StackTraceElement[] stackTrace = throwableCopy.getStackTrace();
                Intrinsics.checkNotNullExpressionValue(stackTrace, "tempThrowable.stackTrace");
                for (StackTraceElement element : stackTrace) {
                    // Each frame is written as a tab-indented "at Class.method(File:line)". A
                    // missing file name prints as null, and an unknown line number prints as a
                    // negative value.
                    String stackFrame = StringBuilders.newBuilder("\n\tat ").append(element.getClassName() + "." + element.getMethodName()).append("(" + element.getFileName() + ":" + element.getLineNumber() + ")").toString();
                    Intrinsics.checkNotNullExpressionValue(stackFrame, "stackFrame.toString()");
                    byte[] frameBytes = stackFrame.getBytes(StandardCharsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(frameBytes, "this as java.lang.String).getBytes(charset)");
                    stream.write(frameBytes);
                }
                throwableCopy = throwableCopy.getCause();
            }

            byte[] reportBytes = stream.toByteArray();
            Intrinsics.checkNotNullExpressionValue(reportBytes, "byteArrayOutStream.toByteArray()");
            String stackTraceText = new String(reportBytes, StandardCharsets.UTF_8);
            JSONObject report = new JSONObject();
            report.put("issuename", message);
            // The key is chosen by isFromCrash, so a report has exactly one of crash or nonfatal.
            report.put(isFromCrash ? "crash" : "nonfatal", stackTraceText);
            report.put("happendat", System.currentTimeMillis());
            JSONObject customProperties;
            // Caller-supplied extraData takes priority. Otherwise the popup's stored config is
            // used, falling back to an empty object so customproperties is never null.
            if (extraData == null) {
                Objects.requireNonNull(CrashConsentPopup.INSTANCE);
                customProperties = CrashConsentPopup.popupConfig;
                if (customProperties == null) {
                    customProperties = new JSONObject();
                }
            } else {
                customProperties = extraData;
            }
            report.put("customproperties", customProperties);
            Activity currentActivity = CrashConsentPopup.INSTANCE.getCurrentActivity();
            // Empty when no activity is known or its class has no canonical name, as with
            // anonymous or local classes.
            report.put("screenname", ((currentActivity == null || currentActivity.getClass().getCanonicalName() == null) ? "" : currentActivity.getClass().getCanonicalName()));
            report.put("sessionstarttime", AppticsModule.launchTime);
            report.put("ram", AppticsModule.helper.getAppToken());
            report.put("rom", DeviceInfoKt.getTotalStorage());
            report.put("edge", AppticsModule.helper.getNetworkType());
            report.put("batteryin", AppticsModule.appVersionCode);
            report.put("orientation", OrientationNames.getOrientationName(AppticsModule.helper.getOrientation()));
            report.put("serviceprovider", AppticsModule.helper.getAppKey());
            report.put("networkbandwidth", "");
            report.put("networkstatus", AppticsModule.helper.getConnectionState());
            return report;
        } catch (Throwable thrown) {
            // Checked exceptions from stream.write or JSONObject.put leave through sneakyThrow
            // without a throws clause. Nothing is swallowed.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * True for every method except exactly GET and HEAD. The comparison is case-sensitive, so
     * "get" counts as having a body.
     */
    public static final boolean hasRequestBody(String method) {
        Intrinsics.checkNotNullParameter(method, "method");
        return !Intrinsics.areEqual(method, "GET") && !Intrinsics.areEqual(method, "HEAD");
    }

    // Rethrows checked exceptions (IOException, JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
