/*
 * Holds twenty-five strings named Te1_1 to Te5_5, in five groups of five, plus an id string; all
 * are private and each is reached through its own getter and setter. The empty constructor and the
 * setters let a mapper create an instance and fill it field by field, while the 26-argument
 * constructor sets everything at once.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

public class Post {

    /**
     * The first digit picks the group and the second the place within it; every field is null
     * until a constructor or setter fills it.
     */
    private String Te1_1;
    private String Te1_2;
    private String Te1_3;
    private String Te1_4;
    private String Te1_5;
    private String Te2_1;
    private String Te2_2;
    private String Te2_3;
    private String Te2_4;
    private String Te2_5;
    private String Te3_1;
    private String Te3_2;
    private String Te3_3;
    private String Te3_4;
    private String Te3_5;
    private String Te4_1;
    private String Te4_2;
    private String Te4_3;
    private String Te4_4;
    private String Te4_5;
    private String Te5_1;
    private String Te5_2;
    private String Te5_3;
    private String Te5_4;
    private String Te5_5;
    /**
     * id sits outside the groups and is the constructor's last argument.
     */
    private String id;

    /**
     * Leaves all 26 fields null.
     */
    public Post(){

    }

    /**
     * Arguments run group by group, Te1_1 to Te1_5, then Te2_1 and onward, with id last; for
     * example, the seventh argument lands in Te2_2 and the twenty-fifth in Te5_5.
     */
    public Post(String Te1_1, String Te1_2, String Te1_3, String Te1_4, String Te1_5,String Te2_1, String Te2_2, String Te2_3, String Te2_4, String Te2_5,String Te3_1, String Te3_2, String Te3_3, String Te3_4, String Te3_5,String Te4_1, String Te4_2, String Te4_3, String Te4_4, String Te4_5,String Te5_1, String Te5_2, String Te5_3, String Te5_4, String Te5_5, String id) {
        this.Te1_1 = Te1_1;
        this.Te1_2 = Te1_2;
        this.Te1_3 = Te1_3;
        this.Te1_4 = Te1_4;
        this.Te1_5 = Te1_5;
        this.Te2_1 = Te2_1;
        this.Te2_2 = Te2_2;
        this.Te2_3 = Te2_3;
        this.Te2_4 = Te2_4;
        this.Te2_5 = Te2_5;
        this.Te3_1 = Te3_1;
        this.Te3_2 = Te3_2;
        this.Te3_3 = Te3_3;
        this.Te3_4 = Te3_4;
        this.Te3_5 = Te3_5;
        this.Te4_1 = Te4_1;
        this.Te4_2 = Te4_2;
        this.Te4_3 = Te4_3;
        this.Te4_4 = Te4_4;
        this.Te4_5 = Te4_5;
        this.Te5_1 = Te5_1;
        this.Te5_2 = Te5_2;
        this.Te5_3 = Te5_3;
        this.Te5_4 = Te5_4;
        this.Te5_5 = Te5_5;
        this.id = id;
    }

    public String getTe1_1() {
        return Te1_1;
    }

    public void setTe1_1(String Te1_1) {
        this.Te1_1 = Te1_1;
    }

    public String getTe1_2() {
        return Te1_2;
    }

    public void setTe1_2(String Te1_2) {
        this.Te1_2 = Te1_2;
    }

    public String getTe1_3() {
        return Te1_3;
    }

    public void setTe1_3(String Te1_3) {
        this.Te1_3 = Te1_3;
    }

    public String getTe1_4() {
        return Te1_4;
    }

    public void setTe1_4(String Te1_4) {
        this.Te1_4 = Te1_4;
    }

    /**
     * In the first group the Te1_5 setter comes before its getter; each field still has exactly
     * one of each.
     */
    public void setTe1_5(String Te1_5) {
        this.Te1_5 = Te1_5;
    }

    public String getTe1_5() {
        return Te1_5;
    }

    /**
     * id has a getter and a setter like the grouped fields, so it can be set after the empty
     * constructor.
     */
    public String getId(){
        return id;
    }
    public void setId(String id) { this.id = id; }

    /**
     * From the second group on, each group lists its five setters and then its five getters.
     */
    public void setTe2_1(String Te2_1) {
        this.Te2_1 = Te2_1;
    }

    public void setTe2_2(String Te2_2) {
        this.Te2_2 = Te2_2;
    }

    public void setTe2_3(String Te2_3) {
        this.Te2_3 = Te2_3;
    }

    public void setTe2_4(String Te2_4) {
        this.Te2_4 = Te2_4;
    }

    public void setTe2_5(String Te2_5) {
        this.Te2_5 = Te2_5;
    }

    public String getTe2_1() {
        return Te2_1;
    }

    public String getTe2_2() {
        return Te2_2;
    }

    public String getTe2_3() {
        return Te2_3;
    }

    public String getTe2_4() {
        return Te2_4;
    }

    public String getTe2_5() {
        return Te2_5;
    }


    /**
     * Third group setters, Te3_1 to Te3_5, each replacing one field.
     */
    public void setTe3_1(String Te3_1) {
        this.Te3_1 = Te3_1;
    }

    public void setTe3_2(String Te3_2) {
        this.Te3_2 = Te3_2;
    }

    public void setTe3_3(String Te3_3) {
        this.Te3_3 = Te3_3;
    }

    public void setTe3_4(String Te3_4) {
        this.Te3_4 = Te3_4;
    }

    public void setTe3_5(String Te3_5) {
        this.Te3_5 = Te3_5;
    }

    public String getTe3_1() {
        return Te3_1;
    }

    public String getTe3_2() {
        return Te3_2;
    }

    public String getTe3_3() {
        return Te3_3;
    }

    public String getTe3_4() {
        return Te3_4;
    }

    public String getTe3_5() {
        return Te3_5;
    }


    /**
     * Fourth group setters; each writes only its own field and leaves the other groups unchanged.
     */
    public void setTe4_1(String Te4_1) {
        this.Te4_1 = Te4_1;
    }

    public void setTe4_2(String Te4_2) {
        this.Te4_2 = Te4_2;
    }

    public void setTe4_3(String Te4_3) {
        this.Te4_3 = Te4_3;
    }

    public void setTe4_4(String Te4_4) {
        this.Te4_4 = Te4_4;
    }

    public void setTe4_5(String Te4_5) {
        this.Te4_5 = Te4_5;
    }

    public String getTe4_1() {
        return Te4_1;
    }

    public String getTe4_2() {
        return Te4_2;
    }

    public String getTe4_3() {
        return Te4_3;
    }

    public String getTe4_4() {
        return Te4_4;
    }

    public String getTe4_5() {
        return Te4_5;
    }


    /**
     * Fifth group setters, the last of the groups; Te5_5 is also the constructor's twenty-fifth
     * argument.
     */
    public void setTe5_1(String Te5_1) {
        this.Te5_1 = Te5_1;
    }

    public void setTe5_2(String Te5_2) {
        this.Te5_2 = Te5_2;
    }

    public void setTe5_3(String Te5_3) {
        this.Te5_3 = Te5_3;
    }

    public void setTe5_4(String Te5_4) {
        this.Te5_4 = Te5_4;
    }

    public void setTe5_5(String Te5_5) {
        this.Te5_5 = Te5_5;
    }

    /**
     * Fifth group getters return whatever was last set, or null if nothing was.
     */
    public String getTe5_1() {
        return Te5_1;
    }

    public String getTe5_2() {
        return Te5_2;
    }

    public String getTe5_3() {
        return Te5_3;
    }

    public String getTe5_4() {
        return Te5_4;
    }

    public String getTe5_5() {
        return Te5_5;
    }

}
