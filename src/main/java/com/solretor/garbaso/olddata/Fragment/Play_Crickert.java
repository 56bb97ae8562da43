/*
 * Play Cricket tile: TopicPage opens its search page under this title.
 */
package com.solretor.garbaso.olddata.Fragment;

public class Play_Crickert extends TopicPage {

    public Play_Crickert() {
        super("Play Cricket", "https://www.google.com/search?q=how+to+play+cricket");
    }
}
