package com.zoho.showtime.viewer.model.thanks;

/**
 * The thank-you message of a session (thankyoumessage in the response); nothing reads its fields.
 */
public class ThankYou {
}
