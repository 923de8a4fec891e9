/*
 * Shows a conversion screen for one currency against the Yemeni rial. onCreate reads the buy rate,
 * the sell rate and the currency name from the launching Intent. It picks a flag drawable by
 * matching the name against a fixed set of names, fills the header through showCurrencyInfo, and
 * attaches a text watcher and two click listeners that each receive this activity. convert parses
 * the typed amount and passes it to showConversion with either the rates or their reciprocals,
 * depending on inverted. showConversion then writes numeric and worded results to four text views.
 */
package com.lorbera.yementelphone.Rates;

import D5.g0_2;

import E5.I_2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.session.a_2;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.lorbera.yementelphone.R;
import com.bumptech.glide.d_2;
import com.startapp.sdk.ads.banner.Banner;

import listeners.AmountTextWatcher;

import listeners.ToggleClickListener;

import j.h_2;

import java.util.Locale;

public class CurrencyConverter extends h_2 {
    public static d_2 ab;
    public CurrencyConverter activity;
    public Button buyButton;
    public TextView buyAmountText;
    public TextView buyAmountWords;
    public EditText amountInput;
    /**
     * Parsed once in onCreate from the Intent's buy extra; convert reads it again on every run.
     */
    public Double buyRate;
    /**
     * Suffix appended to every result line. It is set by showCurrencyInfo, so it stays empty until
     * onCreate has called that method.
     */
    public String currencyLabel = "";
    public TextView sellAmountText;
    public TextView sellAmountWords;
    public Button sellButton;
    public Double sellRate;
    /**
     * When true, convert passes 1 divided by each rate instead of the rate itself; for example, a
     * buy rate of 500 becomes 0.002. Starts false.
     */
    public Boolean inverted = false;

    public ImageView flagImage, yemeniFlagImage;
    public int flagResId;
    public String currencyName;
    public TextView nameText, yemeniRialText, nameTextSecondary;

    @Override
    public final void onCreate (Bundle b) {
        super.onCreate (b);
        activity = CurrencyConverter.this;
        setContentView (R.layout.activity_current_converter);

        Toolbar toolbar = findViewById (R.id.toolbar);
        t (toolbar);
        ab = k ();
        ab.H (true);
        ab.K ();
        a_2.V (this, ab);
        ab.N ("محول العملات");

        Intent intent = getIntent ();

        nameText = findViewById (R.id.currencyName);
        yemeniRialText = findViewById (R.id.yemeniRialText);
        nameTextSecondary = findViewById (R.id.currencyNameSecondary);
        buyAmountText = findViewById (R.id.buyAmount);
        buyAmountWords = findViewById (R.id.buyText);
        sellAmountText = findViewById (R.id.sellAmount);
        sellAmountWords = findViewById (R.id.sellText);
        buyButton = findViewById (R.id.buyConvert);
        sellButton = findViewById (R.id.sellConvert);
        amountInput = findViewById (R.id.amountInput);

        CardView cvName = findViewById (R.id.cv_name);
        CardView cvCurrency = findViewById (R.id.cv_currency);
        CardView cvYemeniRial = findViewById (R.id.cv_yemeniRial);
        CardView cvEquivalent = findViewById (R.id.cv_equivalent);

        flagImage = findViewById (R.id.currencyFlag);
        ImageView imgCurrency = findViewById (R.id.imgCurrency);
        yemeniFlagImage = findViewById (R.id.yemeniFlag);

        // Double.valueOf throws NullPointerException if an extra is missing and
        // NumberFormatException if it is not numeric. The launching screen must therefore supply
        // both rates as numeric strings.
        buyRate = Double.valueOf (intent.getStringExtra ("buy"));
        sellRate = Double.valueOf (intent.getStringExtra ("sell"));
        currencyName = intent.getStringExtra ("currency_name");

        int resId = 0;
        // Switching on a String throws NullPointerException when currency_name is absent. A name
        // outside these cases leaves resId at 0, which showCurrencyInfo treats as having no flag.
        switch (currencyName) {
            case "يورو":
                resId = R.drawable.ic_eu;
                break;
            case "ريال سعودي":
                resId = R.drawable.ic_sr;
                break;
            case "ريال عماني":
                resId = R.drawable.ic_omr;
                break;
            case "دولار امريكي":
                resId = R.drawable.ic_us;
                break;
            case "جنيه مصري":
                resId = R.drawable.ic_eg;
                break;
            case "درهم اماراتي":
                resId = R.drawable.ic_ar;
                break;
            case "دينار اردني":
                resId = R.drawable.ic_jo;
                break;
        }

        flagResId = resId;

        showCurrencyInfo ();

        LinearLayout adContainer = findViewById (R.id.container_ads);
        Banner startAppBanner = new Banner (activity);
        adContainer.addView (startAppBanner);

        amountInput.addTextChangedListener (new AmountTextWatcher (this, 0));
        buyButton.setOnClickListener (new ToggleClickListener (this, 0));
        sellButton.setOnClickListener (new ToggleClickListener (this, 1));
    }

    @Override
    public final boolean onOptionsItemSelected (MenuItem item) {
        if (item.getItemId () == android.R.id.home) {
            finish ();
            return true;
        }
        return super.onOptionsItemSelected (item);
    }

    public final void showCurrencyInfo () {
        // With flagResId 0, the flag and both name views keep their layout defaults; the rial side
        // below is filled either way.
        if (flagResId != 0) {
            flagImage.setImageResource (flagResId);
            nameText.setText (currencyName);
            nameTextSecondary.setText (currencyName);
        }

        yemeniFlagImage.setImageResource (R.drawable.ic_yem);
        yemeniRialText.setText ("ريال يمني");
        currencyLabel = "ريال يمني";
    }

    public final void showConversion (double amount, double buy, double sell) {
        // The buy line multiplies by the sell rate and the sell line by the buy rate. For example,
        // amount 100 with buy 530 and sell 535 shows 53500.00 on the buy line and 53000.00 on the
        // sell line.
        double buyResult = amount * sell;
        double sellResult = amount * buy;

        // Locale.US keeps a dot as the decimal separator whatever the device locale is, and %.2f
        // always prints two fractional digits.
        buyAmountText.setText (String.format (Locale.US, "%.2f", buyResult) + " " + currencyLabel);
        // The long cast truncates toward zero before the worded form is built, so 53500.75 is
        // worded from 53500.
        buyAmountWords.setText (new g0_2 (I_2.f (new Locale ("ar")), 1).b ((long) buyResult) + " " + currencyLabel);
        sellAmountText.setText (String.format (Locale.US, "%.2f", sellResult) + " " + currencyLabel);
        sellAmountWords.setText (new g0_2 (I_2.f (new Locale ("ar")), 1).b ((long) sellResult) + " " + currencyLabel);
    }

    public final void convert () {
        String inputStr = amountInput.getText ().toString ();

        // An empty field returns without touching the results, so the previous values stay on
        // screen. Only non-empty text that fails to parse sets the field error.
        if (!inputStr.isEmpty ()) {
            try {
                double inputAmount = Double.parseDouble (inputStr);
                if (!inverted) {
                    showConversion (inputAmount, buyRate, sellRate);
                } else {
                    // The division is in double arithmetic, so a zero rate yields Infinity rather
                    // than throwing.
                    showConversion (inputAmount, 1 / buyRate, 1 / sellRate);
                }
            } catch (NumberFormatException e) {
                amountInput.setError ("الرجاء إدخال رقم صحيح");
            }
        }
    }
}
