/*
 * Exception for a non-zero install error code, with the message "Install Error(code): detail". The
 * detail is a name plus a reference link taken from InstallErrorCodes, or empty when the code is
 * not found.
 */
package unnamed;

public final class InstallErrorException extends AppRuntimeException {

    public InstallErrorException(int errorCode) {
        super(buildMessage(errorCode));
        // The check can only run after super(), so for 0 the message is built before
        // IllegalArgumentException is thrown.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    private static String buildMessage(int errorCode) {
        return String.format("Install Error(%d): %s", errorCode, getErrorDetailString(errorCode));
    }

    private static String getErrorDetailString(int installErrorCode) {
        // Both maps must hold the code; if either lacks it, for example code 7 missing from
        // anchors, the message ends as "Install Error(7): ".
        if (!InstallErrorCodes.names.containsKey(installErrorCode) ||
                !InstallErrorCodes.anchors.containsKey(installErrorCode)) {
            return "";
        }

        String name = (String) InstallErrorCodes.names.get(installErrorCode);
        String anchor = (String) InstallErrorCodes.anchors.get(installErrorCode);

        StringBuilder stringBuilder = new StringBuilder(
                String.valueOf(name).length() + 103 + String.valueOf(anchor).length());
        stringBuilder.append(name);
        stringBuilder.append(" (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#");
        stringBuilder.append(anchor);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

}
