/*
 * Describes one match as Gson reads it from JSON: title, free-text match details, a date-time
 * string, location, and one object per side carrying that side's score figures. Instances order
 * themselves by their date-time text through compareTo, so a list of them can be sorted directly
 * with Collections.sort. The static helper rewrites a date string from one SimpleDateFormat
 * pattern to another and returns "" when that fails. Every field type is Serializable, so a whole
 * instance, both team objects included, can go through Java serialization.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RecentMatchModel implements Serializable, Comparable<RecentMatchModel>  {

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("team_1")
    @Expose
    private RecentMatchTeam1 team1;

    @SerializedName("team_2")
    @Expose
    private RecentMatchTeam2 team2;

    public String getMatch_details() {
        return match_details;
    }

    public void setMatch_details(String match_details) {
        this.match_details = match_details;
    }

    /**
     * The field sits below its accessors. Gson binds by field name and annotation, not by
     * position, so this placement has no effect.
     */
    @SerializedName("match_details")
    @Expose
    private String match_details;
    @SerializedName("date_time")
    @Expose
    private String dateTime;
    @SerializedName("location")
    @Expose
    private String location;

    String RecentMatchId;

    public String getRecentMatchId() {
        return RecentMatchId;
    }

    public void setRecentMatchId(String recentMatchId) {
        this.RecentMatchId = recentMatchId;
    }

    public RecentMatchTeam1 getTeam1() {
        return team1;
    }

    public void setTeam1(RecentMatchTeam1 team1) {
        this.team1 = team1;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public RecentMatchTeam2 getTeam2() {
        return team2;
    }

    public void setTeam2(RecentMatchTeam2 team2) {
        this.team2 = team2;
    }

    @Override
    public int compareTo(RecentMatchModel model) {
        // A missing date sorts after every date, and two missing dates count as equal.
        if (getDateTime() == null || model.getDateTime() == null) {
            return getDateTime() == null ? (model.getDateTime() == null ? 0 : 1) : -1;
        }
        // Compares raw text character by character, not parsed dates. The order is chronological
        // only when the format puts its largest unit first in fixed widths. For example, a string
        // starting "9" sorts after one starting "12" because '9' > '1'.
        return getDateTime().compareTo(model.getDateTime());
    }

    /**
     * Builds both formatters on every call with the device's default locale. Month and day names
     * in either pattern follow that locale, and no formatter instance is shared between calls.
     */
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate){

        Date parsed = null;
        String outputDate = "";
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());
        try {
            // parse(String) reads from the start of inputDate and may stop before its end, and a
            // new SimpleDateFormat is lenient. Text with trailing characters or out-of-range
            // fields can therefore still produce a date instead of failing.
            parsed = inputDateFormat.parse(inputDate);
            outputDate = outputDateFormat.format(parsed);

        } catch (ParseException | NullPointerException e) {
            // On a parse failure or a missing date only the stack trace is printed, and the
            // method returns "".
            e.printStackTrace();
        }
        return outputDate;

    }

}
