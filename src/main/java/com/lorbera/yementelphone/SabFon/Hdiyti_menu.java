/*
 * Menu screen that opens Sba_hdyaty or Sba_hdyaty2 from its RUN1 and RUN2 click handlers. It also
 * shows the shared banner ad from Splash, which is fetched in onCreate and attached in onStart.
 */
package com.lorbera.yementelphone.SabFon;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Splash;
import com.google.android.gms.ads.AdView;

@SuppressLint("Registered")
public class Hdiyti_menu extends Activity {



    FrameLayout hdiyti_menu;

    AdView madview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hdiyti_menu);
        hdiyti_menu= findViewById(R.id.Hdiyti_menu);
        madview = Splash.mAdView_HomeCompnys;

    }



    public void RUN1(View view) {
        startActivity(new Intent(Hdiyti_menu.this, Sba_hdyaty.class));
        // The same popup-enter animation is passed as both the enter and the exit transition.
        overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_enter);
    }

    public void RUN2(View view) {
        startActivity(new Intent(Hdiyti_menu.this, Sba_hdyaty2.class));
        overridePendingTransition(R.anim.abc_popup_enter, R.anim.abc_popup_enter);
    }


    @Override
    public void onStart() {
        super.onStart();

        // The ad is one static view shared by several screens, and a View may have only one
        // parent, so it is detached from its last container first; a null ad just leaves the frame
        // empty.
        if(madview==null)
            return;
        if (madview.getParent() != null) {
            ViewGroup parent = (ViewGroup) madview.getParent();
            parent.removeView(madview);
        }
        hdiyti_menu.addView(madview);
    }
}
