/*
 * Holds a title and a body string and two ints, icon and mactivity, each with a getter and a
 * setter.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

public class DataModel_Slider_local {

    public String title;
    public String body;
    public int icon;
    public int mactivity;

    /**
     * Leaves the strings null and both ints at 0.
     */
    public DataModel_Slider_local() {
    }

    public DataModel_Slider_local(String title, String body, int icon, int mactivity) {
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.mactivity = mactivity;
    }

    public String gettitle() {
        return title;
    }
    public String getbody() {
        return body;
    }
    public int getmactivity() {
        return mactivity;
    }
    public int geticon() {
        return icon;
    }
    public void settitle(String title) {
        this.title = title;
    }
    public void setbody(String body) {
        this.body = body;
    }
    public void seticon(int icon) {
        this.icon = icon;
    }
    /**
     * Writes mactivity even though its name and parameter say activity; getmactivity reads the
     * value back.
     */
    public void setActivity(int activity) {
        this.mactivity = activity;
    }
}
