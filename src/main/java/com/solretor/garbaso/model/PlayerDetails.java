/*
 * Carries a snapshot of two batters and one bowler: names, balls, runs, overs, runs conceded,
 * wickets and three rates. It is built either through the full constructor or through the empty
 * constructor plus setters. Every getter substitutes a default for a missing value: "" for text, 0
 * for counts and 0.0 for rates, so display code can read any field without a null check. Setters
 * take a primitive int, so a count set through them can no longer become null.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerDetails {
    /**
     * The bowler's overs are text rather than a number, so a value such as "3.4" is kept exactly
     * as supplied.
     */
    String batting_player1_name,batting_player2_name,bowling_player_name,bowling_player_over;
    /**
     * Counts are boxed Integers so the empty constructor can leave them null. The getters turn
     * that null into 0 before unboxing, which avoids a NullPointerException.
     */
    Integer batting_player1_balls,batting_player1_run,batting_player2_balls,batting_player2_run,bowlingplayerrun,bowlingplayerwicket;

    @SerializedName("batting_player1_strike_rate")
    @Expose
    Double player1_strike_rate;
    @SerializedName("batting_player2_strike_rate")
    @Expose
    Double player2_strike_rate;
    @SerializedName("bowling_economy_rate")
    @Expose
    Double economy_rate;

    /**
     * Primitive int counts autobox into the Integer fields, so an object built here has no null
     * count. The Double rates pass through unchanged and may still be null, which their getters
     * report as 0.0. Order matters: after the four names come balls then runs for batter 1, then
     * balls then runs for batter 2. Swapping two ints silently swaps the figures.
     */
    public PlayerDetails(String batting_player1_name,String batting_player2_name,String bowling_player_name,String bowling_player_over,
                         int batting_player1_balls,int batting_player1_run,int batting_player2_balls,int batting_player2_run,
                         int bowlingplayerrun,int bowlingplayerwicket,Double player1_strike_rate,Double player2_strike_rate,Double economy_rate) {
        this.batting_player1_name = batting_player1_name;
        this.batting_player2_name = batting_player2_name;
        this.bowling_player_name = bowling_player_name;
        this.bowling_player_over = bowling_player_over;

        this.batting_player1_balls = batting_player1_balls;
        this.batting_player1_run= batting_player1_run;

        this.batting_player2_balls = batting_player2_balls;
        this.batting_player2_run= batting_player2_run;

        this.bowlingplayerrun = bowlingplayerrun;
        this.bowlingplayerwicket= bowlingplayerwicket;

        this.player1_strike_rate = player1_strike_rate;
        this.player2_strike_rate= player2_strike_rate;

        this.economy_rate = economy_rate;
    }

    /**
     * Leaves every field null. The getters still return defaults, so an unfilled instance reads as
     * blank names and zero figures.
     */
    public PlayerDetails(){}

    public String getBatting_player1_name() {
        // Both null and an empty string give "", so callers always receive a non-null String.
        return batting_player1_name!=null && !batting_player1_name.equals("")? batting_player1_name : "";
    }

    public void setBatting_player1_name(String batting_player1_name) {
        this.batting_player1_name = batting_player1_name;
    }

    public String getBatting_player2_name() {
        return batting_player2_name!=null && !batting_player2_name.equals("")? batting_player2_name : "";
    }

    public void setBatting_player2_name(String batting_player2_name) {
        this.batting_player2_name = batting_player2_name;
    }

    public String getBowling_player_name() {
        return bowling_player_name!=null && !bowling_player_name.equals("")? bowling_player_name : "";
    }

    public void setBowling_player_name(String bowling_player_name) {
        this.bowling_player_name = bowling_player_name;
    }

    public String getBowling_player_over() {
        return bowling_player_over!=null && !bowling_player_over.equals("")? bowling_player_over : "";
    }

    public void setBowling_player_over(String bowling_player_over) {
        this.bowling_player_over = bowling_player_over;
    }

    public int getBatting_player1_balls() {
        // Returns the stored count unboxed, or 0 when it is null. For example, a fresh
        // PlayerDetails() reports 0 balls for batter 1.
        return batting_player1_balls != null && !batting_player1_balls.equals("")? batting_player1_balls : 0;
    }

    public void setBatting_player1_balls(int batting_player1_balls) {
        this.batting_player1_balls = batting_player1_balls;
    }

    public int getBatting_player1_run() {
        return batting_player1_run != null && !batting_player1_run.equals("")? batting_player1_run : 0;
    }

    public void setBatting_player1_run(int batting_player1_run) {
        this.batting_player1_run = batting_player1_run;
    }

    public int getBatting_player2_balls() {
        return batting_player2_balls != null && !batting_player2_balls.equals("") ? batting_player2_balls : 0;
    }

    public void setBatting_player2_balls(int batting_player2_balls) {
        this.batting_player2_balls = batting_player2_balls;
    }

    public int getBatting_player2_run() {
        return batting_player2_run != null && !batting_player2_run.equals("") ? batting_player2_run : 0;
    }

    public void setBatting_player2_run(int batting_player2_run) {
        this.batting_player2_run = batting_player2_run;
    }

    public int getBowlingplayerrun() {
        return bowlingplayerrun != null && !bowlingplayerrun.equals("") ? bowlingplayerrun : 0;
    }

    public void setBowlingplayerrun(int bowlingplayerrun) {
        this.bowlingplayerrun = bowlingplayerrun;
    }

    public int getBowlingplayerwicket() {
        return bowlingplayerwicket != null && !bowlingplayerwicket.equals("") ? bowlingplayerwicket : 0;
    }

    public void setBowlingplayerwicket(int bowlingplayerwicket) {
        this.bowlingplayerwicket = bowlingplayerwicket;
    }

    public Double getPlayer1_strike_rate() {
        // Returns the stored rate unchanged, or 0.0 when it is null. No rate is computed here from
        // runs and balls.
        return player1_strike_rate != null && !player1_strike_rate.equals("") ? player1_strike_rate : 0.0;
    }

    public void setPlayer1_strike_rate(Double player1_strike_rate) {
        this.player1_strike_rate = player1_strike_rate;
    }

    public Double getPlayer2_strike_rate() {
        return player2_strike_rate != null && !player2_strike_rate.equals("") ? player2_strike_rate : 0.0;
    }

    public void setPlayer2_strike_rate(Double player2_strike_rate) {
        this.player2_strike_rate = player2_strike_rate;
    }

    public Double getEconomy_rate() {
        return economy_rate != null && !economy_rate.equals("") ? economy_rate : 0.0;
    }

    public void setEconomy_rate(Double economy_rate) {
        this.economy_rate = economy_rate;
    }
}
