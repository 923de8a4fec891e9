package com.pelvavo.khadamatal.models;

/**
 * One row of the tools' history table "contacts": t1 number, t2 link, t3 date, t4 mode, t5 note.
 */
public final class DataModel_Hostory {

    public final String t1;
    public final String t2;
    public final String t3;
    public final String t4;
    public final String t5;

    public DataModel_Hostory(String t1, String t2, String t3, String t4, String t5) {
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
    }
}
