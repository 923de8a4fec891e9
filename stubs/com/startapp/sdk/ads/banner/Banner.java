// Stand-in for the StartApp ads SDK (not served): a banner view that never receives an ad and
// stays empty.
package com.startapp.sdk.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in: the banner view. */
public class Banner extends FrameLayout {

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
