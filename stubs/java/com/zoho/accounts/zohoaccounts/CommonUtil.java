// Stand-in for the accounts SDK's constants that its screens share (see TokenStore): the result
// extra under which the profile-photo crop screen returns the crop.
package com.zoho.accounts.zohoaccounts;

public final class CommonUtil {
    public static final String extraImageCoordinates = "image_coordinates";

    private CommonUtil() {
    }
}
