/*
 * Shows exchange prices. onCreate shows a progress dialog, queues a PriceListRequest for up to 50
 * posts of category 140 through a dispatcher, and gives this activity to the response listener.
 * SherPrice builds a share text from the rate label and the sellPrices and buyPrices lists, then
 * opens a send chooser. An interstitial is loaded at creation and shown from onPause, and onStart
 * warns when there is no network.
 */
package com.beltevex.yementelphone.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorbera.yementelphone.R;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import adapters.PriceListAdapter;
import ads.AdRequestConfig;
import ads.LoadError;
import compat.CompatActivity;
import config.ApiConfig;
import helpers.AppUtils;
import helpers.NetworkState;
import interstitial.InterstitialAdUnit;
import interstitial.LoadCallback;
import network.RequestDispatcher;
import requests.PriceListErrorListener;
import requests.PriceListListener;
import requests.PriceListRequest;
import toolbox.DispatcherFactory;

public class List_PriceMony extends CompatActivity {
    public FrameLayout adContainer;
    public List_PriceMony activity;
    public PriceListAdapter adapter;
    public InterstitialAdUnit interstitialAd;
    public RecyclerView recyclerView;
    /**
     * sellPrices and buyPrices are paired by index: entry 0 feeds the dollar line and entry 1 the
     * second line of the shared text.
     */
    public ArrayList<String> sellPrices;
    public TextView rateText;
    public ArrayList<String> buyPrices;
    public String dollarLine;
    public ProgressDialog progressDialog;
    public String rialLine;
    public ArrayList items = new ArrayList();

    /**
     * Share button handler; it stops with a loading message while sellPrices is empty, otherwise
     * it reads entries 0 and 1 of both price lists.
     */
    public void SherPrice(View view) {
        String string = this.activity.getString(R.string.dolersell);
        String string2 = this.activity.getString(R.string.rialsa_sell);
        String string3 = this.activity.getString(R.string.bay);
        String str = "عبر تطبيق " + this.activity.getString(R.string.app_name) + "\nhttp://play.google.com/store/apps/details?id=" + getPackageName();
        if (this.sellPrices.size() == 0) {
            AppUtils.showMessage(this.activity.getString(R.string.loding), this);
            return;
        }
        String str2 = "اسعار الصرف :   " + this.rateText.getText().toString() + "  -  ";
        // With sellPrices ["530", "140"] and buyPrices ["528", "139"], this line is the dolersell
        // text, then 530, the bay text and "- 528"; the next line uses 140 and 139 the same way.
        this.dollarLine = string + " " + this.sellPrices.get(0) + " " + string3 + " - " + this.buyPrices.get(0);
        this.rialLine = string2 + " " + this.sellPrices.get(1) + " " + string3 + " - " + this.buyPrices.get(1);
        // Final text: the rate header, the two price lines, a blank line, then the app name and
        // its store link.
        String str3 = (str2 + "\n" + this.dollarLine + "\n" + this.rialLine) + "\n\n" + str;
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("text/plain");
        intent.putExtra("android.intent.extra.SUBJECT", "" + AppUtils.shareSubject());
        intent.putExtra("android.intent.extra.TEXT", str3);
        // createChooser makes the user pick the app for the send text each time instead of using a
        // default.
        startActivity(Intent.createChooser(intent, this.activity.getString(R.string.tx_sher1)));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getIntent().getExtras();
        setContentView(R.layout.activity_list_price_mony);
        setTitle("اسعار الصرف والعملات");
        this.adapter = new PriceListAdapter(this.activity, this.items);
        this.activity = this;
        InterstitialAdUnit.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequestConfig(new AdRequestConfig.Builder()), new LoadCallback() {
            @Override
            public void onLoadFailed(LoadError loadError) {
                List_PriceMony.this.interstitialAd = null;
            }

            @Override
            public void onLoaded(Object ad) {
                List_PriceMony.this.interstitialAd = (InterstitialAdUnit) ad;
            }
        });
        this.adContainer = (FrameLayout) findViewById(R.id.ad_PriceMony);
        this.rateText = (TextView) findViewById(R.id.textView5);
        this.recyclerView = (RecyclerView) findViewById(R.id.messagesList_mony);
        this.progressDialog = new ProgressDialog(this);
        // One column laid out vertically, so the staggered grid acts as a plain list.
        this.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        new ArrayList<>();
        this.sellPrices = new ArrayList<>();
        this.buyPrices = new ArrayList<>();
        RequestDispatcher dispatcher = DispatcherFactory.newDispatcher(this.activity);
        this.progressDialog.setTitle(this.activity.getString(R.string.loding));
        this.progressDialog.show();
        PriceListAdapter priceListAdapter = this.adapter;
        // Empties the adapter's items before the request is sent.
        if (priceListAdapter != null) {
            priceListAdapter.items.clear();
        }
        // Asks for category 140 from the first post (last_id=0), with at most 50 results.
        String url = ApiConfig.postsUrl + "?category_id=140&last_id=0&limit=50&api_key=" + "YOUR_API_KEY";
        // The success listener is built with this activity; the error listener is built with no
        // arguments.
        PriceListRequest request = new PriceListRequest(url, this.activity, new PriceListListener(this), new PriceListErrorListener());
        dispatcher.add(request);
        AppUtils.registerId("256");
        AppUtils.registerId("257");
        AppUtils.registerId("258");
        AppUtils.registerId("259");
        AppUtils.registerId("260");
        AppUtils.registerId("261");
    }

    @Override
    public final void onPause() {
        super.onPause();
        try {
            // The field is not cleared here, so each later pause hands the same unit to show
            // again; any exception from show is dropped.
            InterstitialAdUnit ad = this.interstitialAd;
            if (ad != null) {
                ad.show(this.activity);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // When connected there is nothing to do; otherwise a Snackbar with a custom duration of
        // 700 ms reports the missing connection.
        if (NetworkState.isConnected(this.activity)) {
            return;
        }
        Snackbar.make(this.recyclerView, this.activity.getString(R.string.msg_conect_net), 700).show();
    }
}
