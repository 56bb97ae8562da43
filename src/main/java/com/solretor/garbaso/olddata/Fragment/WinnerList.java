/*
 * Winner List tile: TopicPage opens its search page under this title.
 */
package com.solretor.garbaso.olddata.Fragment;

public class WinnerList extends TopicPage {

    public WinnerList() {
        super("Winner List", "https://www.google.com/search?q=ipl+winners+list");
    }
}
