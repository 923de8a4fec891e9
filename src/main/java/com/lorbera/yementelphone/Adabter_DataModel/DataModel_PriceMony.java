/*
 * Carries one entry of six strings: name, city, sell, bay, icon_m and last_updata. The public
 * fields and the no-argument constructor let reflection-based mappers create and fill an instance,
 * while the six-argument constructor sets the fields in that order.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

public class DataModel_PriceMony {

        public String name;
        public String city;
        public String sell;
        public String bay;
        public String icon_m;
        public String last_updata;

    /**
     * Leaves all six fields null.
     */
    public DataModel_PriceMony(){}
    public DataModel_PriceMony(String name,String city,String sell,String bay,String icon_m,String last_updata) {
               this.name=name;
               this.city=city;
               this.sell=sell;
               this.bay=bay;
               this.icon_m=icon_m;
               this.last_updata=last_updata;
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
    public String getlast_updata() {
        return last_updata;
    }
}
