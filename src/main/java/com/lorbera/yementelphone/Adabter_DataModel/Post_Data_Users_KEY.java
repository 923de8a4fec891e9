/*
 * Groups four strings, keyuser, name, PHONE and id_phone, with a setter and getter for each and no
 * validation, so any value, null included, is stored as given.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

public class Post_Data_Users_KEY {
    private String keyuser;
    private String name;
    private String PHONE;
    private String id_phone;


    public Post_Data_Users_KEY() {

    }



    /**
     * The parameter is named key but is stored in keyuser, which getkeyuser returns.
     */
    public void setkeyuser(String key) {
        this.keyuser = key;
    }
    public void setname(String name) {
        this.name = name;
    }
    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }
    public void setid_phone(String id_phone) {
        this.id_phone = id_phone;
    }
    public  String getid_phone() {
        return id_phone;
    }
    public  String getPHONE() {
        return PHONE;
    }
    public  String getname() {
        return name;
    }

    public  String getkeyuser() {
        return keyuser;
    }
}
