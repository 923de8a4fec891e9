package com.lorbera.yementelphone.Adabter_DataModel;

/** One news row of List_Other_Servers: its texts t1 to t5. */
public final class DataModelNews {
    private final String t1, t2, t3, t4, t5;

    public DataModelNews(String t1, String t2, String t3, String t4, String t5) {
        this.t1 = t1;
        this.t2 = t2;
        this.t3 = t3;
        this.t4 = t4;
        this.t5 = t5;
    }

    public String gett1() {
        return t1;
    }
}
