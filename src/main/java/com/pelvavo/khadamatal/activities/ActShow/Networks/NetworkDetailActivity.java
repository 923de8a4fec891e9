/*
 * Shows the details of one internet network whose id arrives in the launching intent. onCreate
 * looks up every view, wraps them in a binding, sets up the toolbar and retry buttons, then shows
 * progress and calls loadDetail. loadDetail either shows the no-connection state at once or queues
 * a Volley GET whose success and error callbacks both go to a DetailResponseListener that holds
 * the activity weakly. A usable response goes to bindDetail, which fills the header and hands each
 * list to a helper that shows or hides its section; any other outcome ends in the empty or
 * no-connection state.
 */
package com.pelvavo.khadamatal.activities.ActShow.Networks;

import helpers.ApiConfig;
import helpers.AppUtils;

import androidx.core.content.ContextCompat;


import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.models.InternetNetworkDetail;
import com.pelvavo.khadamatal.models.InternetNetworkDetailResponse;
import com.pelvavo.khadamatal.utils.ApiHelper;
import com.lorbera.yementelphone.utils.AppController;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.lang.ref.WeakReference;
import java.util.List;

import databinding.ToolbarBinding;
import base.BaseActivity;
import v2.ActivityNetworkDetailBinding;
import v2.IncludeProgressBinding;
import includes.IncludeStatusBinding;

/**
 * Activity that holds the requested network's id and name and the view binding;
 * DetailResponseListener reads the binding field directly to reveal the content after a successful
 * load.
 */
public class NetworkDetailActivity extends BaseActivity {

    /**
     * Assigned once in onCreate before any other method runs; every show, hide and bind method
     * reaches its views through it, so none of them may be called before onCreate has set it.
     */
    public ActivityNetworkDetailBinding binding;

    /**
     * Taken from the "network_id" extra; values below 1 close the activity before any request, so
     * loadDetail only ever sends ids of 1 or more.
     */
    public int networkId;
    /**
     * Starts as the "network_name" extra, which may be null; bindDetail replaces it with the
     * server's name whenever that name is non-empty.
     */
    public String networkName;

    /**
     * Default used when the intent carries no "network_id" extra; because it is below 1, onCreate
     * finishes the activity when it is used.
     */
    public static final int NO_NETWORK_ID = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated with no parent, so the layout root keeps no parent-supplied layout params; the
        // root must be a LinearLayout for the cast further down to succeed.
        View rootView = getLayoutInflater().inflate(R.layout.activity_network_detail, null, false);

        // Each required view is fetched through requireChildView, so a layout that drops or
        // renames one of these ids fails here with the missing resource name instead of failing
        // later at first use.
        MaterialButton subscriptionButton = (MaterialButton) requireChildView(rootView, R.id.network_subscription_button);
        LinearLayout contactsList = (LinearLayout) requireChildView(rootView, R.id.network_contacts_list);
        LinearLayout offersList = (LinearLayout) requireChildView(rootView, R.id.network_offers_list);
        LinearLayout plansList = (LinearLayout) requireChildView(rootView, R.id.network_plans_list);
        LinearLayout salesPointsList = (LinearLayout) requireChildView(rootView, R.id.network_sales_points_list);
        ImageView logo = (ImageView) requireChildView(rootView, R.id.network_logo);
        // The empty-state and no-connection includes share one binding type but are wrapped by
        // different factory methods.
        IncludeStatusBinding emptyState =
                IncludeStatusBinding.bindEmptyState(requireChildView(rootView, R.id.include_empty_state));
        IncludeProgressBinding progress =
                IncludeProgressBinding.bind(requireChildView(rootView, R.id.include_progress));
        IncludeStatusBinding noConnection =
                IncludeStatusBinding.bindNoConnection(requireChildView(rootView, R.id.include_no_connection));
        NestedScrollView content = (NestedScrollView) requireChildView(rootView, R.id.network_content_scroll);
        LinearLayout aboutSection = (LinearLayout) requireChildView(rootView, R.id.network_about_section);
        LinearLayout areasSection = (LinearLayout) requireChildView(rootView, R.id.network_areas_section);
        LinearLayout contactsSection = (LinearLayout) requireChildView(rootView, R.id.network_contacts_section);
        LinearLayout howToSection = (LinearLayout) requireChildView(rootView, R.id.network_how_to_section);
        LinearLayout importantSection = (LinearLayout) requireChildView(rootView, R.id.network_important_section);
        LinearLayout offersSection = (LinearLayout) requireChildView(rootView, R.id.network_offers_section);
        LinearLayout plansSection = (LinearLayout) requireChildView(rootView, R.id.network_plans_section);
        LinearLayout salesPointsSection = (LinearLayout) requireChildView(rootView, R.id.network_sales_points_section);
        LinearLayout wifiSection = (LinearLayout) requireChildView(rootView, R.id.network_wifi_section);
        MaterialToolbar toolbarView = (MaterialToolbar) requireChildView(rootView, R.id.include_toolbar);
        ToolbarBinding toolbar = new ToolbarBinding(toolbarView, 14, toolbarView);
        TextView aboutText = (TextView) requireChildView(rootView, R.id.network_about_text);
        TextView areasText = (TextView) requireChildView(rootView, R.id.network_areas_text);
        TextView cityText = (TextView) requireChildView(rootView, R.id.network_city_text);
        TextView howToText = (TextView) requireChildView(rootView, R.id.network_how_to_text);
        TextView importantText = (TextView) requireChildView(rootView, R.id.network_important_text);
        TextView networkNameText = (TextView) requireChildView(rootView, R.id.network_name_text);
        TextView statusText = (TextView) requireChildView(rootView, R.id.network_status_text);
        TextView summaryText = (TextView) requireChildView(rootView, R.id.network_summary_text);
        TextView wifiText = (TextView) requireChildView(rootView, R.id.network_wifi_text);

