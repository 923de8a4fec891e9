package com.pelvavo.khadamatal.activities.ActShow.Networks;

/** One row of the internet networks list. */
public final class CountryContent {
    public int id;
    public String title;
    public String description;
    public String phone;
    public String email;
    public String createdAt;
    public String icon;
    public String country;
}
