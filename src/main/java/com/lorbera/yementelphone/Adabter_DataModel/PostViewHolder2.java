/*
 * Holds the views of one list row and fills them from social-media or company data through several
 * bind methods, each writing a different subset of the looked-up views. The constructor resolves
 * the views once by id and keeps the shared object list whose size getItemCount reports. Bind
 * methods set text and click listeners, and the company bindings also hide the contact icons,
 * labels and line views whose value is empty. getItemViewType and getItemViewType2 pick an ad or
 * item type from a position, and AdViewHolder wraps an ad row without any lookups.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.R;
import com.google.android.ads.nativetemplates.TemplateView;

import java.util.ArrayList;

public class PostViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Type codes returned by getItemViewType: 0 for a normal row, 1 for a banner ad row.
     */
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    public static final int BANNER_AD_VIEW_TYPE = 1;
    public TextView tv, tv1, tv2, tv3, tv4, tv5;
    public CardView cv;
    public Button btn_more, btn_act, btn_act_social;
    public TextView line1, line2, line3;
    public LinearLayout lay_normal_package, lay_imge_package;
    public ImageView sher;
    /**
     * Shared list passed in by the creator; getItemCount is the only method that reads it.
     */
    ArrayList<Object> mSunsList;

    public TextView viewNum;
    public ImageView starView;
    public TextView numStarsView;

    public ImageView imagesocial;

    public TextView title;
    public TextView description;
    public ImageView ic_net, ic_call, ic_sms;


    Context context;
    public TemplateView Adtemplate;
    /**
     * findViewById returns null for ids missing from the inflated layout, so each bind method may
     * only touch views that exist in the row layout it is used with.
     */
    public PostViewHolder2(View itemView, ArrayList<Object> objects) {
        super(itemView);
         mSunsList = objects;
         tv = itemView.findViewById(R.id.tv);
        tv1 = itemView.findViewById(R.id.tv1);
        tv2 = itemView.findViewById(R.id.tv2);
        tv3 = itemView.findViewById(R.id.tv3);
        tv4 = itemView.findViewById(R.id.tv4);
        cv = itemView.findViewById(R.id.cardView);
        btn_more = itemView.findViewById(R.id.btn_more);
        btn_act = itemView.findViewById(R.id.btn_act);
        line1 = itemView.findViewById(R.id.line1);
        line2 = itemView.findViewById(R.id.line2);
        line3 = itemView.findViewById(R.id.line3);
        lay_normal_package = itemView.findViewById(R.id.lay_normal_package);
        btn_act_social = itemView.findViewById(R.id.button11);
        imagesocial = itemView.findViewById(R.id.imagesocial);
        starView = itemView.findViewById(R.id.star);
        ic_net = itemView.findViewById(R.id.ic_net);
        ic_call = itemView.findViewById(R.id.ic_call);
        ic_sms = itemView.findViewById(R.id.ic_sms);

        viewNum = itemView.findViewById(R.id.viewNum);

        numStarsView = itemView.findViewById(R.id.postNumStars);

        // title and description look up the same ids as tv and tv2, so they are second names for
        // those views, and text set through one shows through the other.
        title = itemView.findViewById(R.id.tv);
        description = itemView.findViewById(R.id.tv2);

    }


    /**
     * Fills name, info and type, writes the visit count and attaches the caller's listener to the
     * star icon; no card click is set here.
     */
    public void bindToPost_Social_Media(DataModel_Social_Media post, View.OnClickListener starClickListener) {

        tv1.setText(post.getname());
        tv2.setText(post.getinfo());
        tv3.setText(post.gettype());
        // Prefixing "" turns the count into a string, so setText shows it as characters and never
        // treats a number as a resource id.
        viewNum.setText("" + post.getvisits());
        starView.setOnClickListener(starClickListener);


        // The count is written on every binding, so a zero count shows as 0.
        numStarsView.setText(String.valueOf(post.starCount));

        post.getchild().equals("Group_For_WhtasUp");
        post.getchild().equals("Telegram_Channel");
        post.getchild().equals("Youtuob_Channel");
        post.getchild().equals("");

    }

    /**
     * Binds the same fields as bindToPost_Social_Media except the visit count, and writes the type
     * last.
     */
    public void bindToPost_Social_Media_Memu(DataModel_Social_Media post, View.OnClickListener starClickListener) {

        tv1.setText(post.getname());
        tv2.setText(post.getinfo());
         starView.setOnClickListener(starClickListener);


        numStarsView.setText(String.valueOf(post.starCount));


        post.getchild().equals("Group_For_WhtasUp");
        post.getchild().equals("Telegram_Channel");
        post.getchild().equals("Youtuob_Channel");
        post.getchild().equals("");
        try {
            tv3.setText(post.gettype());
        }catch (Exception e){}



    }

    /**
     * Shows the type in tv1, and in tv2 a fixed Arabic label followed by the info field.
     */
    public void bindToPostType_Social(DataModel_Social_Media post, View.OnClickListener starClickListener) {

        tv1.setText(post.gettype());

        tv2.setText("العدد: " + post.info);

    }


    /**
     * Branches on getid_s_b: 1 binds only the title and the card click, 2 or 3 bind the full
     * contact block, and any other value changes nothing, so a reused holder keeps its previous
     * row's content.
     */
    public void bindToPostMdel_Data_Compnys(Mdel_Data_Compny post, View.OnClickListener starClickListener) {

        if (post.getid_s_b()==1) {
            tv.setText(post.gettitle());
            cv.setOnClickListener(starClickListener);
        }else if (post.getid_s_b()==2 || post.getid_s_b()==3) {

              cv.setOnClickListener(starClickListener);

        tv.setText(post.gett1());
        tv1.setText(post.gett2_1());
        tv2.setText(post.gett2_2());
        tv3.setText(post.gett2_3());



        // The gett2_ values must be non-null, since equals("") is called on them. Views are first
        // made visible, then hidden for empty values.
        showContactViews();
        if (post.gett2_1().equals("")) {
            ic_call.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);

        }

        if (post.gett2_2().equals("")) {
            ic_sms.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);

        }
        if (post.gett2_3().equals("")) {
            tv3.setVisibility(View.GONE);
            ic_net.setVisibility(View.GONE);

        }

        // Example: with gett2_2 empty and the others set, the sms icon and tv2 are hidden first;
        // this block then also hides the call icon and both lines and changes tv1's gravity, so
        // tv1's text stays visible without its icon.
        if (post.gett2_2().equals("") || post.gett2_3().equals("")) {
            tv1.setGravity(66);
            ic_call.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);

        }

