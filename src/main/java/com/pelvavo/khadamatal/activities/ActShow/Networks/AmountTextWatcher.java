/*
 * A single TextWatcher shared by several screens, where the type number passed at construction
 * picks the action taken after each edit. Types 1 and 2 toggle a search screen's clear button, 3
 * filters a list, and 4 converts an amount.
 */
package com.pelvavo.khadamatal.activities.ActShow.Networks;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchContentOnline;
import com.pelvavo.khadamatal.activities.ActShow.ActivitySearchMain;
import com.pelvavo.khadamatal.activities.ActShow.MiniTools.Numbers_interest;
import com.pelvavo.khadamatal.features.rates.CurrencyConverter;

/**
 * Text watchers of the input fields: 1 and 2 the search screens' clear button, 3 the filter of
 * Numbers_interest's list, 4 the converter's conversion of the amount.
 */
public final class AmountTextWatcher implements TextWatcher {

    public final Activity activity;
    public final int type;

    public AmountTextWatcher(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Computed for every type, although only types 1 and 2 use it: visible while the field has
        // text, gone when it is empty.
        int visibility = s.length() > 0 ? View.VISIBLE : View.GONE;
        switch (type) {
            case 1:
                // Each case casts to a specific screen class, so the type must match the activity
                // passed in or a ClassCastException follows.
                ActivitySearchContentOnline online = (ActivitySearchContentOnline) activity;
                if (online.clearButton != null) online.clearButton.setVisibility(visibility);
                break;
            case 2:
                ActivitySearchMain local = (ActivitySearchMain) activity;
                if (local.clearButton != null) local.clearButton.setVisibility(visibility);
                break;
            case 3:
                Numbers_interest numbers = (Numbers_interest) activity;
                // Filter runs its filtering asynchronously, and the null check skips edits made
                // before the adapter exists.
                if (numbers.adapter != null) numbers.adapter.getFilter().filter(s);
                break;
            case 4:
                ((CurrencyConverter) activity).convertInput();
                break;
            default:
                break;
        }
    }
}
