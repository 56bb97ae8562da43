/*
 * Holds one match's id and title plus one object for each side. Gson fills it from the JSON keys
 * team_1, team_2, match_id and title, and its accessors read and write the fields with no checks
 * or defaults.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelMatchDetail {

    @SerializedName("team_1")
    @Expose
    private Team1 team1;
    /**
     * A boxed Integer, so a match_id missing from the JSON stays null; code that unboxes it must
     * check first.
     */
    @SerializedName("match_id")
    @Expose
    private Integer matchId;
    @SerializedName("team_2")
    @Expose
    private Team2 team2;
    @SerializedName("title")
    @Expose
    private String title;

    public Team1 getTeam1() {
        return team1;
    }

    public void setTeam1(Team1 team1) {
        this.team1 = team1;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public void setMatchId(Integer matchId) {
        this.matchId = matchId;
    }

    public Team2 getTeam2() {
        return team2;
    }

    public void setTeam2(Team2 team2) {
        this.team2 = team2;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
