/*
 * A POST StringRequest whose body Volley builds by calling getParams. That method maps each
 * PlaceFormData field to a form key of the same name. The success and error listeners given to the
 * constructor receive the outcome.
 */
package callbacks;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import data.PlaceFormData;

/** Posts the "add a place" form to the backend as form fields. */
public final class PlaceUploadRequest extends StringRequest {

    public final PlaceFormData formData;

    public PlaceUploadRequest(String url, PlaceSuccessListener listener, PlaceErrorListener errorListener, PlaceFormData formData) {
        super(Method.POST, url, listener, errorListener);
        this.formData = formData;
    }

    @Override
    protected Map<String, String> getParams() {
        // The fields are read when Volley asks for the body, so the values formData holds at that
        // moment are sent, not those it held at construction.
        Map<String, String> params = new HashMap<>();
        params.put("place_title", formData.place_title);
        params.put("place_address", formData.place_address);
        params.put("place_phone", formData.place_phone);
        params.put("place_email", formData.place_email);
        params.put("place_url", formData.place_url);
        params.put("place_latitude", formData.place_latitude);
        params.put("place_longitude", formData.place_longitude);
        params.put("place_city", formData.place_city);
        params.put("place_category", formData.place_category);
        params.put("place_image", formData.place_image);
        return params;
    }
}
