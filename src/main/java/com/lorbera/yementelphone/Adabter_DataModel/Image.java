/*
 * Public title, URL and body strings with an empty constructor.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

public class Image {

    public String title;
    public String URL;
    public String body;
    public Image() {}

}
