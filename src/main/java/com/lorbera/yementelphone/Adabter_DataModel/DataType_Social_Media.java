/*
 * Holds a type, child and image string, set only through the three-argument constructor, and a
 * public info int that starts at 0 and that no constructor sets.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

public class DataType_Social_Media {

    public int info = 0;
    String type;
    String child;
    String image;


    public DataType_Social_Media() {
    }

    public DataType_Social_Media(String type, String child, String image) {
        this.type = type;
        this.child = child;
        this.image = image;
    }

    public String getType() {
        return type;
    }
    public String getimage() {
        return image;
    }
    public String getchild() {
        return child;
    }

}
