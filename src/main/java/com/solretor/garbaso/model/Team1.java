package com.solretor.garbaso.model;

/**
 * Per-innings data under the "team_1" key of a match detail, the same shape as Team2.
 */
public class Team1 extends Team2 {
}
