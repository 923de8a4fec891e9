package com.beltevex.yementelphone.activities;

import d3.q_2;

    /**
     * Receives the view-count response as a String and discards it.
     */
    public final class ContentViewSuccessListener implements q_2.b_2 {
        @Override
        public final void e(Object o) {
            String response4 = (String) o;
        }
    }
