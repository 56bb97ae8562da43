/*
 * Team tile: TopicPage opens its search page under this title.
 */
package com.solretor.garbaso.olddata.Fragment;

public class Team extends TopicPage {

    public Team() {
        super("Team", "https://www.google.com/search?q=ipl+teams");
    }
}