        // This cast holds only while the layout's root element is a LinearLayout; any other root
        // type throws a ClassCastException here.
        LinearLayout root = (LinearLayout) rootView;

        binding = new ActivityNetworkDetailBinding(
                root,
                subscriptionButton,
                contactsList,
                offersList,
                plansList,
                salesPointsList,
                logo,
                emptyState,
                progress,
                noConnection,
                content,
                aboutSection,
                areasSection,
                contactsSection,
                howToSection,
                importantSection,
                offersSection,
                plansSection,
                salesPointsSection,
                wifiSection,
                toolbar,
                aboutText,
                areasText,
                cityText,
                howToText,
                importantText,
                networkNameText,
                statusText,
                summaryText,
                wifiText
        );
        // The content view is set before the id check and before setSupportActionBar, because the
        // toolbar handed to the action bar lives inside this layout.
        setContentView(root);

        networkId = getIntent().getIntExtra("network_id", NO_NETWORK_ID);
        networkName = getIntent().getStringExtra("network_name");

        // Zero or negative ids, including the missing-extra default, end the activity with no
        // request and no logged event; the return skips all setup below.
        if (networkId < 1) {
            finish();
            return;
        }

        // Example: with no name extra or an empty one, the generic details title resource is used;
        // with a name such as "X", the toolbar shows "X" until bindDetail may replace it.
        String toolbarTitle = TextUtils.isEmpty(networkName)
                ? getString(R.string.internet_network_details_title)
                : networkName;

        ((MaterialToolbar) binding.toolbar.toolbar).setTitle(toolbarTitle);
        setSupportActionBar((MaterialToolbar) binding.toolbar.toolbar);

        // getSupportActionBar may return null, so the up-arrow flags are set only when an action
        // bar exists; the navigation listener below finishes the activity in either case.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        ((MaterialToolbar) binding.toolbar.toolbar).setNavigationOnClickListener(v -> finish());

        // The retry views are found with plain findViewById, so a layout without them leaves retry
        // unavailable instead of crashing. Retry calls loadDetail directly without showProgress,
        // so the current state view stays visible until a reply arrives.
        View emptyRetryButton =
                binding.emptyState.root.findViewById(R.id.tv_emptyStateRetry);

        if (emptyRetryButton != null) {
            emptyRetryButton.setOnClickListener(v -> loadDetail());
        }

        View noConnectionRetryButton =
                binding.noConnection.root.findViewById(R.id.tv_statusRetry);

        if (noConnectionRetryButton != null) {
            noConnectionRetryButton.setOnClickListener(v -> loadDetail());
        }

        // Logged only after the id has passed validation, so launches that finish early are not
        // counted.
        AppController.getInstance().logEvent("internet_network_detail_opened");

