/* Stand-in for the Google Mobile Ads SDK (AdMob) API that the served play-services-ads 19.0.1 lacks: an ad service is not rebuilt; loads report "no fill" (see StandInAds). */
package com.google.android.gms.ads;

/** An error from loading or showing an ad. */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
