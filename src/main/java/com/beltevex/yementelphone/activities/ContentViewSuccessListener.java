/*
 * Volley success callback for the view-count request; it casts the response string and discards
 * it.
 */
package com.beltevex.yementelphone.activities;

import com.android.volley.Response;

    public final class ContentViewSuccessListener implements Response.Listener<String> {
        @Override
        public final void onResponse(String o) {
            String response4 = (String) o;
        }
    }
