package com.zoho.showtime.viewer.model.userinfo;

import unnamed.ViewNameAlias;

public class IsUserValidResponse {

    /**
     * Kept as a raw String; nothing here parses or checks its value.
     */
    @ViewNameAlias("RESULT")
    public String result;
}
