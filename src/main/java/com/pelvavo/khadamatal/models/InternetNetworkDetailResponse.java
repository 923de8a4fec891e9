package com.pelvavo.khadamatal.models;

/** Envelope of the network-detail API: {"success", "status", "data": {"result": {...}}}. */
public final class InternetNetworkDetailResponse {
    public boolean success;
    public String status;
    public Data data;

    /** The "data" object of the envelope. */
    public static final class Data {
        public InternetNetworkDetail result;
    }
}
