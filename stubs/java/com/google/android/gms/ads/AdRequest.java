// Stand-in for Google Mobile Ads 19.x: an ad request (carries nothing; no ad is ever served).
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
