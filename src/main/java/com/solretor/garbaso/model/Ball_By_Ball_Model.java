/*
 * Holds one row of ball-by-ball match data as ten plain strings. The constructor fills all ten in
 * one step, and getters and setters then read or replace them one at a time. No value is parsed,
 * checked or defaulted, so a null passed in comes back out as null.
 */
package com.solretor.garbaso.model;

public class Ball_By_Ball_Model {
    /**
     * The fields are package-private, so other classes in this package can read and write them
     * directly without going through the accessors. Every value is kept as text, numbers included.
     */
    String over,score,session_1,session_2,rate_1,rate_2,favorite_team,created,wicket,ballscore;

    /**
     * Takes ten String arguments of the same type, so the compiler cannot catch two swapped
     * values. Callers must pass them in the same order as the field declaration, ending with
     * wicket and then ballscore.
     */
    public Ball_By_Ball_Model(String over, String score, String session_1, String session_2, String rate_1, String rate_2, String favorite_team, String created, String wicket,String ballscore) {
        this.over = over;
        this.score = score;
        this.session_1 = session_1;
        this.session_2 = session_2;
        this.rate_1 = rate_1;
        this.rate_2 = rate_2;
        this.favorite_team = favorite_team;
        this.created = created;
        this.wicket = wicket;
        this.ballscore=ballscore;
    }

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSession_1() {
        return session_1;
    }

    public void setSession_1(String session_1) {
        this.session_1 = session_1;
    }

    public String getSession_2() {
        return session_2;
    }

    public void setSession_2(String session_2) {
        this.session_2 = session_2;
    }

    public String getRate_1() {
        return rate_1;
    }

    public void setRate_1(String rate_1) {
        this.rate_1 = rate_1;
    }

    public void setWicket(String wicket) {
        this.wicket = wicket;
    }

    public void setBallscore(String ballscore) {
        this.ballscore = ballscore;
    }

    public String getRate_2() {
        return rate_2;
    }

    public String getWicket() {
        return wicket;
    }

    public String getBallscore() {
        return ballscore;
    }

    public void setRate_2(String rate_2) {
        this.rate_2 = rate_2;
    }

    public String getFavorite_team() {
        return favorite_team;
    }

    public void setFavorite_team(String favorite_team) {
        this.favorite_team = favorite_team;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }
}
