/*
 * Gson-mapped holder of a single title, plus an ID with no JSON annotation. getTitle turns a null
 * or empty title into an empty string.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Commentary {

    /**
     * Set through setCommenteryID, and its getter adds no default.
     */
    private String commenteryID;
    @SerializedName("title")
    @Expose
    private String title;

    public String getCommenteryID() {
        return commenteryID;
    }

    public void setCommenteryID(String commenteryID) {
        this.commenteryID = commenteryID;
    }

    public String getTitle() {
        if (title != null && !title.equals("")) {
            return title;
        }
        else {
            return "";
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
