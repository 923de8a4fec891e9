/*
 * Holds one list entry: a title, a description and three integer ids. It is filled either field by
 * field after the empty constructor or all at once through the full one.
 */
package com.lorbera.yementelphone.New_style;

public class Data {

    public String title;
    public String description;

    public int id_compny;
    public int id_image;
    public int id_cv_color;


    public Data(){

    }

    /**
     * The argument order differs from the field order: id_compny comes before id_image, so callers
     * must follow this signature.
     */
    public Data(String title, String description,  int id_compny,int id_image,int id_cv_color) {
        this.title = title;
        this.description = description;
        this.id_image = id_image;
        this.id_compny=id_compny;
        this.id_cv_color = id_cv_color;
    }

    public String gettitle(){
        return title;
    }

    public String getdescription(){
        return description;
    }

    public int getid_image(){
        return id_image;
    }

}
