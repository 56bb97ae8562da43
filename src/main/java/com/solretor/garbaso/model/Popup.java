package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "popup2" message of the live line. Returned as parsed, so callers can tell a missing value
 * (null) from an empty one.
 */
public class Popup {

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("display_msg")
    @Expose
    private String display_msg;

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }

    public String getDisplay_msg() {
        return display_msg;
    }
}
