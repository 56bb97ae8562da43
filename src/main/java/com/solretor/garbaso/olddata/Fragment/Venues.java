/*
 * Venues tile: TopicPage opens its search page under this title.
 */
package com.solretor.garbaso.olddata.Fragment;

public class Venues extends TopicPage {

    public Venues() {
        super("Venues", "https://www.google.com/search?q=ipl+venues");
    }
}
