/*
 * Holds one side of a recent match as Gson reads it: identity fields (id, name, logo, coach,
 * description) and score fields (overs, runs, wickets). Getters replace a missing name or
 * description with "--", missing overs with 0.0, missing runs with 0, and a missing or empty
 * wicket value with "0". Id, logo and coach are returned as stored. The class implements
 * Serializable so it can travel inside a serialized RecentMatchModel.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentMatchTeam1 implements Serializable {
    @SerializedName("coach")
    @Expose
    private String coach;
    @SerializedName("team_id")
    @Expose
    private String teamId;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("team_logo")
    @Expose
    private String teamLogo;
    @SerializedName("team_name")
    @Expose
    private String teamName;

    public Double getTeam1_overs() {
        // Returns the stored Double unchanged, or 0.0 when it is null. Nothing here converts balls
        // into overs.
        return team1_overs != null && !team1_overs.equals("") ? team1_overs : 0.0;
    }

    public void setTeam1_overs(Double team1_overs) {
        this.team1_overs = team1_overs;
    }

    @SerializedName("team1_overs")
    @Expose
    private Double team1_overs;

    @SerializedName("team1_run")
    @Expose
    private Integer team1_run;

    /**
     * Wickets are stored as text, unlike runs. The getter turns null or "" into "0", so a
     * runs/wickets score line never shows null.
     */
    @SerializedName("team1_wicket")
    @Expose
    private String team1_wicket;

    public String getCoach() {
        return coach;
    }

    public void setCoach(String coach) {
        this.coach = coach;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getDescription() {
        // A null or empty description reads as "--", so callers always receive printable text.
        return description!=null && !description.equals("") ? description : "--";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamName() {
        return teamName!=null && !teamName.equals("") ? teamName : "--";
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public Integer getTeam1_run() {
        // Returns the stored run total, or 0 when it is null. A missing score therefore shows as 0
        // rather than failing on unboxing.
        return team1_run != null && !team1_run.equals("") ? team1_run : 0;
    }

    public void setTeam1_run(Integer team1_run) {
        this.team1_run = team1_run;
    }

    public String getTeam1_wicket() {
        return team1_wicket !=null && !team1_wicket.equals("") ? String.valueOf(team1_wicket) : "0";
    }

    public void setTeam1_wicket(String team1_wicket) {
        this.team1_wicket = team1_wicket;
    }
}
