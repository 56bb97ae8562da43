/*
 * Binds the batting side's live score from the JSON under "team_bet", along with the other side's
 * score, logos and scoreboard names, using Gson with @SerializedName keys. Numbers are held as
 * boxed Integer and Double, so an absent key stays null. Each getter then maps null to a neutral
 * value, so callers read figures without null checks.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Score of the batting side under "team_bet" of current_score, with the other side's figures.
 * Serializable, because the live screen hands it to the full scoreboard as an extra. Runs are
 * int, overs double in over.ball form, last_over and full_over comma-separated ball codes; the
 * getters turn a missing value into 0, 0.0 or "".
 */
public class TeamBet implements Serializable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("bowling_team_title")
    @Expose
    private String bowling_team_title;
    /**
     * Boxed so that a missing "current_r" key stays distinct from 0 until getCurrentR unboxes it.
     */
    @SerializedName("current_r")
    @Expose
    private Integer currentR;
    @SerializedName("current_w")
    @Expose
    private Integer currentW;
    /**
     * In over.ball form, 12.3 means 12 overs and 3 balls: the part after the point counts balls,
     * not tenths.
     */
    @SerializedName("current_overs")
    @Expose
    private Double currentOvers;
    @SerializedName("runs_n")
    @Expose
    private Integer runsN;
    @SerializedName("rrr")
    @Expose
    private Double rrr;
    @SerializedName("balls_r")
    @Expose
    private Integer ballsR;
    @SerializedName("run_left")
    @Expose
    private Integer run_left;
    /**
     * The team2_ fields carry the other side's runs, wickets, overs and run rate under their own
     * keys, so one object holds both scores.
     */
    @SerializedName("team2_current_r")
    @Expose
    private Integer team2_current_r;
    @SerializedName("team2_current_w")
    @Expose
    private Integer team2_current_w;
    @SerializedName("team2_current_overs")
    @Expose
    private Double team2_current_overs;
    @SerializedName("team2_run_rate")
    @Expose
    private Double team2_run_rate;
    /**
     * Logo addresses and scoreboard names arrive as plain strings; the getters give "" when they
     * are absent.
     */
    @SerializedName("team1_logo_url")
    @Expose
    private String team1_logo_url;
    @SerializedName("team2_logo_url")
    @Expose
    private String team2_logo_url;
    @SerializedName("scoreboardteam1name")
    @Expose
    private String scoreboardteam1name;
    @SerializedName("scoreboardteam2name")
    @Expose
    private String scoreboardteam2name;
    /**
     * Kept as the raw comma-separated text; splitting it into ball codes is left to the caller.
     */
    @SerializedName("last_over")
    @Expose
    private String last_over;
    @SerializedName("full_over")
    @Expose
    private String full_over;

    public String getTitle() {
        return title != null ? title : "";
    }

    public String getBowling_team_title() {
        return bowling_team_title != null ? bowling_team_title : "";
    }

    /**
     * Unboxes with 0 as the fallback, so a missing key and a true zero look the same to callers.
     */
    public int getCurrentR() {
        return currentR != null ? currentR : 0;
    }

    public int getCurrentW() {
        return currentW != null ? currentW : 0;
    }

    /**
     * 0.0 stands for missing overs, which reads the same as a side that has faced no ball.
     */
    public double getCurrentOvers() {
        return currentOvers != null ? currentOvers : 0.0;
    }

    public int getRunsN() {
        return runsN != null ? runsN : 0;
    }

    public double getRrr() {
        return rrr != null ? rrr : 0.0;
    }

    public int getBallsR() {
        return ballsR != null ? ballsR : 0;
    }

    public int getRun_left() {
        return run_left != null ? run_left : 0;
    }

    public int getTeam2_current_r() {
        return team2_current_r != null ? team2_current_r : 0;
    }

    public int getTeam2_current_w() {
        return team2_current_w != null ? team2_current_w : 0;
    }

    public double getTeam2_current_overs() {
        return team2_current_overs != null ? team2_current_overs : 0.0;
    }

    public double getTeam2_run_rate() {
        return team2_run_rate != null ? team2_run_rate : 0.0;
    }

    public String getTeam1_logo_url() {
        return team1_logo_url != null ? team1_logo_url : "";
    }

    public String getTeam2_logo_url() {
        return team2_logo_url != null ? team2_logo_url : "";
    }

    public String getScoreboardteam1name() {
        return scoreboardteam1name != null ? scoreboardteam1name : "";
    }

    public String getScoreboardteam2name() {
        return scoreboardteam2name != null ? scoreboardteam2name : "";
    }

    public String getLast_over() {
        return last_over != null ? last_over : "";
    }

    public String getFull_over() {
        return full_over != null ? full_over : "";
    }
}
