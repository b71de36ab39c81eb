package com.zoho.showtime.viewer.model;

/**
 * How a session or talk is delivered. The server sends the ordinal, and rows stored before the
 * column existed default to 1, remote.
 */
public enum DeliveryMode {
    FACE_TO_FACE,
    REMOTE,
    ON_DEMAND
}
