/*
 * Plain value holder for a screen's texts and integer settings, filled only through its single
 * constructor. Apart from title and description its fields are package-private and have no
 * getters, so only code in this package can read them.
 */
package com.lorbera.yementelphone.New_style;

public class Data2 {

    public String title;
    public String description;
    String t1,t2_1,t2_2,t2_3,t2_4,t2_5,t3,t4,t5,e1,e2, msagge,e_uri;
    int id_s_b,id_theme,id_menu,id_compny,type_act,type_lay,id_URi;

    /**
     * All twenty-two arguments are positional: fifteen strings come first, then seven ints.
     * Swapping two values of the same type still compiles and silently stores them in the wrong
     * fields.
     */
    public Data2( String title, String description,  String t1, String t2_1,
                  String t2_2, String t2_3,String t2_4,String t2_5,
                  String t3,
                  String t4,
                  String t5,
                  String e1,
                  String e2,
                  String msagge,
                  String e_uri, int id_s_b,
                  int id_theme,int id_menu,
                  int id_compny,int type_act,int type_lay,int id_URi) {
        this.title = title;
        this.description = description;
        this.t1 = t1;
        this.t2_1 = t2_1;
        this.t2_2 = t2_2;
        this.t2_3 = t2_3;
        this.t2_4 = t2_4;
        this.t2_5 = t2_5;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
        this.e1 = e1;
        this.e2 = e2;
        this.msagge = msagge;
        this.e_uri = e_uri;
        this.id_menu=id_menu;
        this.id_s_b=id_s_b;
        this.id_theme=id_theme;
        this.id_compny=id_compny;
        this.type_act=type_act;
        this.type_lay=type_lay;
        this.id_URi=id_URi;

    }

}
