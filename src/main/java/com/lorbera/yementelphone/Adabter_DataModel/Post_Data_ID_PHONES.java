/*
 * Wraps one ID_phone string behind a setter and getter; it is null until setID_phone is called.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

public class Post_Data_ID_PHONES {
   private String ID_phone;

    public Post_Data_ID_PHONES() {

    }

    public void setID_phone(String ID_phone) {
        this.ID_phone = ID_phone;
    }
    public  String getID_phone() {
        return ID_phone;
    }
}
