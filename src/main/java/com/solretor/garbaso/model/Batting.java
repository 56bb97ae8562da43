/*
 * Gson-mapped batting line for one player, with JSON keys bound to fields through @SerializedName.
 * The getters of the JSON fields replace a missing value with a display default: "--" for the
 * name, 0 for the counts and an empty string for isplaying, details and isstrike. Callers can
 * therefore bind results to the screen without null checks. battingTeamId carries neither
 * annotation and has its own getter and setter.
 */
package com.solretor.garbaso.model;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Batting {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("balls")
    @Expose
    private Integer balls;
    /**
     * The JSON key "4s" is not a legal Java identifier, so the field is named _4s and the
     * annotation supplies the real key. The same holds for "6s" below.
     */
    @SerializedName("4s")
    @Expose
    private Integer _4s;
    @SerializedName("6s")
    @Expose
    private Integer _6s;
    @SerializedName("sr")
    @Expose
    private Double sr;
    @SerializedName("run")
    @Expose
    private Integer run;

    @SerializedName("isplaying")
    @Expose
    private String isplaying;

    @SerializedName("details")
    @Expose
    private String details;

    @SerializedName("isstrike")
    @Expose
    private String isstrike;
    private String battingTeamId;

    public String getBattingTeamId() {
        return battingTeamId;
    }

    public void setBattingTeamId(String battingTeamId) {
        this.battingTeamId = battingTeamId;
    }

    /**
     * Rounds the strike rate to a whole number with DecimalFormat("#"), which rounds half-even:
     * 133.33 gives 133, 87.5 gives 88 and 86.5 gives 86. The format uses ASCII digits whatever the
     * device locale, so the text parses back. A null rate gives 0. Each call logs the result under
     * the tag "strike".
     */
    public int getSr() {
        if (sr != null && !sr.equals("")) {
            DecimalFormat formater = new DecimalFormat("#", DecimalFormatSymbols.getInstance(Locale.US));
            String str = formater.format(sr);
            // This local int shadows the Double field of the same name for the rest of the block.
            // The formatted text is parsed back to a double and truncated, which loses nothing
            // because the format has already dropped the fraction.
            int sr = Double.valueOf(str).intValue();
            Log.i("strike", String.valueOf(sr));
            return sr;
        } else return 0;

    }

    public void setSr(Double sr) {
        this.sr = sr;

    }

    public String getName() {
        // A null or empty name becomes "--", a visible placeholder, where the text getters below
        // fall back to an empty string instead.
        if (name != null && !name.equals("")) {
            return name;
        } else {
            return "--";
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getBalls() {
        // A null value falls back to 0, so callers can unbox the result without a null check.
        // get6s, getRun and get4s use the same rule.
        if (balls != null && !balls.equals("")) {
            return balls;
        } else {
            return 0;
        }
    }

    public void setBalls(Integer balls) {
        this.balls = balls;
    }

    public Integer get6s() {
        if (_6s != null && !_6s.equals("")) {
            return _6s;
        } else {
            return 0;
        }
    }

    public void set6s(Integer _6s) {
        this._6s = _6s;
    }

    public Integer getRun() {
        if (run != null && !run.equals("")) {
            return run;
        } else {
            return 0;
        }
    }

    public void setRun(Integer run) {
        this.run = run;
    }

    public Integer get4s() {
        if (_4s != null && !_4s.equals("")) {
            return _4s;
        } else {
            return 0;
        }
    }

    public void set4s(Integer _4s) {
        this._4s = _4s;
    }

    public String getIsplaying() {
        if (isplaying != null && !isplaying.equals("")) {
            return isplaying;
        } else {
            return "";
        }
    }

    public void setIsplaying(String isplaying) {
        this.isplaying = isplaying;
    }

    public String getDetails() {
        if (details != null && !details.equals("")) {
            return details;
        } else {
            return "";
        }
    }

    public void setDetails(String detail) {
        this.details = detail;
    }

    public String getIsstrike() {
        if (isstrike != null && !isstrike.equals("")) {
            return isstrike;
        } else {
            return "";
        }
    }

    public void setIsstrike(String isstrike) {
        this.isstrike = isstrike;
    }


}
