/*
 * Gson-mapped title and url pair, the element type of the "commentery" list in Data. Both getters
 * return an empty string in place of null or empty, so a caller can test for absence with
 * isEmpty().
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Commentery {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        if (url != null && !url.equals("")) {
            return url;
        } else {
            return "";
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        if (title != null && !title.equals("")) {
            return title;
        } else {
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
