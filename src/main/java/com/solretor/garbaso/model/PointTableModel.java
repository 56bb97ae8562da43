/*
 * Holds one team's standing as Gson binds it from point_table.php. Every value stays a String,
 * including played, won and points, so no number parsing happens here.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One team of point_table.php's "points_table" list. The getters return "" for a missing value.
 */
public class PointTableModel {

    @SerializedName("team")
    @Expose
    private String team;
    @SerializedName("played")
    @Expose
    private String played;
    @SerializedName("won")
    @Expose
    private String won;
    @SerializedName("lost")
    @Expose
    private String lost;
    @SerializedName("nrr")
    @Expose
    private String nrr;
    @SerializedName("points")
    @Expose
    private String points;

    public String getTeam() {
        return team != null ? team : "";
    }

    public String getPlayed() {
        return played != null ? played : "";
    }

    public String getWon() {
        return won != null ? won : "";
    }

    public String getLost() {
        return lost != null ? lost : "";
    }

    public String getNrr() {
        return nrr != null ? nrr : "";
    }

    public String getPoints() {
        return points != null ? points : "";
    }
}
