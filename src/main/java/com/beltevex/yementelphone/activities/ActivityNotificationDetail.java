package com.beltevex.yementelphone.activities;

import android.os.Bundle;

import com.lorbera.yementelphone.R;

import h.j_2;

/**
 * Shows only the static notification detail layout and reads no intent extras.
 */
public class ActivityNotificationDetail extends j_2
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
    }
}
