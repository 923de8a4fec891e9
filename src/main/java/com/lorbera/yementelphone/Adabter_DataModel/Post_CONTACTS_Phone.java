/*
 * Holds a name and a PHONE string with plain setters and getters; both stay null until their
 * setter runs.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

public class Post_CONTACTS_Phone {
   private String name;
    private String PHONE;

    public Post_CONTACTS_Phone() {

    }

    public void setname(String name) {
        this.name = name;
    }
    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }
    public  String getPHONE() {
        return PHONE;
    }
    public  String getname() {
        return name;
    }
}
