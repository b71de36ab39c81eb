/*
 * Holds a single Like object, which starts null until it is filled.
 */
package com.zoho.showtime.viewer.model.likeinfo;

public class LikeResponse {

    public Like like;
}
