package com.solretor.garbaso;

/**
 * Holds the name of the preferences file that stores the "ispurchase" flag.
 */
public class Recentmatchballbyactivity {
    public static final String never = "never";
}
