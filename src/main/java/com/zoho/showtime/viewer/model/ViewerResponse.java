package com.zoho.showtime.viewer.model;

/**
 * Base of the server's JSON responses: the error that a failed call carries (from ErrorResponse)
 * and the HTTP status code, which the caller sets after parsing.
 */
public class ViewerResponse extends ErrorResponse {

    private int responseCode;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        return responseCode == ((ViewerResponse) o).responseCode;
    }

    @Override
    public int hashCode() {
        return 31 * super.hashCode() + responseCode;
    }
}
