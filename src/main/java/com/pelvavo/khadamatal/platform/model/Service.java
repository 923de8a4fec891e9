/*
 * Turns a ContentEntity row into a Service. Price, duration, quota and notes columns are cleaned
 * by emptyToNull. Other fields are copied as they are, and the package data is built by
 * ServicePackage.fromContent.
 */
package com.pelvavo.khadamatal.platform.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.lorbera.yementelphone.models.ContentEntity;

/**
 * Service built from a content row.
 */
@Keep
public class Service {
    public long id;
    public String providerId;
    public String title;
    public String description;
    public String image;
    public String categoryId;
    public String countryCode;
    public String price;
    public String duration;
    public String quotaVoice;
    public String quotaSms;
    public String quota3g;
    public String quota4g;
    public String notes;
    public String lastUpdated;
    public ServicePackage servicePackage;

    /**
     * Marked transient, so Java serialization skips the original row.
     */
    public transient ContentEntity source;

    // Empty, "." and "0" are treated as missing values
    private static String emptyToNull(String value) {
        // The checks run before trimming. "0" becomes null and " 5 " becomes "5", but " 0 " passes
        // the checks and comes back as "0".
        if (TextUtils.isEmpty(value) || ".".equals(value) || "0".equals(value)) return null;
        return value.trim();
    }

    public static Service fromContent(ContentEntity content) {
        Service service = new Service();
        // A null content gives a Service with id 0 and all other fields null.
        if (content == null) return service;

        service.id = content.content_id;
        service.title = content.content_title;
        service.description = content.content_description;
        service.image = content.content_image;
        service.categoryId = content.content_category_id;
        service.price = emptyToNull(content.t3);
        service.duration = emptyToNull(content.t4);
        service.quotaVoice = emptyToNull(content.t2_1);
        service.quotaSms = emptyToNull(content.t2_2);
        service.quota3g = emptyToNull(content.t2_3);
        service.quota4g = emptyToNull(content.t2_4);
        service.notes = emptyToNull(content.t5);
        // Copied without emptyToNull, so "0" or "." is kept here as it is.
        service.lastUpdated = content.updatadata;
        service.servicePackage = ServicePackage.fromContent(content);
        service.source = content;
        return service;
    }
}
