/*
 * Volley error callback for the view-count request; it ignores every failure without logging or
 * retrying.
 */
package com.beltevex.yementelphone.activities;

import com.android.volley.Response;
import com.android.volley.VolleyError;

    public final class ContentViewErrorListener implements Response.ErrorListener {
        @Override
        public final void onErrorResponse(VolleyError volleyError) {

        }
    }
