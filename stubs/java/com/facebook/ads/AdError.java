// Stand-in for Facebook Audience Network: ad error; only NO_FILL is ever reported.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    public String getErrorMessage() {
        return "No fill";
    }
}
