package requests;

import com.android.volley.toolbox.StringRequest;
import com.beltevex.yementelphone.activities.EditConcts;

import java.util.HashMap;
import java.util.Map;

/** Asks the backend to credit the reward's coins to the user named in the screen's extras. */
public final class CoinUpdateRequest extends StringRequest {

    public final EditConcts activity;

    public CoinUpdateRequest(EditConcts activity, String url, CoinUpdateListener listener, CoinUpdateErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("name", activity.userName);
        return params;
    }
}
