package com.solretor.garbaso.model;

/**
 * The fielding side under "team_field" of current_score. It carries the same keys as the batting
 * side, so it binds through TeamBet.
 */
public class TeamField extends TeamBet {
}
