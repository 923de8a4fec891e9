/*
 * Holds one currency's sell and buy prices in a city, with its last update time, all kept as text
 * as given. The seven-argument constructor delegates to the six-argument one and then sets
 * countryCode, which otherwise stays null. getOrder returns order_column.
 */
package com.lorbera.yementelphone.models;

import androidx.annotation.Keep;

@Keep
public class Currency {

    public String name;
    public String sell;
    public String buy;
    public String city;
    public String lastUpdate;
    public int order_column;
    public String countryCode;

    public Currency(String name, String sell, String buy, String city, String lastUpdate, int order_column) {
        this.name = name;
        this.sell = sell;
        this.buy = buy;
        this.city = city;
        this.lastUpdate = lastUpdate;
        this.order_column = order_column;
    }

    public Currency(String name, String sell, String buy, String city, String lastUpdate, int order_column, String countryCode) {
        this(name, sell, buy, city, lastUpdate, order_column);
        this.countryCode = countryCode;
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

    public int getOrder() {
        return order_column;
    }

}
