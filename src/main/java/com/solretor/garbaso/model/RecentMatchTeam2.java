/*
 * Holds the second side of a recent match and mirrors RecentMatchTeam1 field for field, with the
 * score keys named team2_overs, team2_run and team2_wicket. Getters apply the same defaults: "--"
 * for a missing name or description, 0.0 overs, 0 runs and "0" wickets, while id, logo and coach
 * come back as stored. The class implements Serializable so it can travel inside a serialized
 * RecentMatchModel.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RecentMatchTeam2 implements Serializable {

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

    public Double getTeam2_overs() {
        // Returns the stored overs, or 0.0 when nothing was read. The value is used as given and
        // not recalculated.
        return team2_overs != null && !team2_overs.equals("")? team2_overs : 0.0;
    }

    public void setTeam2_overs(Double team2_overs) {
        this.team2_overs = team2_overs;
    }

    public Integer getTeam2_run() {
        return team2_run != null && !team2_run.equals("") ? team2_run : 0;
    }

    public void setTeam2_run(Integer team2_run) {
        this.team2_run = team2_run;
    }

    public String getTeam2_wicket() {
        // A null or empty wicket string becomes "0", so a score such as 145/0 still renders when
        // wickets were never supplied.
        return team2_wicket !=null && !team2_wicket.equals("") ? String.valueOf(team2_wicket) : "0";
    }

    public void setTeam2_wicket(String team2_wicket) {
        this.team2_wicket = team2_wicket;
    }

    /**
     * The score fields are declared after their accessors. Gson binds by field name and
     * annotation, so this order does not change which JSON key fills which field.
     */
    @SerializedName("team2_overs")
    @Expose
    private Double team2_overs;

    @SerializedName("team2_run")
    @Expose
    private Integer team2_run;

    public String getCoach() {
        return coach;
    }

    /**
     * This field sits between getCoach and setCoach. Declaration position has no effect on Java or
     * on Gson mapping.
     */
    @SerializedName("team2_wicket")
    @Expose
    private String team2_wicket;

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
        // A null or empty description reads as "--", matching the first side's behaviour.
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

}
