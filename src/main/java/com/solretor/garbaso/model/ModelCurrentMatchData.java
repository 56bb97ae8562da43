/*
 * Gson-mapped pair of team line-ups, where "team1" and "team2" both parse into the same
 * CurrentMatchTeam1 type. Each team holds a team name and eleven player strings under the keys
 * "player1" to "player11". Every getter and setter here returns or stores the raw value with no
 * default for null, so a missing key leaves its field null.
 */
package com.solretor.garbaso.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelCurrentMatchData {

    @SerializedName("team1")
    @Expose
    private CurrentMatchTeam1 team1;
    /**
     * Also typed CurrentMatchTeam1, so both teams share one shape and one set of accessors.
     */
    @SerializedName("team2")
    @Expose
    private CurrentMatchTeam1 team2;

    /**
     * Returns the nested object itself. A missing "team1" key leaves it null, so check it before
     * reading players.
     */
    public CurrentMatchTeam1 getTeam1() {
        return team1;
    }

    public void setTeam1(CurrentMatchTeam1 team1) {
        this.team1 = team1;
    }

    public CurrentMatchTeam1 getTeam2() {
        return team2;
    }

    public void setTeam2(CurrentMatchTeam1 team2) {
        this.team2 = team2;
    }


    /**
     * An inner class, not a static one, so creating an instance by hand needs an enclosing
     * ModelCurrentMatchData, as in outer.new CurrentMatchTeam1().
     */
    public class CurrentMatchTeam1 {

        @SerializedName("team_name")
        @Expose
        private String teamName;
        /**
         * Gson matches keys by name when parsing, so the out-of-order declarations below do not
         * change which field each key fills.
         */
        @SerializedName("player1")
        @Expose
        private String player1;
        @SerializedName("player4")
        @Expose
        private String player4;

        @SerializedName("player3")
        @Expose
        private String player3;
        @SerializedName("player2")
        @Expose
        private String player2;
        @SerializedName("player5")
        @Expose
        private String player5;
        @SerializedName("player7")
        @Expose
        private String player7;
        @SerializedName("player6")
        @Expose
        private String player6;
        @SerializedName("player9")
        @Expose
        private String player9;
        @SerializedName("player8")
        @Expose
        private String player8;

        @SerializedName("player11")
        @Expose
        private String player11;

        @SerializedName("player10")
        @Expose
        private String player10;

        /**
         * The accessors for the eleven players are also out of numeric order. Each pair only reads
         * or writes its own field.
         */
        public String getPlayer4() {
            return player4;
        }

        public void setPlayer4(String player4) {
            this.player4 = player4;
        }

        public String getPlayer5() {
            return player5;
        }

        public void setPlayer5(String player5) {
            this.player5 = player5;
        }

        public String getPlayer3() {
            return player3;
        }

        public void setPlayer3(String player3) {
            this.player3 = player3;
        }

        public String getPlayer2() {
            return player2;
        }

        public void setPlayer2(String player2) {
            this.player2 = player2;
        }

        public String getPlayer7() {
            return player7;
        }

        public void setPlayer7(String player7) {
            this.player7 = player7;
        }


        public String getPlayer11() {
            return player11;
        }

        public void setPlayer11(String player11) {
            this.player11 = player11;
        }
        /**
         * @return The teamName
         */
        public String getTeamName() {
            return teamName;
        }

        /**
         * @param teamName The team_name
         */
        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }


        public String getPlayer9() {
            return player9;
        }

        public void setPlayer9(String player9) {
            this.player9 = player9;
        }

        public String getPlayer6() {
            return player6;
        }

        public void setPlayer6(String player6) {
            this.player6 = player6;
        }

        /**
         * Each accessor's number matches its field and JSON key, so setPlayer10 fills the field
         * bound to "player10" even though it sits between player6 and player8 here.
         */
        public String getPlayer10() {
            return player10;
        }

        public void setPlayer10(String player10) {
            this.player10 = player10;
        }

        public String getPlayer8() {
            return player8;
        }

        public void setPlayer8(String player8) {
            this.player8 = player8;
        }

        /**
         * @return The player1
         */
        public String getPlayer1() {
            return player1;
        }

        /**
         * @param player1 The player1
         */
        public void setPlayer1(String player1) {
            this.player1 = player1;
        }


    }
}
