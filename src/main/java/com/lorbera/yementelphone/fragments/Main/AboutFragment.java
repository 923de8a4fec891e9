/*
 * Builds the about screen: it inflates fragment_about, shows a version line, and wires the back
 * image and the share and rate buttons. It then hides the more and rate buttons and the ads
 * container, and queues an ApiRequest for the about content. The response and the error of that
 * request both go to AboutResponseListener instances built with this fragment. infoText is static,
 * so all instances share it, and it refers to the view from the most recent v call.
 */
package com.lorbera.yementelphone.fragments.Main;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.activities.ActMain.HomeBottom;

import adapters.ActionClickListener;

import api.ApiRequest;
import api.C;

import i0.r_2;

import j.h_2;

import database.ContentDao;

import listeners.AboutResponseListener;

public class AboutFragment extends i0.r_2 {

    public View rootView;
    public TextView versionText;
    public h_2 activity;
    public static TextView infoText;
    public Button shareButton,rateButton,moreButton;
    public LinearLayout adsContainer,contentLayout;
    public ProgressDialog progressDialog;

    @SuppressLint("SetTextI18n")

    @Override
    public final View v(LayoutInflater inflater, ViewGroup container) {
        activity=g();
        ContentDao dbHelper = new ContentDao( activity);
        rootView = inflater.inflate(R.layout.fragment_about, container, false);
        rateButton = rootView.findViewById(R.id.rateButton);
        versionText = rootView.findViewById(R.id.versionText);
        moreButton = rootView.findViewById(R.id.moreButton);
        shareButton = rootView.findViewById(R.id.shareButton);
        infoText = rootView.findViewById(R.id.infoText);
        TextView accessibilityInfoText = rootView.findViewById(R.id.accessibilityInfoText);
        adsContainer=rootView.findViewById(R.id.adsContainer);
        contentLayout=rootView.findViewById(R.id.contentLayout);
        activity.setTitle(R.string.title_about);
        progressDialog = new ProgressDialog( activity);
        // Tapping the back image calls the activity's onBackPressed.
        rootView.findViewById(R.id.backImage).setOnClickListener(b -> {activity.onBackPressed();});
        String version = l().getString(R.string.app_version);
        // The shown text is the app_version resource string, a space and a fixed literal version
        // number.
        versionText.setText((version + " "+ "105.2.0"));
        shareButton.setOnClickListener(view -> {
            try {
                // The shared text is the subject line, a blank line and a Play Store link built
                // from this app's package name. Any exception while building or passing on the
                // chooser intent is swallowed.
                String shareMessage = "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&hl=en&gl=US";
                String subject = "Hey, check out this new app!";
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, subject  + "\n\n" + shareMessage);
                sendIntent.setType("text/plain");
                Intent shareIntent = Intent.createChooser(sendIntent, "Share with:");
                N(shareIntent);
            }catch (Exception e){}
        });
        rateButton.setOnClickListener(view -> {
            try {
                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                // If passing the market: intent to N throws ActivityNotFoundException, the https
                // Play Store page is tried instead. Any other exception, including one from that
                // fallback, is caught by the outer handler and ignored.
                try {
                    N(appStoreIntent);
                } catch (ActivityNotFoundException e) {
                    N(webIntent);
                }
            } catch (Exception e) {}
        });
        moreButton.setOnClickListener(new ActionClickListener(2));
        // Both buttons are hidden right after their listeners are set, so those listeners only act
        // if something makes the buttons visible again.
        moreButton.setVisibility(View.GONE);
        rateButton.setVisibility(View.GONE);

        HomeBottom.applyTitle("#9DB610");
        adsContainer.setVisibility(View.GONE);
        // The about endpoint URL joins the base and about paths from C with fixed api_key and
        // app_id query parameters.
        String url = C.kh_base_url + C.kh_about_url+"?api_key=YOUR_API_KEY&app_id=1";
        D4.b_2 requestQueue = C2.a_2.u(activity);
        // The request goes to the queue object returned by C2.a_2.u. Two AboutResponseListener
        // instances, each built with this fragment, take the response and the error.
        ApiRequest request = new ApiRequest(url, new AboutResponseListener(this), new AboutResponseListener(this));
        requestQueue.a(request);
        return rootView;
    }
}
