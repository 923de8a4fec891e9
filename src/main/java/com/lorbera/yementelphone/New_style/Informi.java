/*
 * Information screen with two banner slots. onCreate takes references to two AdViews that Splash
 * holds statically, and onStart attaches each non-null one to its own frame after detaching it
 * from any previous parent.
 */
package com.lorbera.yementelphone.New_style;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Splash;
import com.google.android.gms.ads.AdView;

public class Informi extends Activity {

    AdView madview,madview2;
    ImageView imageAnim;
FrameLayout frameLayout,frameLayout2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_informi);

        frameLayout =  findViewById(R.id.ad_bnaarInformi1);
        frameLayout2 =  findViewById(R.id.ad_bnaarInformi2);
        madview= Splash.adviewInformi1;
        madview2= Splash.adviewInformi2;

    }
    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public void onStart() {
        super.onStart();

        // Each banner is handled on its own, so a missing ad leaves only its slot empty. Removing
        // it from its old parent comes first because a View that already has a parent cannot be
        // added to another.
        if (madview2!=null){
            if (madview2.getParent() != null) {
                ((ViewGroup) madview2.getParent()).removeView(madview2);
            }
            frameLayout2.addView(madview2);
        }
        if (madview!=null){

            if (madview.getParent() != null) {
                ((ViewGroup) madview.getParent()).removeView(madview);
            }
            frameLayout.addView(madview);
        }

    }



}
