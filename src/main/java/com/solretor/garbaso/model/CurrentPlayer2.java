/*
 * Field for field the same mapping as CurrentPlayer1, but as a separate type, with the keys
 * "name", "six", "balls", "four" and "run" bound through @SerializedName. The name, six, four and
 * run getters fall back to "" or 0 when the value is missing.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentPlayer2 {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("six")
    @Expose
    private Integer six;
    @SerializedName("balls")
    @Expose
    private Integer balls;
    @SerializedName("four")
    @Expose
    private Integer four;
    @SerializedName("run")
    @Expose
    private Integer run;

    public Integer getSix() {
        // A null value becomes 0, and getFour and getRun use the same rule.
        if (six != null && !six.equals("")) {
            return six;
        }else {
            return 0;
        }
    }

    public void setSix(Integer six) {
        this.six = six;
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

    public Integer getFour() {
        if (four != null && !four.equals("")) {
            return four;
        } else {
            return 0;
        }
    }

    public void setFour(Integer four) {
        this.four = four;
    }

    public Integer getRun() {
        if (run != null && !run.equals("")) {
            return run;
        }else {
            return 0;
        }
    }

    public void setRun(Integer run) {
        this.run = run;
    }

    public Integer getBalls() {
        // Returns the boxed value with no fallback, so a missing "balls" key reaches the caller as
        // null. Unbox it only after a null check.
        return balls;
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }
}
