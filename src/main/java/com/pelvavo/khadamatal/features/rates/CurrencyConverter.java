/*
 * Converts an amount typed by the user between one foreign currency, whose name and buy/sell rates
 * arrive in the launching Intent, and a local currency chosen from the selected country's
 * settings. onCreate resolves the local currency, reads the rates, binds the views and attaches
 * the text watcher and click listeners. convertInput parses the typed amount and passes either the
 * rates or their reciprocals to updateResults, depending on isSwapped. toggleSwap flips that flag,
 * swaps flags and labels, and recomputes. resetCurrencyView restores the unswapped layout and the
 * unit shown after each result.
 */
package com.pelvavo.khadamatal.features.rates;

import settings.CountrySettings;

import helpers.AppUtils;

import androidx.appcompat.app.ActionBar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActShow.Networks.AmountTextWatcher;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import listeners.ViewClickListener;

public class CurrencyConverter extends AppCompatActivity {
    /**
     * Static, so every instance shares it; onDestroy clears it only while it still points at that
     * instance's own action bar.
     */
    public static ActionBar toolbar;
    public TextView currencyNameLabel, baseNameLabel, currencyNameLabelAlt;
    public TextView buyResultText, sellResultText, hiddenLabelOne, hiddenLabelTwo;
    public Button leftButton, rightButton;
    public ImageView currencyFlag, swapIcon, baseFlag;
    public EditText amountInput;

    public Double buyRate, sellRate;
    public String currencyName;
    public int currencyFlagRes;

    /**
     * False means the foreign currency is the source and amounts are multiplied by the rates; true
     * means the local currency is the source and the reciprocals are used.
     */
    public Boolean isSwapped = false;
    /**
     * Appended after every formatted result: the local currency name when unswapped, the foreign
     * name when swapped.
     */
    public String displayedUnit = "";
    /**
     * These defaults hold only until onCreate assigns the local currency from the country's base
     * currency code.
     */
    public String localCurrencyName = "ريال يمني";
    public int localFlagRes = R.drawable.ic_flag_yem;

    @Override
    public final void attachBaseContext(Context base) {
        Context localizedContext = AppUtils.wrapContext(base);
        super.attachBaseContext(localizedContext);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_currency_converter);

        AppUtils.styleWindow(getWindow());
        AppUtils.setupActivity(this);

        CountrySettings countryHelper = CountrySettings.getInstance(this);
        // A null code falls back to the settings' default country code before that code is used as
        // the config lookup key.
        String countryCode = CountrySettings.getInstance(this).getSelectedCountry(this).code;
        if (countryCode == null) {
            countryCode = (String) countryHelper.defaultCountryCode;
        }
        JSONObject countryInfo = (JSONObject) ((HashMap) countryHelper.countryConfigs).get(countryCode);

        // A missing config or a missing "baseCurrencyCode" key both yield an empty code, which the
        // next block fills in.
        String baseCurrencyCode = (countryInfo != null) ? countryInfo.optString("baseCurrencyCode", "") : "";

        // Fallback by country: SA gives SAR, EG gives EGP, and every other code, null included,
        // gives YER.
        if (baseCurrencyCode.isEmpty()) {
            if ("SA".equals(countryCode)) baseCurrencyCode = "SAR";
            else if ("EG".equals(countryCode)) baseCurrencyCode = "EGP";
            else baseCurrencyCode = "YER";
        }

        // Only EGP and SAR have their own name and flag; any other code takes the default branch,
        // which sets the same values as the field initializers.
        switch (baseCurrencyCode) {
            case "EGP":
                localCurrencyName = "جنيه مصري";
                localFlagRes = R.drawable.ic_flag_eg;
                break;
            case "SAR":
                localCurrencyName = "ريال سعودي";
                localFlagRes = R.drawable.ic_flag_sa;
                break;
            default:
                localCurrencyName = "ريال يمني";
                localFlagRes = R.drawable.ic_flag_yem;
                break;
        }

        AppUtils.enableHomeButton(this, true);
        toolbar = getSupportActionBar();
        AppUtils.styleActionBar(this, toolbar);
        toolbar.setTitle(getString(R.string.curr_converter_name));

        // استقبال البيانات
        Intent receivedIntent = getIntent();

        currencyNameLabel = findViewById(R.id.currency_name);
        baseNameLabel = findViewById(R.id.base_name);
        currencyNameLabelAlt = findViewById(R.id.right_currency_name);

        sellResultText = findViewById(R.id.result_sell);
        hiddenLabelOne = findViewById(R.id.text_sell);

        buyResultText = findViewById(R.id.result_buy);
        hiddenLabelTwo = findViewById(R.id.text_buy);

        // The null checks let a layout without these labels still load.
        if (hiddenLabelOne != null) hiddenLabelOne.setVisibility(View.GONE);
        if (hiddenLabelTwo != null) hiddenLabelTwo.setVisibility(View.GONE);

        leftButton = findViewById(R.id.btn_transfer_to_right);
        rightButton = findViewById(R.id.btn_transfer_to_left);

        amountInput = findViewById(R.id.edit_amount_input);

