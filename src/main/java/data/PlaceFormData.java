package data;

/** The fields of the "add a place" form, as sent to the backend. */
public final class PlaceFormData {

    public String place_title;
    public String place_address;
    public String place_phone;
    public String place_email;
    public String place_url;
    public String place_latitude;
    public String place_longitude;
    public String place_city;
    public String place_category;
    public String place_image;
}
