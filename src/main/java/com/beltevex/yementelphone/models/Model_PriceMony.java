/*
 * Holds one price listing as six text fields (name, city, sell, bay, icon and last update). The
 * fields are set through the full constructor, or left null by the empty one, and read through
 * lowercase-named getters.
 */
package com.beltevex.yementelphone.models;

import androidx.annotation.Keep;

@Keep
public class Model_PriceMony {
    public String name;
    public String city;
    public String sell;
    public String bay;
    public String icon_m;
    public String last_updata;


    /**
     * Leaves every field null; only direct field writes can fill them afterwards.
     */
    public Model_PriceMony() {

    }

    @Keep
    public Model_PriceMony(String name, String city, String sell, String bay, String icon_m, String last_updata) {
        this.name = name;
        this.city = city;
        this.sell = sell;
        this.bay = bay;

        this.icon_m = icon_m;
        this.last_updata = last_updata;
    }

    public String getlast_updata() {
        return last_updata;
    }

    public String getname() {
        return name;
    }

    public String getcity() {
        return city;
    }

    public String getsell() {
        return sell;
    }

    public String getbay() {
        return bay;
    }


    public String geticon_m() {
        return icon_m;
    }
}
