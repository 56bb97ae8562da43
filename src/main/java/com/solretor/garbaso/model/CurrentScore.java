/*
 * Gson-mapped score snapshot that nests TeamBet under "team_bet" and TeamField under "team_field".
 * Beside them sit a favourite string and two Double values under "market_rate_1" and
 * "market_rate_2". The nested objects come back as stored, so either can be null when its key is
 * absent. The string and rate getters fall back to "" and 0.0.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentScore {

    @SerializedName("team_bet")
    @Expose
    private TeamBet teamBet;
    @SerializedName("team_field")
    @Expose
    private TeamField teamField;
    @SerializedName("favourite")
    @Expose
    private String favourite;
    @SerializedName("market_rate_1")
    @Expose
    private Double market_rate_1;
    @SerializedName("market_rate_2")
    @Expose
    private Double market_rate_2;


    public TeamBet getTeamBet() {
        return teamBet;
    }

    public void setTeamBet(TeamBet teamBet) {
        this.teamBet = teamBet;
    }

    public TeamField getTeamField() {
        return teamField;
    }

    public void setTeamField(TeamField teamField) {
        this.teamField = teamField;
    }

    public String getFavourite() {
        if (favourite != null && !favourite.equals("")) {
            return favourite;
        } else {
            return "";
        }
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public Double getMarket_rate_1() {
        // A null value becomes 0.0, so callers can format or compare the result without a null
        // check. getMarket_rate_2 applies the same rule.
        if (market_rate_1 != null && !market_rate_1.equals("")) {
            return market_rate_1;
        } else {
            return 0.0;
        }
    }

    public void setMarket_rate_1(Double market_rate_1) {
        this.market_rate_1 = market_rate_1;
    }

    public Double getMarket_rate_2() {
        if (market_rate_2 != null && !market_rate_2.equals("")) {
            return market_rate_2;
        } else {
            return 0.0;
        }
    }

    public void setMarket_rate_2(Double market_rate_2) {
        this.market_rate_2 = market_rate_2;
    }

}
