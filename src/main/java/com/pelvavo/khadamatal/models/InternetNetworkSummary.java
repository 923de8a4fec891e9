/*
 * Lighter network record for list screens: header fields, a coverage_count number and area names
 * as plain strings instead of the area rows used by the detailed record.
 */
package com.pelvavo.khadamatal.models;

import java.util.ArrayList;
import java.util.List;

// ملخص الشبكة للعرض في القائمة
public class InternetNetworkSummary {
    public int network_id;
    public String network_name;
    public String network_logo;
    public String city;
    public String network_summary;
    public int coverage_count;
    public int network_sort_order;
    public int network_status;
    public int is_featured;
    public String status_label;
    /**
     * Starts empty rather than null, so it can be looped over right away.
     */
    public List<String> areas = new ArrayList<>();
}
