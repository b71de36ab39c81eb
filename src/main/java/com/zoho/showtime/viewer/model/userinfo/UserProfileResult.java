/*
 * A Gson-mapped profile with four strings read from the upper-case keys EMAIL, FULLNAME, LOGINNAME
 * and ZUID; any key missing from the JSON leaves its field null.
 */
package com.zoho.showtime.viewer.model.userinfo;

import com.google.gson.annotations.SerializedName;

public class UserProfileResult {
    @SerializedName("EMAIL")
    public String email;
    @SerializedName("FULLNAME")
    public String fullName;
    @SerializedName("LOGINNAME")
    public String loginName;
    @SerializedName("ZUID")
    public String zuid;
}
