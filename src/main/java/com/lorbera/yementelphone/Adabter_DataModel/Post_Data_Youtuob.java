/*
 * Holds five strings, channel_description, channel_name, channel_link, domain_number and
 * image_link, each set and read through its own accessor with no checks. The no-argument
 * constructor sets nothing, so each field stays null until its setter runs. domain_number is kept
 * as a String, so no parsing or range check happens here.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

public class Post_Data_Youtuob {
    private String channel_description;
    private String channel_name;
    private String channel_link;
    private String domain_number;
    private String image_link;

    public Post_Data_Youtuob() {

    }

    public void setChannel_description(String channel_description) {

        this.channel_description = channel_description;
    }
    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }
    public void setChannel_link(String channel_link) {
        this.channel_link = channel_link;
    }
    public void setDomain_number(String domain_number) {
        this.domain_number = domain_number;
    }
    public void setImage_link(String image_link) {
        this.image_link = image_link;
    }
        public  String getChannel_description() {
        return channel_description;
    }
    public  String getChannel_link() {
        return channel_link;
    }
    public  String getChannel_name() {
        return channel_name;
    }
    public  String getDomain_number() {
        return domain_number;
    }
    public  String getImage_link() {
        return image_link;
    }
}
