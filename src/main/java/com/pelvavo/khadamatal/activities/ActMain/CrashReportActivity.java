package com.pelvavo.khadamatal.activities.ActMain;

import android.os.Bundle;
import android.widget.Button;

import com.pelvavo.khadamatal.R;
import com.google.android.material.datepicker.j_2;

import h.g_2;

public class CrashReportActivity extends g_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_report);

        // This must follow setContentView, otherwise btnClose would be null.
        Button btnClose = findViewById(R.id.btnClose);

        // The click is handled by j_2, given this activity and 5.
        btnClose.setOnClickListener(new j_2(this, 5));
    }
}
