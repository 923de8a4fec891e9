package com.beltevex.yementelphone.activities;

import d3.q_2;
import d3.u_2;

    /**
     * Error callback for the view-count request; failures are ignored silently.
     */
    public final class ContentViewErrorListener implements q_2.a_2 {
        @Override
        public final void d(u_2 volleyError) {

        }
    }
