// Stand-in for Facebook Audience Network: banner view that never fills and stays empty.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) l.onError(this, AdError.NO_FILL);
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
