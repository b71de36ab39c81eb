package com.zoho.showtime.viewer.model.thanks;

import unnamed.ViewNameAlias;

public class ThankYouResponse {

    /**
     * The field name differs from its alias thankyoumessage only in case; it may be null.
     */
    @ViewNameAlias("thankyoumessage")
    public ThankYou thankYouMessage;
}
