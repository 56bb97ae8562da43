package com.solretor.garbaso;

/**
 * Second tab of the full scoreboard: the scorecard under scoreboard/team_2.
 */
public class TeamBFragment extends TeamAFragment {

    @Override
    String team() {
        return "team_2";
    }
}
