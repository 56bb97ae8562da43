package com.solretor.garbaso.utility;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One drawer entry: the title it shows and the page it opens. Both getters return "" for null.
 */
public class Datum {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("url")
    @Expose
    private String url;

    public String getName() {
        return name != null ? name : "";
    }

    public String getUrl() {
        return url != null ? url : "";
    }
}
