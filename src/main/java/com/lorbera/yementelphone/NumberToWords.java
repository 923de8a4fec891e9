package com.lorbera.yementelphone;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public class NumberToWords extends Activity {

    private TextInputLayout inputLayout1,inputLayout2, inputLayoutPassword;

    EditText Namber,Mony;
    TextView tnum;
    Button b;

    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private Uri uriContact;
    private String contactID;

    private static final int PERMISSION_REQUEST_CODE = 1;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On API 26 and later the window keeps its default flags and orientation.
        if (Build.VERSION.SDK_INT < 26) {
            // full screen
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // portrait mode
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_number_to_words);

        Namber = findViewById(R.id.editText);

        tnum = findViewById(R.id.tenum);

    }


    /**
     * Button handler: shows the entered number in words. Empty or non-digit input, or a value
     * beyond the long range, is refused with the field's error and leaves the words as they were.
     */
    public void Active(View view) {
        try {
            String s = EnglishNumberToWords.convert(Long.parseLong(Namber.getText().toString()));
            tnum.setText(s);
        } catch (NumberFormatException e) {
            Namber.setError("ادخل رقما صحيحا");
        }
    }

}
