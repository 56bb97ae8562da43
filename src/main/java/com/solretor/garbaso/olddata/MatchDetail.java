package com.solretor.garbaso.olddata;

/**
 * One match of the schedule feed, fields in feed order.
 */
public class MatchDetail {
    public String matchDate, matchTime, matchVenue, matchesTeam, forcasting, matchwinner, active;

    public MatchDetail(String matchDate, String matchTime, String matchVenue, String matchesTeam,
                       String forcasting, String matchwinner, String active) {
        this.matchDate = matchDate;
        this.matchTime = matchTime;
        this.matchVenue = matchVenue;
        this.matchesTeam = matchesTeam;
        this.forcasting = forcasting;
        this.matchwinner = matchwinner;
        this.active = active;
    }
}
