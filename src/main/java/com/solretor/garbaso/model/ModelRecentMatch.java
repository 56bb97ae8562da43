/*
 * Holds the text shown for one match as thirteen plain Strings: the title, location and date_time,
 * plus the same five facts (id, name, logo, description, coach) for each side. There are no
 * serialization annotations and no defaults, so every getter returns exactly what was last set,
 * including null.
 */
package com.solretor.garbaso.model;

public class ModelRecentMatch {
    /**
     * The fields are package-private and start null. Other classes in this package can read or
     * write them directly, bypassing the accessors. The t1_ and t2_ prefixes pair the same fact
     * for the two sides.
     */
    String t1_team_id,t1_team_name,t1_team_logo,t1_description,t1_coach,title,location,date_time,t2_team_id,t2_team_name,t2_team_logo,t2_description,t2_coach;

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

    /**
     * date_time is kept as raw text. Nothing in this class parses, checks or reformats it, so its
     * shape is whatever the caller stored.
     */
    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getT1_coach() {
        return t1_coach;
    }

    public void setT1_coach(String t1_coach) {
        this.t1_coach = t1_coach;
    }

    public String getT1_description() {
        return t1_description;
    }

    public void setT1_description(String t1_description) {
        this.t1_description = t1_description;
    }

    /**
     * The team id is a String, not a number. Ids compare as text, so "10" and "010" are different
     * values.
     */
    public String getT1_team_id() {
        return t1_team_id;
    }

    public void setT1_team_id(String t1_team_id) {
        this.t1_team_id = t1_team_id;
    }




    public String getT1_team_logo() {
        return t1_team_logo;
    }

    public void setT1_team_logo(String t1_team_logo) {
        this.t1_team_logo = t1_team_logo;
    }

    public String getT1_team_name() {
        return t1_team_name;
    }

    public void setT1_team_name(String t1_team_name) {
        this.t1_team_name = t1_team_name;
    }

    public String getT2_coach() {
        return t2_coach;
    }

    public void setT2_coach(String t2_coach) {
        this.t2_coach = t2_coach;
    }

    public String getT2_description() {
        return t2_description;
    }

    public void setT2_description(String t2_description) {
        this.t2_description = t2_description;
    }

    public String getT2_team_id() {
        return t2_team_id;
    }

    public void setT2_team_id(String t2_team_id) {
        this.t2_team_id = t2_team_id;
    }

    public String getT2_team_logo() {
        return t2_team_logo;
    }

    public void setT2_team_logo(String t2_team_logo) {
        this.t2_team_logo = t2_team_logo;
    }

    public String getT2_team_name() {
        return t2_team_name;
    }

    public void setT2_team_name(String t2_team_name) {
        this.t2_team_name = t2_team_name;
    }
}
