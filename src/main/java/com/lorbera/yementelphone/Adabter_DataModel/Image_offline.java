/*
 * Holds a title, body, int image, Drawable image and an Integer counter that starts null.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

import android.graphics.drawable.Drawable;

public class Image_offline {
    public String title;
    public Integer counter = null;
    public String body;
    public int image;
    public Drawable imageDrw;

    public Image_offline() {
    }

}
