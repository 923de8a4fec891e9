/*
 * Builds a Provider from a CategoryModel row. It copies the id, title, image and colour fields,
 * and the caller supplies the country and sector. The original row is kept as a transient
 * reference.
 */
package com.pelvavo.khadamatal.platform.model;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.lorbera.yementelphone.models.CategoryModel;

/**
 * Provider built from a category row.
 */
@Keep
public class Provider {
    public String id;
    public String providerCategoryId;
    public String providerId;
    public String title;
    public String image;
    public String accentColor;
    public String countryCode;
    public String sectorId;
    public String sectorKey;

    /**
     * Marked transient, so Java serialization skips the original row.
     */
    public transient CategoryModel source;

    public static Provider fromCategory(CategoryModel category, String countryCode, String sectorId) {
        Provider provider = new Provider();
        // A null category gives a Provider whose fields are all null, not null itself.
        if (category == null) return provider;

        provider.id = category.category_id;
        provider.providerCategoryId = category.category_id;
        // Prefer category_provider_id, fall back to provider_id
        if (!TextUtils.isEmpty(category.category_provider_id)) {
            provider.providerId = category.category_provider_id;
        } else if (!TextUtils.isEmpty(category.provider_id)) {
            provider.providerId = category.provider_id;
        }
        provider.title = category.category_title;
        provider.image = category.category_image;
        provider.accentColor = category.category_color;
        provider.countryCode = countryCode;
        provider.sectorId = sectorId;
        // sectorKey gets the same value as sectorId.
        provider.sectorKey = sectorId;
        provider.source = category;
        return provider;
    }
}
