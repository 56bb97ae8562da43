/*
 * Gson-mapped summary holding a run detail, a player name, an x_overs count and two session
 * values. The numeric getters unbox to int, and only getX_overs supplies a default for null. The
 * text getters return an empty string for null or empty values.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentOver {

    @SerializedName("x_overs")
    @Expose
    private Integer x_overs;
    @SerializedName("run_detail")
    @Expose
    private String runDetail;
    @SerializedName("player_name")
    @Expose
    private String playerName;
    @SerializedName("session_value1")
    @Expose
    private Integer session_value1;
    @SerializedName("session_value2")
    @Expose
    private Integer session_value2;


    public String getRunDetail() {
        if (runDetail != null && !runDetail.equals("")) {
            return runDetail;
        } else {
            return "";
        }
    }

    public void setRunDetail(String runDetail) {
        this.runDetail = runDetail;
    }

    public String getPlayerName() {
        if (playerName != null && !playerName.equals("")) {
            return playerName;
        } else {
            return "";
        }
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getX_overs() {
        if (x_overs != null && !x_overs.equals("")) {
            // A null value becomes 0 before the implicit unboxing to int in the return.
            return x_overs;
        } else {
            return 0;
        }
    }

    public void setX_overs(int x_overs) {
        this.x_overs = x_overs;
    }

    public int getSession_value1() {
        // Unboxes the field straight to int with no default, so it expects the value to have been
        // set by Gson or by the setter. getSession_value2 follows the same rule.
        return session_value1;
    }

    public void setSession_value1(int session_value1) {
        this.session_value1 = session_value1;
    }

    public int getSession_value2() {
        return session_value2;
    }

    public void setSession_value2(int session_value2) {
        this.session_value2 = session_value2;
    }

}
