/*
 * Builds the About screen. It shows a version label and the about text, which is read from
 * preferences under "about_content" and falls back to a bundled string. It wires the ad, rate,
 * share and btn_se buttons to ViewClickListener instances that are told apart by an integer code.
 * It hides the content layout and then, when an AppController exists, queues an uncached GET for
 * the about endpoint. Both the success and error callbacks of that request are NetworkCallback
 * instances bound to this fragment.
 */
package com.pelvavo.khadamatal.fragments.Main;

import helpers.ApiConfig;
import helpers.AppPreferences;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;
import com.lorbera.yementelphone.utils.AppController;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import data.AppInitializer;

import z2.NetworkCallback;
import z2.ViewClickListener;

public class AboutFragment extends Fragment {

    public View rootView;
    public TextView contentText, versionText;
    public Button firstButton, secondButton, thirdButton;
    public View extraView;

    public AppCompatActivity activity;

    public LinearLayout contentLayout;
    public View adLayout;
    public ProgressDialog progressDialog;
    public AppInitializer cacheHelper;
    public AppPreferences prefsHelper;
    public MaterialButton adButton;
    /**
     * titleText and subtitleText are static, so each new instance overwrites them with its own
     * views, and they keep the latest instance's views after it is gone.
     */
    public static TextView titleText;
    public static TextView subtitleText;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (AppCompatActivity) getActivity();
        cacheHelper = new AppInitializer(activity);
        prefsHelper =new AppPreferences(activity);
        rootView = inflater.inflate(R.layout.fragment_about, container, false);
        secondButton = rootView.findViewById(R.id.btn_share);
        versionText = rootView.findViewById(R.id.txt_version);
        contentText = rootView.findViewById(R.id.txt_about);
        thirdButton = rootView.findViewById(R.id.btn_get_more);
        firstButton = rootView.findViewById(R.id.btn_rate);
        subtitleText=rootView.findViewById(R.id.txt_title_about_subtitle);
        titleText=rootView.findViewById(R.id.txt_title_about);
        TextView txt_title_about_caption =rootView.findViewById(R.id.txt_title_about_caption);
        contentLayout = rootView.findViewById(R.id.layout_contant);
        adLayout = rootView.findViewById(R.id.layout_ad);
        extraView = rootView.findViewById(R.id.vw_extran);
        adButton = rootView.findViewById(R.id.btn_ad);
        activity.setTitle(R.string.title_about); //  وضع نص شريط العنوان
        // تهيئة ProgressDialog
        progressDialog = new ProgressDialog(activity);

        versionText.setText(getString(R.string.version) + " 106.0.6");
        // An absent key yields the default "", and both cases fall through to the bundled default
        // text.
        String about = ((SharedPreferences) prefsHelper.preferences).getString("about_content", "");
        if (TextUtils.isEmpty(about)) {
            about = getString(R.string.about_content_defaulte);
        }
        contentText.setText(about);
        // When the key has never been written, the ad button shows; once written, the stored
        // boolean decides. Examples: no key gives true, a stored false gives false, and a stored
        // true gives true.
        boolean showAd = !((SharedPreferences) prefsHelper.preferences).contains("show_advertise_about") || ((SharedPreferences) prefsHelper.preferences).getBoolean("show_advertise_about", false);
        adButton.setVisibility(showAd ? View.VISIBLE : View.GONE);

        // One listener class serves every button; the second argument (3, 0, 1, 2) selects which
        // action it performs.
        adButton.setOnClickListener(new ViewClickListener(this , 3));

        firstButton.setOnClickListener(new ViewClickListener(this , 0));

        // These lookups are null-checked because the inflated layout may not contain these ids.
        if (secondButton != null) {
            secondButton.setOnClickListener(new ViewClickListener(this , 1));
            // The share button gets a listener but is hidden right away, so it is not shown on
            // this screen.
            secondButton.setVisibility(View.GONE);
        }

        if (thirdButton != null) {
            thirdButton.setVisibility(View.GONE);
        }


        View btn_se =rootView.findViewById(R.id.btn_se);
        if (btn_se != null) {
            btn_se.setOnClickListener(new ViewClickListener(this, 2));
        }
        HomeBottom.setLightStatusBar(true);
        HomeBottom.setupTitleBar();

        // إخفاء العناصر
        if (contentLayout != null) {
            // The content layout is hidden before the request is queued.
            contentLayout.setVisibility(View.GONE);
        }

        // جلب البيانات من الإنترنت
        if (activity != null && AppController.getInstance() != null) {
            String url = ApiConfig.aboutUrl + "?api_key=API_KEY_PLACEHOLDER&app_id=1";

            // Callback لنجاح الاستجابة
            NetworkCallback responseListener = new NetworkCallback(this);

            // Callback في حالة حدوث خطأ
            NetworkCallback errorListener = new NetworkCallback(this);

            StringRequest request = new StringRequest(Request.Method.GET, url, responseListener, errorListener);
            // Caching is turned off, so Volley neither answers from nor stores to its cache, and
            // each opening of the screen hits the network.
            request.setShouldCache(false);
            // A 10000 ms initial timeout with one retry. With a backoff multiplier of 1.0, Volley
            // adds timeout × 1.0 before retrying, so the first attempt waits 10 s and the retry 20
            // s.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            AppController.getInstance().addToRequestQueue(request);
        } else if (adLayout != null) {
            adLayout.setVisibility(View.GONE);
        }


        return rootView;
    }

}
