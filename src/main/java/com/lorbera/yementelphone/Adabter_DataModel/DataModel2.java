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

    String code = "";

    /** A name with its code (area code, operator prefix, bank code). */
    public DataModel2(String name, String code) {
        this.name = name;
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
