/*
 * Holds the team_2 block of ModelMatchDetail as Gson reads it: batting and bowling lists, the
 * names of the batting and bowling teams, and a commentary list. Accessors hand back the stored
 * references with no defaults.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Team2 {

    /**
     * Every field starts null. When a key is missing from the JSON the field stays null rather
     * than becoming an empty list, so callers must check before iterating.
     */
    @SerializedName("batting")
    @Expose
    private List<Batting_> batting = null;
    @SerializedName("bowling")
    @Expose
    private List<Bowling_> bowling = null;
    @SerializedName("bat_team")
    @Expose
    private String bat_team = null;
    @SerializedName("bowl_team")
    @Expose
    private String bowl_team = null;
    @SerializedName("commentary")
    @Expose
    private List<Commentary> commentary = null;

    /**
     * Returns the list itself, not a copy, so changes made through it change this object.
     */
    public List<Batting_> getBatting() {
        return batting;
    }

    public void setBatting(List<Batting_> batting) {
        this.batting = batting;
    }

    public List<Bowling_> getBowling() {
        return bowling;
    }

    public void setBowling(List<Bowling_> bowling) {
        this.bowling = bowling;
    }

    public String getBat_team() {
        return bat_team;
    }

    public void setBat_team(String bat_team) {
        this.bat_team = bat_team;
    }

    public String getBowl_team() {
        return bowl_team;
    }

    public void setBowl_team(String bowl_team) {
        this.bowl_team = bowl_team;
    }

    public List<Commentary> getCommentary() {
        return commentary;
    }

    public void setCommentary(List<Commentary> commentary) {
        this.commentary = commentary;
    }

}
