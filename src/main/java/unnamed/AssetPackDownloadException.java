/*
 * Builds the message for an asset pack download failure from a nonzero error code, looking up a
 * text and a reference name in ErrorCodes and passing the result to the AppRuntimeException
 * constructor.
 */
package unnamed;

import java.util.HashMap;

public final class AssetPackDownloadException extends AppRuntimeException {
    public AssetPackDownloadException(int i) {
        super(describe(i));
    }

    private static String describe(int i) {
        if (i != 0) {
            Object[] objArr = new Object[2];
            objArr[0] = Integer.valueOf(i);
            HashMap<Integer, String> map = ErrorCodes.MESSAGES;
            Integer numValueOf = Integer.valueOf(i);
            // A code absent from MESSAGES, such as 99, gives "Asset Pack Download Error(99): "
            // with nothing after the colon.
            objArr[1] = !map.containsKey(numValueOf) ? "" : map.get(numValueOf) + " (https://developer.android.com/reference/com/google/android/play/core/assetpacks/model/AssetPackErrorCode.html#" + ErrorCodes.NAMES.get(numValueOf) + ")";
            return String.format("Asset Pack Download Error(%d): %s", objArr);
        }
        throw new IllegalArgumentException("errorCode should not be 0.");
    }
}
