/*
 * Holds the full record for one internet network: plain public header fields plus six lists of
 * nested row types for contacts, coverage areas, plans, offers, sales points and Wi-Fi
 * identifiers. The nested types only carry data, and each has its own id. Only plans and offers
 * share a row type.
 */
package com.pelvavo.khadamatal.models;

import java.util.ArrayList;
import java.util.List;

// تفاصيل الشبكة الكاملة
public class InternetNetworkDetail {
    public int network_id;
    public String network_name;
    public String network_logo;
    public String city;
    public String network_summary;
    public int network_sort_order;
    public int network_status;
    public int is_featured;
    public String subscription_url;
    public String about_text;
    public String important_text;
    public String how_to_text;
    public String status_label;

    /**
     * Each list starts out empty, so a new object can be looped over without null checks. Because
     * the fields are public, any code can still replace a list with null.
     */
    public List<NetworkContact> contacts = new ArrayList<>();
    public List<NetworkArea> areas = new ArrayList<>();
    public List<NetworkPlan> plans = new ArrayList<>();
    /**
     * Offers reuse the NetworkPlan shape, so an offer carries the same price, duration and notes
     * fields as a plan.
     */
    public List<NetworkPlan> offers = new ArrayList<>();
    public List<NetworkSalesPoint> sales_points = new ArrayList<>();
    public List<NetworkWifiId> wifi_identifiers = new ArrayList<>();

    public static class NetworkContact {
        public int contact_id;
        public String contact_label;
        public String phone;
        public String whatsapp;
        public int is_primary;
        public int sort_order;
    }

    public static class NetworkArea {
        public int area_id;
        public String area_name;
        public int sort_order;
    }

    public static class NetworkPlan {
        public int plan_id;
        public String plan_name;
        public String plan_description;
        public String price_text;
        public String duration_text;
        public String plan_notes;
        public int sort_order;
    }

    public static class NetworkSalesPoint {
        public int point_id;
        public String point_name;
        public String address_text;
        public String phone;
        public String whatsapp;
        public int sort_order;
    }

    public static class NetworkWifiId {
        public int wifi_id;
        public String id_type;
        public String id_value;
        public String label;
    }
}
