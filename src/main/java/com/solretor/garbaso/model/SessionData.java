package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of session.php's "session_team1"/"session_team2" lists: the over the session closes
 * at, the session line and the score made. The getters return "" for a missing value.
 */
public class SessionData {

    @SerializedName("over")
    @Expose
    private String over;
    @SerializedName("session")
    @Expose
    private String session;
    @SerializedName("score")
    @Expose
    private String score;

    public String getOver() {
        return over != null ? over : "";
    }

    public String getSession() {
        return session != null ? session : "";
    }

    public String getScore() {
        return score != null ? score : "";
    }
}
