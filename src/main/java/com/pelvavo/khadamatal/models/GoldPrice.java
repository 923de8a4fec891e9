package com.pelvavo.khadamatal.models;

/**
 * نموذج بيانات يمثل بيانات سعر الذهب لعيار معين
 */
public class GoldPrice {

    /**
     * Prices are held as text and never parsed here, so callers must convert them before doing
     * arithmetic.
     */
    private String unit; // اسم العيار
    private String priceYER; // سعر الذهب بالريال اليمني
    private String priceUSD; // سعر الذهب بالدولار

    public GoldPrice(String unit, String priceYER, String priceUSD) {
        this.unit = unit;
        this.priceYER = priceYER;
        this.priceUSD = priceUSD;
    }

    public String getPriceUSD() {
        return priceUSD;
    }

    public String getPriceYER() {
        return priceYER;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public String toString() {
        // Null fields print as the word null.
        return "GoldPrice{" +
                "unit='" + unit + '\'' +
                ", priceYER='" + priceYER + '\'' +
                ", priceUSD='" + priceUSD + '\'' +
                '}';
    }
}
