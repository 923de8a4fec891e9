/*
 * Shows the crash report screen from its own layout, with a close button.
 */
package com.pelvavo.khadamatal.activities.ActMain;

import android.os.Bundle;
import android.widget.Button;

import com.pelvavo.khadamatal.R;

import androidx.appcompat.app.AppCompatActivity;

public class CrashReportActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash_report);

        // The layout must contain btnClose; if it does not, findViewById returns null and the
        // listener call below throws.
        Button btnClose = findViewById(R.id.btnClose);

        // Close ends the crash screen.
        btnClose.setOnClickListener(v -> finish());
    }
}