        MaterialCardView copyBuyRateDivider = findViewById(R.id.copyBuyRate);
        MaterialCardView copySellRateDivider = findViewById(R.id.copySellRate);
        MaterialCardView copyLeftInputDivider = findViewById(R.id.copyLeftInput);
        MaterialCardView copyRightInputDivider = findViewById(R.id.copyRightInput);

        currencyFlag = findViewById(R.id.currency_image);
        swapIcon = findViewById(R.id.swap_button);
        baseFlag = findViewById(R.id.base_image);

        // The caller must supply "buy" and "sell" as numeric strings; a missing or non-numeric
        // extra makes the parse throw and onCreate fails.
        buyRate = Double.valueOf(receivedIntent.getStringExtra("buy"));
        sellRate = Double.valueOf(receivedIntent.getStringExtra("sell"));

        // جلب اسم العملة
        currencyName = receivedIntent.getStringExtra("currency_name");

        // تعيين العلم حسب الاسم
        switch (currencyName) {
            // Matching is exact on the full currency name, and a null "currency_name" extra throws
            // when the switch runs.
            case "دولار امريكي":
                currencyFlagRes = R.drawable.ic_flag_usa;
                break;
            case "ريال سعودي":
                currencyFlagRes = R.drawable.ic_flag_sa;
                break;
            case "دينار اردني":
                currencyFlagRes = R.drawable.ic_flag_jor;
                break;
            case "ريال عماني":
                currencyFlagRes = R.drawable.ic_flag_oman;
                break;
            case "يورو":
                currencyFlagRes = R.drawable.ic_flag_euro;
                break;
            case "جنيه مصري":
                currencyFlagRes = R.drawable.ic_flag_eg;
                break;
            case "درهم اماراتي":
                currencyFlagRes = R.drawable.ic_flag_are;
                break;
            default:
                // إذا لم تطابق، يبقى العلم فارغاً
                currencyFlagRes = 0;
                break;
        }
        // Runs only after the local currency and the foreign flag are resolved, because it copies
        // both onto the views.
        resetCurrencyView();

        amountInput.addTextChangedListener(new AmountTextWatcher(this, 4));

        swapIcon.setOnClickListener(new ViewClickListener(this, 0));
        leftButton.setOnClickListener(new ViewClickListener(this, 1));
        rightButton.setOnClickListener(new ViewClickListener(this, 2));

        // The results show a placeholder until a non-empty amount is converted.
        sellResultText.setText("—");
        buyResultText.setText("—");
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // دالة مساعدة لإعادة العرض للأصل (أجنبي -> محلي)
    public final void resetCurrencyView() {
        // تعيين العلم الأجنبي مع الاسم الأجنبي
        if (currencyFlagRes != 0) {
            // With a flag of 0, the foreign image keeps whatever it already shows.
            currencyFlag.setImageResource(currencyFlagRes);
        }
        currencyNameLabel.setText(currencyName);
        currencyNameLabelAlt.setText(currencyName);
        // تعيين العلم المحلي
        baseFlag.setImageResource(localFlagRes);
        baseNameLabel.setText(localCurrencyName);
        // In the unswapped layout results are in the local currency, so the unit follows the local
        // name.
        displayedUnit = localCurrencyName;
    }

    /**
     * Results are the amount times each rate. For example, with amount 100, buy 530 and sell 535,
     * the buy result is "53000.00" and the sell result is "53500.00", each followed by
     * displayedUnit. Locale.US keeps the decimal point a period whatever the device locale.
     */
    public final void updateResults(double amount, double buy, double sell) {
        sellResultText.setText(String.format(Locale.US, "%.2f", sell * amount) + " " + displayedUnit);
        buyResultText.setText(String.format(Locale.US, "%.2f", buy * amount) + " " + displayedUnit);
    }

    /**
     * Each call inverts the flag, so two calls return to the original layout; with the flag false,
     * resetCurrencyView does the restoring.
     */
    public final void toggleSwap() {
        isSwapped = !isSwapped;

        if (isSwapped) {
            currencyFlag.setImageResource(localFlagRes);
            baseFlag.setImageResource(currencyFlagRes);

            baseNameLabel.setText(currencyName);
            currencyNameLabel.setText(localCurrencyName);
            currencyNameLabelAlt.setText(localCurrencyName);

            // Once swapped, results are expressed in the foreign currency.
            displayedUnit = currencyName;
        } else {
            resetCurrencyView();
        }

        // Recomputes right away so the results match the new direction without new input.
        convertInput();
    }

    public final void convertInput() {
        String input = amountInput.getText().toString();

        // An empty field leaves the previous results on screen; unparseable text sets an error on
        // the field and also leaves them unchanged.
        if (!input.isEmpty()) {
            try {
                double amount = Double.parseDouble(input);
                if (!isSwapped) {
                    updateResults(amount, buyRate, sellRate);
                } else {
                    // Swapped mode divides by the rates. For example, 53000 with buy 530 gives
                    // 53000 × (1/530) = "100.00" in the foreign unit.
                    updateResults(amount, 1 / buyRate, 1 / sellRate);
                }
            } catch (NumberFormatException e) {
                amountInput.setError(getString(R.string.error_invalid_number));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Another instance may have replaced the static reference meanwhile; the comparison keeps
        // this instance from clearing the other's value.
        if (toolbar == getSupportActionBar()) {
            toolbar = null;
        }
        super.onDestroy();
    }
}