        // Progress is shown before the request so content and the other state views are hidden
        // while waiting; loadDetail may replace it right away with the no-connection state.
        showProgress();
        loadDetail();
    }

    // Looks up a required child view and fails with the view's resource name when it is missing.
    private static View requireChildView(View parent, int id) {
        View child = parent.findViewById(id);

        if (child == null) {
            // getResourceName itself throws if the id is not a known resource, in which case that
            // exception surfaces instead of the message built here.
            String resourceName = parent.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        return child;
    }

    /**
     * Like the other show methods, this starts from hideStates so that exactly one of progress,
     * empty or no-connection is visible and the content is hidden.
     */
    public final void showProgress() {
        binding.content.setVisibility(View.GONE);
        hideStates();
        ((LinearLayout) binding.progress.root).setVisibility(View.VISIBLE);
    }

    public final void showEmptyState() {
        binding.content.setVisibility(View.GONE);
        hideStates();
        binding.emptyState.root.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the no-internet title and message on every call, whether it comes from the offline
     * check in loadDetail or from a Volley error, so both paths show the same text; a missing
     * title or message view is simply skipped.
     */
    public final void showNoConnection() {
        binding.content.setVisibility(View.GONE);
        hideStates();

        TextView noConnectionTitle =
                binding.noConnection.root.findViewById(R.id.tv_statusTitle);

        TextView noConnectionMessage =
                binding.noConnection.root.findViewById(R.id.tv_statusMessage);

        if (noConnectionTitle != null) {
            noConnectionTitle.setText(R.string.no_internet_title);
        }

        if (noConnectionMessage != null) {
            noConnectionMessage.setText(R.string.no_internet_message);
        }

        binding.noConnection.root.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the content view untouched; callers decide whether content is shown, as onResponse
     * does after binding the data.
     */
    public final void hideStates() {
        ((LinearLayout) binding.progress.root).setVisibility(View.GONE);
        binding.emptyState.root.setVisibility(View.GONE);
        binding.noConnection.root.setVisibility(View.GONE);
    }

    /**
     * Checks connectivity first so an offline device gets the no-connection state with no request
     * queued. The URL is NETWORK_DETAIL_URL plus fixed query parameters and the id; for id 7 it
     * ends with "&network_id=7".
     */
    public final void loadDetail() {
        if (!AppUtils.isNetworkAvailable(this)) {
            showNoConnection();
            return;
        }

        String url = ApiConfig.NETWORK_DETAIL_URL
                + "?api_key=YOUR_API_KEY&app_id=1"
                + "&network_id=" + networkId;

        // Two listener objects are created, one used for success and one for errors; each holds
        // only a weak reference to this activity, so a pending request does not keep a closed
        // screen reachable.
        StringRequest request = new StringRequest(
                Request.Method.GET,
                url,
                new DetailResponseListener(this),
                new DetailResponseListener(this)
        );

        // Each retry queues a new request on the shared application queue, and every successful
        // reply rebinds the whole screen from its own data.
        AppController.getInstance().addToRequestQueue(request);
    }

    /**
     * Fills the screen from one detail object, which must be non-null. Each optional field either
     * shows its view or hides it, so a second call with new data leaves no section from the
     * earlier data visible. The list helpers rebuild or rewrite their sections from scratch.
     */
    public final void bindDetail(InternetNetworkDetail detail) {
        // An empty server name keeps the title from the intent instead of blanking the toolbar,
        // while the name text below is set to "" when the name is null.
        if (!TextUtils.isEmpty(detail.network_name)) {
            networkName = detail.network_name;
            ((MaterialToolbar) binding.toolbar.toolbar).setTitle(networkName);
        }

        binding.networkNameText.setText(
                detail.network_name == null ? "" : detail.network_name
        );

        binding.statusText.setText(
                detail.status_label == null ? "" : detail.status_label
        );

        // Only a status of exactly 1 gets the open colour and background; every other value,
        // including 0 and unknown codes, is styled as closed.
        if (detail.network_status == 1) {
            binding.statusText.setTextColor(
                    ContextCompat.getColor(this, R.color.statusOpenText)
            );

            binding.statusText.setBackgroundResource(
                    R.drawable.bg_status_open
            );
        } else {
            binding.statusText.setTextColor(
                    ContextCompat.getColor(this, R.color.statusClosedText)
            );

            binding.statusText.setBackgroundResource(
                    R.drawable.bg_status_closed
            );
        }

        // The city line is hidden rather than left blank when the server sends no city, so it
        // takes no space in the header.
        if (!TextUtils.isEmpty(detail.city)) {
            binding.cityText.setVisibility(View.VISIBLE);
            binding.cityText.setText(detail.city);
        } else {
            binding.cityText.setVisibility(View.GONE);
        }

        // The logo is requested even for a null or empty path; what resolveUrl and loadImage do
        // with such input decides what appears.
        AppUtils.loadImage(
                this,
                binding.logo,
                AppUtils.resolveUrl(detail.network_logo)
        );

        if (!TextUtils.isEmpty(detail.network_summary)) {
            binding.summaryText.setVisibility(View.VISIBLE);
            binding.summaryText.setText(detail.network_summary);
        } else {
            binding.summaryText.setVisibility(View.GONE);
        }

        // The URL is trimmed once and captured by the click listener, so a value with surrounding
        // spaces opens without them; the button is shown whenever the raw value is non-empty.
        if (!TextUtils.isEmpty(detail.subscription_url)) {
            binding.subscriptionButton.setVisibility(View.VISIBLE);
            String url = detail.subscription_url.trim();

            binding.subscriptionButton.setOnClickListener(v ->
                    AppUtils.openUrl(
                            NetworkDetailActivity.this,
                            url
                    )
            );
        } else {
            binding.subscriptionButton.setVisibility(View.GONE);
        }

        // About, how-to and important notes share one rule in setTextOrHide: the section is shown
        // with trimmed text when non-empty and hidden otherwise.
        setTextOrHide(
                binding.aboutSection,
                binding.aboutText,
                detail.about_text
        );

        setTextOrHide(
                binding.howToSection,
                binding.howToText,
                detail.how_to_text
        );

        setTextOrHide(
                binding.importantSection,
                binding.importantText,
                detail.important_text
        );

        bindContacts(detail.contacts);

        bindAreas(detail.areas);

        // Plans and offers use the same item layout and binder, each with its own section and
        // container.
        bindPlans(
                binding.plansSection,
                binding.plansList,
                detail.plans
        );

        bindPlans(
                binding.offersSection,
                binding.offersList,
                detail.offers
        );

        // Sales points and contacts both end in bindContactButtons, so call and message buttons
        // behave the same in both lists.
        bindSalesPoints(detail.sales_points);

        bindWifiIdentifiers(detail.wifi_identifiers);
    }

    /**
     * Tests emptiness on the raw text but displays the trimmed text, so whitespace-only input
     * leaves the section visible with empty text.
     */
    public static void setTextOrHide(
            LinearLayout section,
            TextView textView,
            String text
    ) {
        if (!TextUtils.isEmpty(text)) {
            section.setVisibility(View.VISIBLE);
            textView.setText(text.trim());
        } else {
            section.setVisibility(View.GONE);
        }
    }

    /**
     * Clears old cards first so a rebind after retry does not duplicate them, then inflates one
     * card per contact; a null or empty list hides the whole section after the clear.
     */
    private void bindContacts(List<InternetNetworkDetail.NetworkContact> contacts) {
        binding.contactsList.removeAllViews();

        if (contacts == null || contacts.isEmpty()) {
            binding.contactsSection.setVisibility(View.GONE);
            return;
        }

        binding.contactsSection.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < contacts.size(); i++) {
            InternetNetworkDetail.NetworkContact contact = contacts.get(i);

            // Inflated against the list with attachToRoot false so the list's layout params apply,
            // then added explicitly below; the item root must be a MaterialCardView for the cast.
            View itemView = inflater.inflate(
                    R.layout.item_network_contact,
                    binding.contactsList,
                    false
            );

            MaterialButton callButton = (MaterialButton) requireChildView(itemView, R.id.btn_call);
            MaterialButton whatsappButton = (MaterialButton) requireChildView(itemView, R.id.btn_whatsapp);
            TextView labelText = (TextView) requireChildView(itemView, R.id.tv_contactLabel);
            MaterialCardView card = (MaterialCardView) itemView;

            // A null or empty label falls back to the default contact string.
            labelText.setText(
                    TextUtils.isEmpty(contact.contact_label)
                            ? getString(R.string.internet_contact_default)
                            : contact.contact_label
            );

            bindContactButtons(
                    callButton,
                    whatsappButton,
                    contact.phone,
                    contact.whatsapp
            );

            binding.contactsList.addView(card);
        }
    }

    /**
     * Joins area names with the separator placed only between entries, so names A, B and C give
     * "A، B، C"; a null name is appended by StringBuilder as the text "null".
     */
    private void bindAreas(List<InternetNetworkDetail.NetworkArea> areas) {
        if (areas == null || areas.isEmpty()) {
            binding.areasSection.setVisibility(View.GONE);
            return;
        }

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < areas.size(); i++) {
            if (i > 0) builder.append("، ");
            builder.append(areas.get(i).area_name);
        }

        binding.areasSection.setVisibility(View.VISIBLE);
        binding.areasText.setText(builder.toString());
    }

    /**
     * Rebuilds the given container from scratch on every call and hides the given section when the
     * list is null or empty; the same code serves both plans and offers.
     */
    public final void bindPlans(
            LinearLayout section,
            LinearLayout container,
            List<InternetNetworkDetail.NetworkPlan> plans
    ) {
        container.removeAllViews();

        if (plans == null || plans.isEmpty()) {
            section.setVisibility(View.GONE);
            return;
        }

        section.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < plans.size(); i++) {
            InternetNetworkDetail.NetworkPlan plan = plans.get(i);

            View itemView = inflater.inflate(
                    R.layout.item_network_plan,
                    container,
                    false
            );

            TextView descriptionText = (TextView) requireChildView(itemView, R.id.tv_planDescription);
            TextView detailsText = (TextView) requireChildView(itemView, R.id.tv_planDetails);
            TextView nameText = (TextView) requireChildView(itemView, R.id.tv_planName);
            TextView notesText = (TextView) requireChildView(itemView, R.id.tv_planNotes);
            MaterialCardView card = (MaterialCardView) itemView;

            nameText.setText(
                    plan.plan_name == null ? "" : plan.plan_name
            );

            // Price and duration merge into one line: "P" and "D" give "P · D", either one alone
            // appears without the separator, and when both are empty the details line is hidden.
            String price = plan.price_text;
            String duration = plan.duration_text;

            StringBuilder detailsBuilder = new StringBuilder();

            if (!TextUtils.isEmpty(price)) {
                detailsBuilder.append(price.trim());
            }

            if (!TextUtils.isEmpty(duration)) {
                if (detailsBuilder.length() > 0) {
                    detailsBuilder.append(" · ");
                }

                detailsBuilder.append(duration.trim());
            }

            String details = detailsBuilder.toString();

            if (!TextUtils.isEmpty(details)) {
                detailsText.setVisibility(View.VISIBLE);
                detailsText.setText(details);
            } else {
                detailsText.setVisibility(View.GONE);
            }

            // Description and notes are shown untrimmed, unlike price and duration, and are hidden
            // when null or empty.
            if (!TextUtils.isEmpty(plan.plan_description)) {
                descriptionText.setVisibility(View.VISIBLE);
                descriptionText.setText(plan.plan_description);
            } else {
                descriptionText.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(plan.plan_notes)) {
                notesText.setVisibility(View.VISIBLE);
                notesText.setText(plan.plan_notes);
            } else {
                notesText.setVisibility(View.GONE);
            }

            container.addView(card);
        }
    }

    /**
     * Clears old cards, hides the section for a null or empty list, and otherwise adds one card
     * per sales point with its name, optional address and contact buttons.
     */
    private void bindSalesPoints(List<InternetNetworkDetail.NetworkSalesPoint> salesPoints) {
        binding.salesPointsList.removeAllViews();

        if (salesPoints == null || salesPoints.isEmpty()) {
            binding.salesPointsSection.setVisibility(View.GONE);
            return;
        }

        binding.salesPointsSection.setVisibility(View.VISIBLE);

        LayoutInflater inflater = LayoutInflater.from(this);

        for (int i = 0; i < salesPoints.size(); i++) {
            InternetNetworkDetail.NetworkSalesPoint salesPoint = salesPoints.get(i);

            View itemView = inflater.inflate(
                    R.layout.item_network_sales_point,
                    binding.salesPointsList,
                    false
            );

            MaterialButton callButton = (MaterialButton) requireChildView(itemView, R.id.btn_call);
            MaterialButton whatsappButton = (MaterialButton) requireChildView(itemView, R.id.btn_whatsapp);
            TextView addressText = (TextView) requireChildView(itemView, R.id.tv_salesPointAddress);
            TextView nameText = (TextView) requireChildView(itemView, R.id.tv_salesPointName);
            MaterialCardView card = (MaterialCardView) itemView;

            // A null point name shows as empty text so the card still appears.
            nameText.setText(
                    salesPoint.point_name == null ? "" : salesPoint.point_name
            );

            if (!TextUtils.isEmpty(salesPoint.address_text)) {
                addressText.setVisibility(View.VISIBLE);
                addressText.setText(salesPoint.address_text);
            } else {
                addressText.setVisibility(View.GONE);
            }

            bindContactButtons(
                    callButton,
                    whatsappButton,
                    salesPoint.phone,
                    salesPoint.whatsapp
            );

            binding.salesPointsList.addView(card);
        }
    }

    /**
     * Only entries whose id_type equals "ssid", ignoring case, are listed, one per line, as
     * "label: value", or just the value when the label is empty. Example: an ssid labelled "Main"
     * with value "Net1" and an unlabelled ssid "Net2" give "Main: Net1" and "Net2" on two lines.
     */
    private void bindWifiIdentifiers(
            List<InternetNetworkDetail.NetworkWifiId> wifiIds
    ) {
        if (wifiIds == null || wifiIds.isEmpty()) {
            binding.wifiSection.setVisibility(View.GONE);
            return;
        }

        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < wifiIds.size(); i++) {
            InternetNetworkDetail.NetworkWifiId wifiId = wifiIds.get(i);

            if (!"ssid".equalsIgnoreCase(wifiId.id_type)) {
                continue;
            }

            // The newline is added only once text already exists, so no leading blank line appears
            // even when earlier entries were skipped.
            if (builder.length() > 0) {
                builder.append('\n');
            }

            if (!TextUtils.isEmpty(wifiId.label)) {
                builder.append(wifiId.label);
                builder.append(": ");
            }

            builder.append(
                    wifiId.id_value == null ? "" : wifiId.id_value
            );
        }

        // Reached when no entry was of type ssid or none added any text, so the section is hidden
        // instead of shown empty.
        if (builder.length() == 0) {
            binding.wifiSection.setVisibility(View.GONE);
            return;
        }

        binding.wifiSection.setVisibility(View.VISIBLE);
        binding.wifiText.setText(builder.toString());
    }

    /**
     * Each button is shown only when its value is non-empty, and its click handler captures that
     * value; a hidden button keeps any earlier listener but cannot be tapped while gone.
     */
    public final void bindContactButtons(
            MaterialButton callButton,
            MaterialButton whatsappButton,
            String phone,
            String whatsapp
    ) {
        if (!TextUtils.isEmpty(phone)) {
            callButton.setVisibility(View.VISIBLE);

            callButton.setOnClickListener(v ->
                    AppUtils.callPhone(
                            NetworkDetailActivity.this,
                            phone
                    )
            );
        } else {
            callButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(whatsapp)) {
            whatsappButton.setVisibility(View.VISIBLE);

            whatsappButton.setOnClickListener(v ->
                    AppUtils.openWhatsApp(
                            NetworkDetailActivity.this,
                            whatsapp
                    )
            );
        } else {
            whatsappButton.setVisibility(View.GONE);
        }
    }

    /**
     * Receives both outcomes of the detail request and forwards them to the activity only while it
     * is still alive.
     */
    private static class DetailResponseListener implements Response.Listener<String>, Response.ErrorListener {

        private final WeakReference<NetworkDetailActivity> activityRef;

        DetailResponseListener(NetworkDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            NetworkDetailActivity activity = activityRef.get();

            // Drops the callback when the activity has been collected, is finishing or is
            // destroyed, so no views of a closed screen are touched.
            if (activity == null
                    || activity.isFinishing()
                    || activity.isDestroyed()) {
                return;
            }

            // Every Volley error, including server errors and timeouts, is shown as the
            // no-connection state.
            activity.showNoConnection();
        }

        @Override
        public void onResponse(String response) {
            NetworkDetailActivity activity = activityRef.get();

            if (activity == null
                    || activity.isFinishing()
                    || activity.isDestroyed()) {
                return;
            }

            // A reply counts as usable only if parsing succeeds, success is true, status is
            // exactly "ok", and data and its result are non-null; anything else, including an
            // exception from parsing or binding, shows the empty state.
            try {
                InternetNetworkDetailResponse parsed = ApiHelper.parseNetworkDetailResponse(response);

                if (parsed != null
                        && parsed.success
                        && "ok".equals(parsed.status)
                        && parsed.data != null
                        && parsed.data.result != null) {
                    // Binding runs before the state views are hidden and the content is revealed,
                    // so the content first appears already filled.
                    activity.bindDetail(parsed.data.result);
                    activity.hideStates();
                    activity.binding.content.setVisibility(View.VISIBLE);
                    return;
                }

                activity.showEmptyState();
            } catch (Exception ignored) {
                activity.showEmptyState();
            }
        }
    }
}