// The star count and star listener are set only in the 2 or 3 branch.
try {
    numStarsView.setText(String.valueOf(post.starCount));
    starView.setOnClickListener(starClickListener);
    Log.e("starView", "Done !! starView");
}catch (Exception e){
    Log.e("starView", "eroo starView");

}

        }

    }

    /**
     * Binds name, info and the star listener, but leaves tv3 and the star count as they were.
     */
    public void bindToPostType_Social2(DataModel_Social_Media post, View.OnClickListener starClickListener) {

        tv1.setText(post.getname());
        tv2.setText(post.getinfo());
        starView.setOnClickListener(starClickListener);

    }


    /**
     * Short company row: title in tv and the listener on the whole card; contact views are not
     * touched.
     */
    public void bindToPostMdel_Data_Compnys_S(Mdel_Data_Compny post, View.OnClickListener starClickListener) {

            tv.setText(post.gettitle());
            cv.setOnClickListener(starClickListener);

    }


    /**
     * Binds the contact block without checking getid_s_b, resetting visibility before the text is
     * written and then applying the same hiding rules as the 2 or 3 branch above.
     */
    public void bindToPostMdel_Data_Compnys_B(Mdel_Data_Compny post, View.OnClickListener starClickListener) {

        showContactViews();
        tv.setText(post.gett1());
        tv1.setText(post.gett2_1());
        tv2.setText(post.gett2_2());
        tv3.setText(post.gett2_3());



        if (post.gett2_1().equals("")) {
            ic_call.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);

        }

        if (post.gett2_2().equals("")) {
            ic_sms.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);

        }
        if (post.gett2_3().equals("")) {
            tv3.setVisibility(View.GONE);
            ic_net.setVisibility(View.GONE);

        }

        if (post.gett2_2().equals("") || post.gett2_3().equals("")) {
            tv1.setGravity(66);
            ic_call.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);

        }


        // The card listener covers the whole card, whichever child views were hidden above.
        cv.setOnClickListener(starClickListener);

        try {
            numStarsView.setText(String.valueOf(post.starCount));
            starView.setOnClickListener(starClickListener);
            Log.e("starView", "Done !! starView");
        }catch (Exception e){
            Log.e("starView", "eroo starView");

        }

    }

    /**
     * Size of the list given to the constructor; a null list there makes this throw.
     */
    public int getItemCount() {
        return mSunsList.size();
    }

    /**
     * Resets every view the bind methods may hide, because a recycled holder keeps GONE from an
     * earlier row.
     */
    private void showContactViews() {
        ic_call.setVisibility(View.VISIBLE);
        tv1.setVisibility(View.VISIBLE);
        ic_sms.setVisibility(View.VISIBLE);
        tv2.setVisibility(View.VISIBLE);
        tv3.setVisibility(View.VISIBLE);
        ic_net.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);
    }


    /**
     * Position 0 and every multiple of ITEMS_PER_AD get the banner type; with an ITEMS_PER_AD of
     * 5, positions 0, 5 and 10 are banners and 1 to 4 are items. An ITEMS_PER_AD of zero would
     * throw ArithmeticException.
     */
    public int getItemViewType(int position) {

            if ((position % BaseActivity.ITEMS_PER_AD == 0)) {

                return BANNER_AD_VIEW_TYPE;
            } else {
                return MENU_ITEM_VIEW_TYPE;
            }

    }


    /**
     * Gives the same result as getItemViewType for every position.
     */
    public int getItemViewType2(int position) {
        if (position % BaseActivity.ITEMS_PER_AD == 0) {
            return BANNER_AD_VIEW_TYPE;
        } else {
            return MENU_ITEM_VIEW_TYPE;
        }
    }

    /**
     * As a non-static inner class it can only be created through a PostViewHolder2 instance, and
     * it looks up no child views.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {


        AdViewHolder(View view) {
            super(view);

        }


    }



}
