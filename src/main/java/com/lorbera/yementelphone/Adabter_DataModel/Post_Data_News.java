/*
 * Carries three strings, t1, t2 and t3, each with its own setter and getter; the empty constructor
 * leaves all three null, so readers must handle unset fields.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

public class Post_Data_News {
    private String t1;
    private String t2;
    private String t3;

    public Post_Data_News() {

    }
    public void sett1(String t1) {
        this.t1 = t1;
    }
    public  String gett1() {
        return t1;
    }
    public void sett2(String t2) {
        this.t2 = t2;
    }
    public  String gett2() {
        return t2;
    }
    public void sett3(String t3) {
        this.t3 = t3;
    }
    public  String gett3() {
        return t3;
    }
}
