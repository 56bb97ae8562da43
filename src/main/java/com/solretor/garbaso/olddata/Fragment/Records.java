/*
 * Records tile: TopicPage opens its search page under this title.
 */
package com.solretor.garbaso.olddata.Fragment;

public class Records extends TopicPage {

    public Records() {
        super("Records", "https://www.google.com/search?q=ipl+records");
    }
}
