// Stand-in for Facebook Audience Network: marker for an ad object.
package com.facebook.ads;

public interface Ad {
}
