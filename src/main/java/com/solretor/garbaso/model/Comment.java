/*
 * Gson-mapped comment entry with a title, a description and two subtitles. The title and
 * description getters turn null into an empty string. Both subtitle getters and the commentID
 * getter return the stored value, null included.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {

    /**
     * Carries no Gson annotations and is filled through setCommentID.
     */
    private String commentID;
    /**
     * The JSON key is spelled "descrption", and the annotation must match the incoming key exactly
     * for Gson to fill this field.
     */
    @SerializedName("descrption")
    @Expose
    private String descrption;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("sub_title2")
    @Expose
    private String subTitle2;
    @SerializedName("sub_title1")
    @Expose
    private String subTitle1;


    public String getDescrption() {
        if (descrption != null && !descrption.equals("")) {
            return descrption;
        } else {
            return "";
        }
    }

    public void setDescrption(String descrption) {
        this.descrption = descrption;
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


    public String getSubTitle2() {
        return subTitle2;
    }

    public void setSubTitle2(String subTitle2) {
        this.subTitle2 = subTitle2;
    }

    public String getSubTitle1() {
        return subTitle1;
    }

    public void setSubTitle1(String subTitle1) {
        this.subTitle1 = subTitle1;
    }

    public String getCommentID() {
        return commentID;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }
}
