/*
 * Copies the activation code, deactivation code, message and company id of a content row into a
 * flat object.
 */
package com.pelvavo.khadamatal.platform.model;

import androidx.annotation.Keep;

import com.lorbera.yementelphone.models.ContentEntity;

/**
 * The package part of a service row: its activation and deactivation codes and message.
 */
@Keep
public final class ServicePackage {
    public String activationCode;
    public String deactivationCode;
    public String message;
    public int companyId;

    public static ServicePackage fromContent(ContentEntity content) {
        ServicePackage servicePackage = new ServicePackage();
        // A null content yields an empty package: null strings and companyId 0.
        if (content == null) return servicePackage;
        servicePackage.activationCode = content.act_code;
        servicePackage.deactivationCode = content.unact_code;
        servicePackage.message = content.msagge;
        servicePackage.companyId = content.id_compny;
        return servicePackage;
    }
}
