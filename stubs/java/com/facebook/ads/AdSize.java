// Stand-in for Facebook Audience Network: banner sizes (only the one the app uses).
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
