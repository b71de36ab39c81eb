/*
 * Builds dot-separated codec strings that start with hvc1.
 */
package unnamed;

public final class HevcCodecUtils {
    
    public static final byte[] START_CODE = {0, 0, 0, 1};
    
    public static final String[] PROFILE_SPACE_NAMES = {"", "A", "B", "C"};
    
    /**
     * Formats the prefix from the profile-space name at index i, i2 in decimal, i3 in hex, H or L
     * by z, and i4. It then appends each entry of iArr as two-digit hex after trailing zeros are
     * dropped. Example: iArr {0x90, 0, 0} adds only .90. An index i outside 0 to 3 throws.
     */
    public static String buildCodecString(int i, boolean z, int i2, int i3, int[] iArr, int i4) {
        StringBuilder sb = new StringBuilder(ObjectUtil.format("hvc1.%s%d.%X.%c%d", PROFILE_SPACE_NAMES[i], Integer.valueOf(i2), Integer.valueOf(i3), Character.valueOf(z ? 'H' : 'L'), Integer.valueOf(i4)));
        int length = iArr.length;
        while (length > 0 && iArr[length - 1] == 0) {
            length--;
        }
        for (int i5 = 0; i5 < length; i5++) {
            sb.append(String.format(".%02X", Integer.valueOf(iArr[i5])));
        }
        return sb.toString();
    }
}
