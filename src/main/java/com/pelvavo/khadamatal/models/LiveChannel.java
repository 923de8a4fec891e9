/*
 * Mutable bean for one channel entry, with a getter and setter for each stored field. Two checks,
 * isLiveVideo and isLiveAudio, classify the entry by its string type id. One value cannot equal
 * both "31" and "32", so at most one of them returns true. A null or unmatched id gives false for
 * both.
 */
package com.pelvavo.khadamatal.models;

public class LiveChannel {
    private String content_description;
    private int content_id ;
    private String content_image ;
    private int content_order ;
    private String content_title ;
    private String updatadata ;
    /**
     * Kept as a String, so the type checks below compare strings rather than numbers.
     */
    private String content_type_id ;
    private String content_url ;

    public String getContent_description() {
        return content_description ;
    }

    public void setContent_description( String content_description ) {
        this.content_description = content_description ;
    }

    public int getContent_id() {
        return content_id ;
    }

    public void setContent_id( int content_id ) {
        this.content_id = content_id ;
    }
    public String getContent_image() {
        return content_image ;
    }

    public void setContent_image( String content_image ) {
        this.content_image = content_image ;
    }

    public int getContent_order() {
        return content_order ;
    }

    public void setContent_order( int content_order ) {
        this.content_order = content_order ;
    }

    public String getContent_title() {
        return content_title ;
    }

    public void setContent_title( String content_title ) {
        this.content_title = content_title ;
    }

    public String getUpdatadata() {
        return updatadata ;
    }

    public void setUpdatadata( String updatadata ) {
        this.updatadata = updatadata ;
    }

    public String getContent_type_id() {
        return content_type_id ;
    }

    public void setContent_type_id( String content_type_id ) {
        this.content_type_id = content_type_id ;
    }


    public String getContent_url() {
        return content_url ;
    }

    /**
     * Checks if the channel is live video.
     * Content Type ID 31 = Live Video
     */
    public boolean isLiveVideo() {
        // The literal is the receiver, so a null content_type_id gives false instead of throwing.
        // The match is exact: "31" matches, but " 31" or "031" do not.
        return "31".equals(content_type_id);
    }

    /**
     * Checks if the channel is live audio.
     * Content Type ID 32 = Live Audio
     */
    public boolean isLiveAudio() {
        // Same exact, null-tolerant match as isLiveVideo, against "32".
        return "32".equals(content_type_id);
    }

    public void setContent_url( String content_url ) {
        this.content_url = content_url ;
    }

    private String t2_1 ;

    public String getT2_1() {
        return t2_1 ;
    }

    public void setT2_1( String t2_1 ) {
        this.t2_1 = t2_1 ;
    }
}
