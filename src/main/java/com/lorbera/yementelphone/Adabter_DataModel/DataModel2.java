package com.lorbera.yementelphone.Adabter_DataModel;

/**
 * Holds a single name, set only through the constructor. There is no setter.
 */
public class DataModel2 {

    String name ;

    public DataModel2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
