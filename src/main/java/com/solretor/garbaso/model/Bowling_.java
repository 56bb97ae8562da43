/*
 * Gson-mapped bowling figures with the same keys as Bowling minus "isbowling", and with "overs"
 * read as an Integer. Every getter except getName returns the stored boxed value untouched, null
 * included.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bowling_ {

    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Gson rejects a non-whole number for an Integer field, so this model suits only whole values
     * under "overs".
     */
    @SerializedName("overs")
    @Expose
    private Integer overs;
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

    public Integer getOvers() {
        return overs;
    }

    public void setOvers(Integer overs) {
        this.overs = overs;
    }

    public String getName() {
        if (name != null && !name.equals("")) {
            return name;
        } else {
            // A null or empty name comes back as the text "0".
            return "0";
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getRuns() {
        return runs;
    }

    public void setRuns(Integer runs) {
        this.runs = runs;
    }

    public Integer getM() {
        return m;
    }

    public void setM(Integer m) {
        this.m = m;
    }

    public Double getEco() {
        return eco;
    }

    public void setEco(Double eco) {
        this.eco = eco;
    }

    public Integer getWicket() {
        return wicket;
    }

    public void setWicket(Integer wicket) {
        this.wicket = wicket;
    }

}
