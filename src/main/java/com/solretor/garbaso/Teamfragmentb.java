package com.solretor.garbaso;

/**
 * Ball-by-ball rows of the second innings.
 */
public class Teamfragmentb extends TeamAinning1fragment {

    @Override
    int inning() {
        return 2;
    }
}
