/*
 * Holds a favourite team name and five whole-number figures for one session entry: two market
 * rates, two session values and a session-overs count. The full constructor autoboxes int
 * arguments into the Integer fields, while the empty one leaves them null. Getters never return
 * null: "--" for an absent team name and 0 for any unset number.
 */
package com.solretor.garbaso.model;

public class SetSession {
    String favoriteteam;
    /**
     * Boxed Integers so the no-argument constructor can leave them unset. Each getter converts
     * that null to 0 before unboxing.
     */
    Integer marketrate1,marketrate2,session1,session2,sessionovers;

    public SetSession(String favoriteteam, int marketrate1, int marketrate2, int session1, int session2, int sessionovers) {
        this.favoriteteam = favoriteteam;
        this.marketrate1 = marketrate1;
        this.marketrate2 = marketrate2;
        this.session1 = session1;
        this.session2 = session2;
        this.sessionovers = sessionovers;
    }

    public String getFavoriteteam() {
        // Both null and "" come back as "--", so callers can print the result without checking.
        return favoriteteam != null && !favoriteteam.equals("") ? favoriteteam : "--";
    }

    public void setFavoriteteam(String favoriteteam) {
        this.favoriteteam = favoriteteam;
    }

    public int getMarketrate1() {
        // Returns the stored rate, or 0 when it is null, as on an instance made with SetSession().
        return marketrate1 != null && !marketrate1.equals("") ? marketrate1 : 0;
    }

    public void setMarketrate1(int marketrate1) {
        this.marketrate1 = marketrate1;
    }

    public int getMarketrate2() {
        return marketrate2 != null && !marketrate2.equals("") ? marketrate2 : 0;
    }

    public void setMarketrate2(int marketrate2) {
        this.marketrate2 = marketrate2;
    }

    public int getSession1() {
        return session1 != null && !session1.equals("") ? session1 : 0;
    }

    public void setSession1(int session1) {
        this.session1 = session1;
    }

    public int getSession2() {
        return session2 != null && !session2.equals("") ? session2 : 0;
    }

    public void setSession2(int session2) {
        this.session2 = session2;
    }

    public int getSessionovers() {
        return sessionovers != null && !sessionovers.equals("") ? sessionovers : 0;
    }

    public void setSessionovers(int sessionovers) {
        this.sessionovers = sessionovers;
    }


    /**
     * Leaves every field null. The getters still return "--" or 0, so an empty instance reads as
     * blank figures.
     */
    public SetSession(){}
}
