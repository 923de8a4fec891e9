/* Stand-in for the smarteist auto image slider (not served by any registry): a small ViewPager-based slider with a dot indicator and auto-cycling. */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

/** How the indicator moves between dots (the stand-in's dots just change colour). */
public enum IndicatorAnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
