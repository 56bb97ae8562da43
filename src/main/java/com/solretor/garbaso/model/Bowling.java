/*
 * Gson-mapped bowling figures for one bowler, with "overs" and "eco" read as Double and the other
 * counts as Integer. Each getter of a JSON field swaps null for a default: 0 or 0.0 for numbers
 * and an empty string for text. A partly filled JSON object therefore still yields usable values.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bowling {

    private String bowlingID;

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Held as Double so that any fraction in the JSON number is kept, whereas Bowling_ reads the
     * same key as Integer.
     */
    @SerializedName("overs")
    @Expose
    private Double overs;
    @SerializedName("runs")
    @Expose
    private Integer runs;
    @SerializedName("m")
    @Expose
    private Integer m;
    @SerializedName("eco")
    @Expose
    private Double eco;
    @SerializedName("wicket")
    @Expose
    private Integer wicket;
    @SerializedName("isbowling")
    @Expose
    private String isbowling;

    public String getBowlingID() {
        return bowlingID;
    }

    public void setBowlingID(String bowlingID) {
        this.bowlingID = bowlingID;
    }


    public Double getOvers() {
        if (overs != null && !overs.equals("")) {
            return overs;
        } else {
            return 0.0;
        }
    }

    public void setOvers(Double overs) {
        this.overs = overs;
    }

    public String getName() {
        if (name != null && !name.equals("")) {
            return name;
        } else {
            return "";
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRuns() {
        // A null value becomes 0 here and in getM and getWicket, so these results unbox without a
        // null check.
        if (runs != null && !runs.equals("")) {
            return runs;
        } else {
            return 0;
        }
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getM() {
        if (m != null && !m.equals("")) {
            return m;
        } else {
            return 0;
        }
    }

    public void setM(Integer m) {
        this.m = m;
    }

    public Double getEco() {
        if (eco != null && !eco.equals("")) {
            return eco;
        } else {
            return 0.0;
        }
    }

    public void setEco(Double eco) {
        this.eco = eco;
    }

    public Integer getWicket() {
        if (wicket != null && !wicket.equals("")) {
            return wicket;
        } else {
            return 0;
        }
    }

    public void setWicket(Integer wicket) {
        this.wicket = wicket;
    }

    public String getIsbowling() {
        if (isbowling != null && !isbowling.equals("")) {
            return isbowling;
        } else {
            return "";
        }
    }

    public void setIsbowling(String isbowling) {
        this.isbowling = isbowling;
    }

}
