/*
 * Gson-mapped root of a match payload. It nests a CurrentScore, a list of Commentery entries, a
 * PlayerDetails and a Popup, alongside four text fields. The text getters return an empty string
 * for null or empty values. The nested objects and the list are returned as stored, so callers
 * must null-check them before use.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("other_description")
    @Expose
    private String other_description;
    @SerializedName("current_score")
    @Expose
    private CurrentScore currentScore;

    @SerializedName("other_description_short_name")
    @Expose
    private String other_description_short_name;

    /**
     * Starts as null, so an absent "commentery" key leaves it null rather than empty. When the key
     * is present, Gson fills it with the parsed entries.
     */
    @SerializedName("commentery")
    @Expose
    private List<Commentery> commentery = null;

    @SerializedName("playerDetails")
    @Expose
    private PlayerDetails playerDetails;

    /**
     * Bound to the JSON key "popup2", not "popup", even though the field and its accessors are
     * named popup.
     */
    @SerializedName("popup2")
    @Expose
    private Popup popup;

    /**
     * The JSON key is "short_command". The accessors keep the lowercase spelling, getshort_command
     * and setshort_command.
     */
    @SerializedName("short_command")
    @Expose
    private String short_command;

    public CurrentScore getCurrentScore() {
        return currentScore;
    }

    public void setCurrentScore(CurrentScore currentScore) {
        this.currentScore = currentScore;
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

    public String getOther_description() {
        if (other_description != null && !other_description.equals("")) {
            return other_description;
        }else{
            return "";
        }
    }

    public void setOther_description(String other_description) {
        this.other_description = other_description;
    }

    public List<Commentery> getCommentery() {
        // Returns the list object itself, not a copy, so changes a caller makes to it show up in
        // this Data.
        return commentery;
    }

    public void setCommentery(List<Commentery> commentery) {
        this.commentery = commentery;
    }

    public PlayerDetails getPlayerDetails() {
        return playerDetails;
    }

    public void setPlayerDetails(PlayerDetails playerDetails) {
        this.playerDetails = playerDetails;
    }

    public String getOther_description_short_name() {
        if (other_description_short_name != null && !other_description_short_name.equals("")) {
            return other_description_short_name;
        }else {
            return "";
        }
    }

    public void setOther_description_short_name(String other_description_short_name) {
        this.other_description_short_name = other_description_short_name;
    }

    public String getshort_command() {
        if (short_command != null && !short_command.equals("")) {
            return short_command;
        }else {
            return "";
        }
    }

    public void setshort_command(String short_command) {
        this.short_command = short_command;
    }

    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }
}
