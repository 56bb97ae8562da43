/*
 * Gson-mapped batting line with the same JSON keys as Batting, except that the value under "sr" is
 * read as an Integer rather than a Double. Apart from getName, the getters hand back the stored
 * boxed values unchanged, null included.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Batting_ {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("balls")
    @Expose
    private Integer balls;
    @SerializedName("4s")
    @Expose
    private Integer _4s;
    @SerializedName("6s")
    @Expose
    private Integer _6s;
    @SerializedName("sr")
    @Expose
    private Integer sr;
    @SerializedName("run")
    @Expose
    private Integer run;

    public Integer getSr() {
        return sr;
    }

    public void setSr(Integer sr) {
        this.sr = sr;
    }


    public String getName() {
        if (name != null && !name.equals("")) {
            return name;
        } else {
            // A null or empty name yields the text "0", not the "--" that Batting returns.
            return "0";
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBalls() {
        return balls;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public Integer get6s() {
        return _6s;
    }

    public void set6s(Integer _6s) {
        this._6s = _6s;
    }

    public Integer getRun() {
        return run;
    }

    public void setRun(Integer run) {
        this.run = run;
    }

    public Integer get4s() {
        return _4s;
    }

    public void set4s(Integer _4s) {
        this._4s = _4s;
    }

}
