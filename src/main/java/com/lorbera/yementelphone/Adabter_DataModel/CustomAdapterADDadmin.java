package com.lorbera.yementelphone.Adabter_DataModel;

/** The adapter of the admin's list of submitted entries; Add_Social_Madia only declares a field of it. */
public final class CustomAdapterADDadmin {
}
