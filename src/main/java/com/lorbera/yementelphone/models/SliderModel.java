package com.lorbera.yementelphone.models;

/** One slide of the home slider, as the backend's slider feed gives it. */
public final class SliderModel {
    public String slider_id;
    public String slider_title;
    public String slider_image;
    public String slider_content_id;
    public String slider_category_id;
    public String slider_url;
}
