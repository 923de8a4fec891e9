/*
 * Builds the entertainment screen from its layout, checking that both cards and the toolbar exist
 * before wiring anything. The inflated root becomes the content view, and the toolbar becomes the
 * action bar with an up button that calls onBackPressed. Each card gets an
 * EntertainmentClickHandler that differs only in the index it carries, 0 or 1. If any required
 * view is absent, onCreate throws instead of showing a partial screen.
 */
package com.pelvavo.khadamatal.activities.ActShow.Entertainment;


import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lorbera.yementelphone.utils.AppController;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import databinding.EntertainmentBinding;
import databinding.ToolbarBinding;

import base.BaseActivity;
import com.pelvavo.khadamatal.R;

// Entry screen of the entertainment section with two media cards
public class EntertainmentActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    public EntertainmentBinding binding;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with no parent and is not attached, so setContentView below is
        // what puts it on screen.
        View rootView = getLayoutInflater().inflate(R.layout.activity_entertainment, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.ent_card_tv;
        MaterialCardView startCard = rootView.findViewById(R.id.ent_card_tv);
        if (startCard != null) {
            // missingId moves forward just before each lookup, so when a check fails the exception
            // names the view that was not found; for example, a missing radio card reports
            // ent_card_radio.
            missingId = R.id.ent_card_radio;
            MaterialCardView endCard = rootView.findViewById(R.id.ent_card_radio);
            if (endCard != null) {
                missingId = R.id.include_toolbar;
                View toolbarView = rootView.findViewById(R.id.include_toolbar);
                if (toolbarView != null) {
                    MaterialToolbar toolbar = (MaterialToolbar) toolbarView;
                    // The toolbar view fills both view slots of ToolbarBinding, so
                    // binding.toolbarBinding.toolbar below is this same toolbar.
                    ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar, 14, toolbar);
                    LinearLayout rootLayout;
                    // The root view must be a LinearLayout for this cast to succeed.
                    binding = new EntertainmentBinding(rootLayout = (LinearLayout) rootView, startCard, endCard,
                            toolbarBinding);
                    setContentView(rootLayout);

                    ToolbarBinding titleBinding = (ToolbarBinding) binding.toolbarBinding;
                    String title = getString(R.string.entertainment_title);
                    ((MaterialToolbar) titleBinding.toolbar).setTitle(title);
                    setSupportActionBar((MaterialToolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar);
                    // getSupportActionBar() can return null, and the up-button setup is skipped in that case.
                    if (getSupportActionBar() != null) {
                        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                        getSupportActionBar().setDisplayShowHomeEnabled(true);
                    }
                    ((MaterialToolbar) ((ToolbarBinding) binding.toolbarBinding).toolbar)
                            .setNavigationOnClickListener(v -> onBackPressed());

                    ((MaterialCardView) binding.cardFirst).setOnClickListener(new EntertainmentClickHandler(this, 0));
                    ((MaterialCardView) binding.cardSecond).setOnClickListener(new EntertainmentClickHandler(this, 1));

                    // Logged only after every view has been found and wired.
                    AppController.getInstance().logEvent("entertainment_media_opened");
                    return;
                }
            }
        }
        // Only reached when a lookup returned null; the resource name of missingId goes into the
        // message.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
