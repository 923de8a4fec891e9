/* Stand-in for Google's native-ads TemplateView (sample code, not a published package): a plain frame for a native ad. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The frame a native ad template is shown in. */
public class TemplateView extends FrameLayout {
    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
