/*
 * Holds one slide's text and contact strings, a type_ad string, and six image strings in separate
 * fields imag0 to imag5. The fields are public and each has a getter and a setter, and the empty
 * constructor lets mappers build an instance and then fill it.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

public class DataModel_Slider {



    public String title;
    public String body;
    public String url;
    public String phone;
    public String email;
    public String adress;
    public String imag0;
    public String imag1;
    public String imag2;
    public String imag3;
    public String imag4;
    public String imag5;
    public String type_ad;

    /**
     * Every field stays null until it is set.
     */
    public DataModel_Slider(){}

    /**
     * Parameter order is title, body, url, phone, email, type_ad, adress, then imag0 to imag5, so
     * type_ad comes before adress although it is declared last; a call passing values in field
     * order would swap those two.
     */
    public DataModel_Slider(String title,String body,String url,String phone,String email,String type_ad,String adress,String imag0,String imag1,String imag2,String imag3,String imag4,String imag5) {

           this.title=title;
           this.body=body;
           this.url=url;
           this.phone=phone;
           this.email=email;
           this.type_ad=type_ad;
           this.adress=adress;
           this.imag0=imag0;
           this.imag1=imag1;
           this.imag2=imag2;
           this.imag3=imag3;
           this.imag4=imag4;
         this.imag5=imag5;

    }

    public String gettype_ad() {
        return type_ad;
    }
    public String gettitle() {
        return title;
    }
    public String getbody() {
        return body;
    }
    public String geturl() {
        return url;
    }
    public String getphone() {
        return phone;
    }

    public String getemail() {
        return email;
    }

    public String getadress() {
        return adress;
    }

    /**
     * The six images are separate slots with no array, so code that loops over them must call each
     * getter by name.
     */
    public String getimag0() {
        return imag0;
    }
    public String getimag1() {
        return imag1;
    }
    public String getimag2() {
        return imag2;
    }
    public String getimag3() {
        return imag3;
    }
    public String getimag4() {
        return imag4;
    }
    public String getimag5() {
        return imag5;
    }

    /**
     * Setters change one field on an existing slide without rebuilding it.
     */
    public void settitle(String title) {
        this.title = title;
    }
    public void setbody(String body) {
        this.body = body;
    }
    public void seturl(String url) {
        this.url = url;
    }
    public void setphone(String phone) {
        this.phone = phone;
    }

    public void setemail(String email) {
        this.email = email;
    }

    public void setadress(String adress) {
        this.adress = adress;
    }

    public void setimag0(String imag0) {
        this.imag0 = imag0;
    }
    public void setimag1(String imag1) {
        this.imag1 = imag1;
    }
    public void setimag2(String imag2) {
        this.imag2 = imag2;
    }
    public void setimag3(String imag3) {
        this.imag3 = imag3;
    }
    public void setimag4(String imag4) {
        this.imag4 = imag4;
    }
    public void setimag5(String imag5) {
        this.imag5 = imag5;
    }

    public void settype_ad(String type_ad) {
        this.type_ad = type_ad;
    }
}
