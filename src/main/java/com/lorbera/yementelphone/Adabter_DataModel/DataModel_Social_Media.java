/*
 * Holds one record of url, name, info, type, image, chek_add, child and key strings, plus a visit
 * count, a star count and a map of stars. toMap turns the record into a field map that includes
 * starCount, stars and visits but leaves key out.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

import com.google.firebase.database.Exclude;

import java.util.HashMap;
import java.util.Map;

// اسماء الحقول الموجودة في قاعدة البيانات يجب أن تكون بنفس اسماء المتغيرات
public class DataModel_Social_Media {

    String url;
    String name;
    String info;
    String image;
    String type;
    String chek_add;
    String child;
    String key;
    /**
     * starCount and visits start at 0, and each instance gets its own empty stars map, so a record
     * built with the empty constructor has zero counts and a non-null map.
     */
    public int starCount = 0;
    public Map<String, Boolean> stars = new HashMap<>();
    public int visits = 0;

    public DataModel_Social_Media() {}

    /**
     * Takes type before image and visits before starCount; stars is not a parameter and keeps its
     * empty default.
     */
    public DataModel_Social_Media(String url, String name, String info,String type, String image, String chek_add,String child,String key,int visits,int starCount) {
           this.url=url;
           this.name=name;
           this.info=info;
        this.image=image;
        this.type=type;
        this.chek_add=chek_add;
        this.child=child;
        this.visits=visits;
        this.key=key;
        this.starCount=starCount;
    }

    /**
     * key is the one string field that toMap leaves out, so a map built from toMap carries no key
     * entry.
     */
    public String getkey() {
        return key;
    }
    public void setkey(String key) {
        this.key = key;
    }

    public String geturl() {
        return url;
    }
    public String getname() {
        return name;
    }
    public String getinfo() {
        return info;
    }
    public String gettype() {
        return type;
    }

    public String getimage() {
        return image;
    }
    public String getchek_add() {
        return chek_add;
    }
    public String getchild() {
        return child;
    }
    public int getstarCount() {
        return starCount;
    }
    public int getvisits() {
        return visits;
    }
    public void setname(String name) {
        this.name = name;
    }
    public void seturl(String url) {
        this.url = url;
    }
    public void setinfo(String info) {
        this.info = info;
    }

    public void settype(String type) {
        this.type = type;
    }
    public void setimage(String image) {
        this.image = image;
    }
    public void setchek_add(String chek_add) {
        this.chek_add = chek_add;
    }
    public void setchild(String child) {
        this.child = child;
    }
    public void setstarCount(int starCount) {
        this.starCount = starCount;
    }
    public void setvisits(int visits) {
        this.visits = visits;
    }


    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("url", url);
        result.put("name", name);
        result.put("info", info);
        result.put("type", type);
        result.put("image", image);
        result.put("chek_add", chek_add);
        result.put("child", child);
        result.put("starCount", starCount);
        result.put("stars", stars);
        result.put("visits", visits);
        return result;
    }
}
