/*
 * Holds the views of the network detail screen as final fields, all passed in by the caller in one
 * constructor call. Nothing here finds, checks or changes a view.
 */
package v2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;

import databinding.ToolbarBinding;
import includes.IncludeStatusBinding;

/** Views of the internet network detail screen. */
public final class ActivityNetworkDetailBinding {
    public final LinearLayout root;
    public final MaterialButton subscriptionButton;
    /**
     * Contacts, offers, plans and sales points each have both a list layout here and a section
     * layout below, kept as separate fields.
     */
    public final LinearLayout contactsList;
    public final LinearLayout offersList;
    public final LinearLayout plansList;
    public final LinearLayout salesPointsList;
    public final ImageView logo;
    /**
     * Three state includes: emptyState and noConnection share IncludeStatusBinding, while progress
     * uses this package's IncludeProgressBinding, whose root is a LinearLayout.
     */
    public final IncludeStatusBinding emptyState;
    public final IncludeProgressBinding progress;
    public final IncludeStatusBinding noConnection;
    /**
     * The scrolling body of the screen.
     */
    public final NestedScrollView content;
    /**
     * Nine section layouts, in alphabetical order from about to wifi. The about, areas, how-to,
     * important and wifi sections each pair with a TextView field below.
     */
    public final LinearLayout aboutSection;
    public final LinearLayout areasSection;
    public final LinearLayout contactsSection;
    public final LinearLayout howToSection;
    public final LinearLayout importantSection;
    public final LinearLayout offersSection;
    public final LinearLayout plansSection;
    public final LinearLayout salesPointsSection;
    public final LinearLayout wifiSection;
    public final ToolbarBinding toolbar;
    /**
     * These are the TextViews of the five text sections, plus cityText, networkNameText,
     * statusText and summaryText, which have no section field of their own.
     */
    public final TextView aboutText;
    public final TextView areasText;
    public final TextView cityText;
    public final TextView howToText;
    public final TextView importantText;
    public final TextView networkNameText;
    public final TextView statusText;
    public final TextView summaryText;
    public final TextView wifiText;

    /**
     * Thirty parameters, assigned one to one in the same order as the fields. Because fourteen of
     * them are LinearLayouts and nine are TextViews, swapped arguments still compile, so callers
     * must keep this order.
     */
    public ActivityNetworkDetailBinding(LinearLayout root,
            MaterialButton subscriptionButton,
            LinearLayout contactsList,
            LinearLayout offersList,
            LinearLayout plansList,
            LinearLayout salesPointsList,
            ImageView logo,
            IncludeStatusBinding emptyState,
            IncludeProgressBinding progress,
            IncludeStatusBinding noConnection,
            NestedScrollView content,
            LinearLayout aboutSection,
            LinearLayout areasSection,
            LinearLayout contactsSection,
            LinearLayout howToSection,
            LinearLayout importantSection,
            LinearLayout offersSection,
            LinearLayout plansSection,
            LinearLayout salesPointsSection,
            LinearLayout wifiSection,
            ToolbarBinding toolbar,
            TextView aboutText,
            TextView areasText,
            TextView cityText,
            TextView howToText,
            TextView importantText,
            TextView networkNameText,
            TextView statusText,
            TextView summaryText,
            TextView wifiText) {
        // There are no null checks, and every field is final, so each view stays fixed for the
        // life of the binding.
        this.root = root;
        this.subscriptionButton = subscriptionButton;
        this.contactsList = contactsList;
        this.offersList = offersList;
        this.plansList = plansList;
        this.salesPointsList = salesPointsList;
        this.logo = logo;
        this.emptyState = emptyState;
        this.progress = progress;
        this.noConnection = noConnection;
        this.content = content;
        this.aboutSection = aboutSection;
        this.areasSection = areasSection;
        this.contactsSection = contactsSection;
        this.howToSection = howToSection;
        this.importantSection = importantSection;
        this.offersSection = offersSection;
        this.plansSection = plansSection;
        this.salesPointsSection = salesPointsSection;
        this.wifiSection = wifiSection;
        this.toolbar = toolbar;
        this.aboutText = aboutText;
        this.areasText = areasText;
        this.cityText = cityText;
        this.howToText = howToText;
        this.importantText = importantText;
        this.networkNameText = networkNameText;
        this.statusText = statusText;
        this.summaryText = summaryText;
        this.wifiText = wifiText;
    }
}
