// Stand-in for the StartApp ads SDK (not served).
package com.startapp.sdk.adsbase;

/** Stand-in: an ad the listeners are told about. */
public class Ad {

    public String getErrorMessage() {
        return "no fill";
    }
}
