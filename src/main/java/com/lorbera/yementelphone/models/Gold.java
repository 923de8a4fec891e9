/*
 * Holds one gold price entry, with sell and buy prices, city and last update time as text. The
 * eight-argument constructor delegates with g_order fixed to "0" and then sets icon and
 * countryCode. The seven-argument constructor takes g_order but leaves icon and countryCode null.
 */
package com.lorbera.yementelphone.models;

import androidx.annotation.Keep;

@Keep
public class Gold {

    public long id;
    public String name;
    public String sell;
    public String buy;
    public String city;
    public String lastUpdate;
    public String g_order;
    public String icon;
    public String countryCode;

    public Gold(long id,String name, String sell, String buy, String city, String lastUpdate, String g_order) {
        this.id = id;
        this.name = name;
        this.sell = sell;
        this.buy = buy;
        this.city = city;
        this.lastUpdate = lastUpdate;
        this.g_order = g_order;
    }

    public Gold(long id, String name, String sell, String buy, String city, String lastUpdate, String icon, String countryCode) {
        this(id, name, sell, buy, city, lastUpdate, "0");
        this.icon = icon;
        this.countryCode = countryCode;
    }

    public long getId() {
        return id;
    }
    public String getName() {
        return name;
    }
    public String getSell() {
        return sell;
    }
    public String getBuy() {
        return buy;
    }
    public String getCity() {
        return city;
    }
    public String getLastUpdate() {
        return lastUpdate;
    }
    public String getG_order() {
        return g_order;
    }
}
