/*
 * Holds one item: the text fields title, t1 to t5 (with t2 split into three), e1, e2, msagge and
 * e_uri, along with int ids and type codes, an image string, a star count and a stars map. toMap
 * builds a field map from most of these fields, and getViewType returns id_s_b.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

import com.google.firebase.database.Exclude;

import java.util.HashMap;
import java.util.Map;

public class Mdel_Data_Compny {

    public static final int LayoutOne = 0;
    public static final int LayoutTwo = 1;

    String title;
    String t1;
    String t2_1;
    String t2_2;
    String t2_3;
    String t3;
    String t4;
    String t5;
    String e1;
    String e2;
    String msagge;
    String e_uri;
    int id_s_b;
    int id_compny;
    int id_URi;
    int type_lay;
    int type_act;
    public int id_item;
    String image_item;
    /**
     * starCount starts at 0 and each instance gets its own empty stars map; no constructor sets
     * either of them.
     */
    public int starCount = 0;
    public Map<String, Boolean> stars = new HashMap<>();

    public Mdel_Data_Compny() {
    }

    /**
     * The int parameters arrive as id_s_b, id_compny, type_act, type_lay, id_URi, id_item, which
     * is not their declaration order. A call passing 1, 2, 3, 4, 5, 6 sets id_s_b 1, id_compny 2,
     * type_act 3, type_lay 4, id_URi 5 and id_item 6.
     */
    public Mdel_Data_Compny(String title, String t1, String t2_1,String t2_2,String t2_3, String t3,String t4,String t5,String e1,String e2,String msagge,String e_uri,int id_s_b,int id_compny,int type_act,int type_lay,int id_URi,int id_item,String image_item) {
        this.title = title;
        this.t1 = t1;
        this.t2_1 = t2_1;
        this.t2_2=t2_2;
        this.t2_3=t2_3;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
        this.e1 = e1;
        this.e2 = e2;
        this.msagge = msagge;
        this.e_uri = e_uri;
        this.id_s_b = id_s_b;
        this.id_compny = id_compny;
        this.id_URi = id_URi;
        this.type_act = type_act;
        this.type_lay=type_lay;
        this.id_item =id_item;
        this.image_item=image_item;
    }

    /**
     * Returns the same value as getid_s_b, so changing id_s_b changes the view type too.
     */
    public int getViewType(){
        return this.id_s_b;
    }

    @Exclude
    public Map<String, Object> toMap() {
        // Puts every field except id_item and image_item; starCount and stars go in with their
        // current values.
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
        result.put("starCount", starCount);
        result.put("stars", stars);
        return result;
    }

    public int getid_item() {
        return id_item;
    }
    public String getimage_item() {
        return image_item;
    }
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
