/* Stand-in for the smarteist auto image slider (not served by any registry): a small ViewPager-based slider with a dot indicator and auto-cycling. */
package com.smarteist.autoimageslider;

/** Page transitions (the stand-in pages slide plainly). */
public enum SliderAnimations {
    SIMPLETRANSFORMATION, ANTICLOCKSPINTRANSFORMATION, CUBEINROTATIONTRANSFORMATION, DEPTHTRANSFORMATION,
    FADETRANSFORMATION, ZOOMOUTTRANSFORMATION
}
