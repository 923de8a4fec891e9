/*
 * Holds one record of thirteen strings and seven ints, all set together by the constructor. toMap
 * flattens most of them into a String-keyed map whose keys are the field names, and getters expose
 * a similar subset. There are no setters, but code in this package can still assign the
 * package-private fields directly.
 */
package com.lorbera.yementelphone.New_style;

import com.google.firebase.database.Exclude;

import java.util.HashMap;
import java.util.Map;

public class Model_Data_Pakecj {

    public String title;
    public String description;
    String t1, t2_1, t2_2, t2_3, t3, t4, t5, e1, e2, msagge, e_uri;
    int id_s_b, id_theme, id_menu, id_compny, type_act, type_lay, id_URi;

    public Model_Data_Pakecj(String title, String description, String t1, String t2_1,
                             String t2_2, String t2_3,
                             String t3,
                             String t4,
                             String t5,
                             String e1,
                             String e2,
                             String msagge,
                             String e_uri, int id_s_b,
                             int id_theme, int id_menu,
                             int id_compny, int type_act, int type_lay, int id_URi) {
        this.title = title;
        this.description = description;
        this.t1 = t1;
        this.t2_1 = t2_1;
        this.t2_2 = t2_2;
        this.t2_3 = t2_3;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
        this.e1 = e1;
        this.e2 = e2;
        this.msagge = msagge;
        this.e_uri = e_uri;
        this.id_menu = id_menu;
        this.id_s_b = id_s_b;
        this.id_theme = id_theme;
        this.id_compny = id_compny;
        this.type_act = type_act;
        this.type_lay = type_lay;
        this.id_URi = id_URi;

    }

    @Exclude
    public Map<String, Object> toMap() {
        // Keys repeat the field names exactly, and the ints are autoboxed to Integer. For example,
        // a record built with type_act 2 yields the entry "type_act" → 2. description, id_theme
        // and id_menu are never put, so a map built here leaves those three out.
        HashMap<String, Object> result = new HashMap<>();
        result.put("title", title);
        result.put("t1", t1);
        result.put("t2_1", t2_1);
        result.put("t2_2", t2_2);
        result.put("t2_3", t2_3);
        result.put("t3", t3);
        result.put("t4", t4);
        result.put("t5", t5);
        result.put("e1", e1);
        result.put("e2", e2);
        result.put("msagge", msagge);
        result.put("e_uri", e_uri);
        result.put("id_URi", id_URi);
        result.put("id_compny", id_compny);
        result.put("type_act", type_act);
        result.put("type_lay", type_lay);
        result.put("id_s_b", id_s_b);

        return result;
    }

    /**
     * Each getter name is "get" followed by the field name with no case change; for example,
     * gett2_1 returns t2_1.
     */
    public String gettitle() {
        return title;
    }

    public String gett1() {
        return t1;
    }

    public String gett2_1() {
        return t2_1;
    }

    public String gett2_2() {
        return t2_2;
    }

    public String gett2_3() {
        return t2_3;
    }

    public String gett3() {
        return t3;
    }

    public String gett4() {
        return t4;
    }

    public String gett5() {
        return t5;
    }


    public String gete1() {
        return e1;
    }

    public String gete2() {
        return e2;
    }


    public String getmsagge() {
        return msagge;
    }

    public String gete_uri() {
        return e_uri;
    }

    /**
     * Int getters return the stored value exactly as the constructor received it. id_theme and
     * id_menu have no getter and can only be read inside this package.
     */
    public int getid_compny() {
        return id_compny;
    }


    public int getid_s_b() {
        return id_s_b;
    }
    public int getid_URi() {
        return id_URi;
    }


    public int gettype_lay() {
        return type_lay;
    }

    public int gettype_act() {
        return type_act;
    }



}
