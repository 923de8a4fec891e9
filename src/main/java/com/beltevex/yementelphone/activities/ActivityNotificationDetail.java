/*
 * Shows the notification detail layout and nothing else: it reads no intent data and does no
 * further setup.
 */
package com.beltevex.yementelphone.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbera.yementelphone.R;

public class ActivityNotificationDetail extends AppCompatActivity
{
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
    }
}
