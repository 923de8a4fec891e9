/*
 * Shows one image under a title, both chosen by the launching intent. The extras supply a drawable
 * resource id, a theme resource id and a title string, and onCreate applies them to the layout.
 */
package com.lorbera.yementelphone.New_style;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorbera.yementelphone.R;

public class Acss_Net extends AppCompatActivity {
    ImageView imageView;
    int imge_acss;
    String title;
    int id_theme;
    Bundle extras;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        imge_acss = extras.getInt("imge_acss");
        id_theme=extras.getInt("id_theme");
        title=extras.getString("Titel");
        // setTheme has to run before setContentView so that the inflated views pick up the passed
        // theme.
        setTheme(id_theme);
        setContentView(R.layout.activity_acss__net);
        this.setTitle(title );
        imageView=findViewById(R.id.imageView3);
        imageView.setBackground(getResources().getDrawable(imge_acss));

    }

}
