/*
 * Shows a RecyclerView of social media entries with ad slots interleaved by position.
 * getItemViewType decides from the position alone whether a slot is an ad or an item, and addItem
 * pads the list so a new entry never lands on an ad slot. onBindViewHolder either moves the shared
 * banner or native ad view from Splash into an ad slot, or fills an item row. Each item bind first
 * runs setdatabandel, which derives Title, id_act, id_menu and id_theme from the child string; a
 * tap on the row or its button sends the model's fields plus these values to Show_Socal_Madia.
 * onStarClicked and onStarClicked2 toggle this device's star on a database node inside a
 * transaction.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.BaseActivity_Fire_Base;
import com.lorbera.yementelphone.R;
import com.lorbera.yementelphone.Social_Media_Act.Home_Social_Madia;
import com.lorbera.yementelphone.Social_Media_Act.Show_Socal_Madia;
import com.lorbera.yementelphone.Splash;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

public class Social_mAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * These values are returned by getItemViewType and then passed back to onCreateViewHolder as
     * viewType.
     */
    public static final int MENU_ITEM_VIEW_TYPE = 0;
    public static final int BANNER_AD_VIEW_TYPE = 1;

    /**
     * Mixed list of DataModel_Social_Media entries and fillers. An entry at an item position must
     * be a DataModel_Social_Media, because onBindViewHolder casts it.
     */
    private List<Object> model_social_media = new ArrayList<>();
    private Context context;
    /**
     * mdatabase, mdatabase_Star and mdatabase_faver each point to the root of the default
     * database. mdatabase_faver is the reference used to write the favorites copy.
     */
    DatabaseReference mdatabase_Star, mdatabase, mdatabase_faver, mdatabase_soical;
    ProgressDialog progressDialog;
    /**
     * Selects the values in setdatabandel. It must not be null, because equals is called on it at
     * every item bind.
     */
    String child;
    FirebaseFirestore mFirestore;
    FirebaseDatabase database;
    /**
     * id_act, id_menu and id_theme, together with Title, are overwritten by setdatabandel before
     * each item bind. The click handlers read them when tapped.
     */
    int id_menu, id_theme, id_act, id_icon,
            color_bak, color_bak_text, color_text, id_bak_button, id_lay_A;
    String Title, Title2, t3, t4, t5, t6;


    /**
     * Keeps the caller's list by reference. That list must already have fillers at ad positions.
     */
    public Social_mAdapter(Context context2, List<Object> modelsocial, String child2) {
        this.context = context2;
        this.model_social_media = modelsocial;
        this.mdatabase = FirebaseDatabase.getInstance()
                .getReference();
        this.mdatabase_Star = FirebaseDatabase.getInstance()
                .getReference();
        this.mdatabase_faver = FirebaseDatabase.getInstance()
                .getReference();
        this.child = child2;


    }


    /**
     * Replaces the list by reference. The same ad-position layout that addItem keeps must already
     * be present in the new list.
     */
    public void renewItems(List<Object> sliderItems) {
        this.model_social_media = sliderItems;
        notifyDataSetChanged();
    }

    /**
     * Removes by index and shifts every later entry down one position.
     */
    public void deleteItem(int position) {
        this.model_social_media.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Checks the type of the index the item would take. For example, with ITEMS_PER_AD set to 4
     * and a size of 5, index 5 is an ad slot, so a null goes in at 5 and the item lands at 6.
     */
    public void addItem(
            DataModel_Social_Media DataModel_Social_Media) {
        if (getItemViewType(this.model_social_media.size()) == BANNER_AD_VIEW_TYPE) {
            // keep the ad position filled; entries at ad positions are never read
            this.model_social_media.add(null);
        }
        this.model_social_media.add(DataModel_Social_Media);
        notifyDataSetChanged();
    }

    /**
     * Position 0 is always an item. After that, a position whose remainder by ITEMS_PER_AD is 1 is
     * an ad. For example, with ITEMS_PER_AD 4, positions 1, 5 and 9 are ads, and 0, 2, 3, 4 and 6
     * are items.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return MENU_ITEM_VIEW_TYPE;
        }
        else if (position % BaseActivity.ITEMS_PER_AD == 1) {
            return BANNER_AD_VIEW_TYPE;

        }
        else
            return MENU_ITEM_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == MENU_ITEM_VIEW_TYPE) {
            // Inflating with the parent and false gives the row the parent's layout params and
            // leaves attaching to RecyclerView.
            View inflate = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_social, parent, false);

            RecyclerView.ViewHolder viewHolder = new MenuItemViewHolder(inflate);
            // The slide-in animation is attached once, when the holder is created, not on every
            // rebind.
            animate(viewHolder);
            return viewHolder;
        } else {
            View inflate = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.banner_ad_container, parent, false);

            RecyclerView.ViewHolder viewHolder = new AdViewHolder(inflate);
            animatead(viewHolder);
            return viewHolder;
        }

    }

    public void animate(RecyclerView.ViewHolder viewHolder) {

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.design_bottom_sheet_slide_in);
        viewHolder.itemView.setAnimation(animation);
    }

    /**
     * Does the same as animate. It is called for ad holders.
     */
    public void animatead(RecyclerView.ViewHolder viewHolder) {

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.design_bottom_sheet_slide_in);
        viewHolder.itemView.setAnimation(animation);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        int viewType = getItemViewType(position);

        if (viewType != MENU_ITEM_VIEW_TYPE) {
            /**
             * Bind Ad data to AdViewHolder
             */
            AdViewHolder bannerHolder =
                    (AdViewHolder) viewHolder;


            // The SDK check chooses between the banner AdView and the native ad view. Both are
            // static views held by Splash.
            if (BaseActivity.cheksdkVERSION()) {

                // Only one instance of each ad view exists. Binding it here pulls it out of any
                // slot it was in before, which leaves that earlier slot empty.
                AdView madviewB1 = Splash.madviewB1;
                ViewGroup adCardView = (ViewGroup) bannerHolder.itemView;
                // Clearing the slot first means it holds only the ad view.
                if (adCardView.getChildCount() > 0) {
                    adCardView.removeAllViews();
                }
                // a view can only have one parent, so detach the shared ad first
                if (madviewB1.getParent() != null) {
                    ((ViewGroup) madviewB1.getParent()).removeView(madviewB1);
                }

                adCardView.addView(madviewB1);
            } else {
                // If the native ad view is missing, getParent throws. The exception is logged and
                // the slot stays cleared.
                try {
                    NativeAdView nativeAdView1 = Splash.nativeAd1;
                    ViewGroup adCardView = (ViewGroup) bannerHolder.itemView;
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }
                    if (nativeAdView1.getParent() != null) {
                        ((ViewGroup) nativeAdView1.getParent()).removeView(nativeAdView1);
                    }
                    adCardView.addView(nativeAdView1);
                }catch (Exception e){
                    Log.e("Social_mAdapter","Exception nativeAd  ="+e);
                }
            }
        } else {
            // The cast needs a DataModel_Social_Media at this item position. A null here would
            // fail on the first getter call.
            final DataModel_Social_Media model = (DataModel_Social_Media)
                    model_social_media.get(position);
            MenuItemViewHolder holder = (MenuItemViewHolder) viewHolder;
            // Runs before the listeners are set, so Title and the ids match this adapter's child
            // when a tap reads them.
            setdatabandel();

            holder.tv1.setText(model.getname());
            holder.tv2.setText(model.getinfo());
            holder.tv3.setText(model.gettype());

            ((MenuItemViewHolder) holder)
                    .viewNum.setText("" + model.getvisits());

            // With zero stars the text is cleared.
            if (model.starCount != 0) {
                ((MenuItemViewHolder) holder).numStarsView
                        .setText(String.valueOf(model.starCount));
            } else {
                ((MenuItemViewHolder) holder).numStarsView.setText("");
            }
            // Exceptions thrown while starting the Glide load are dropped, and the image view
            // keeps whatever it showed before.
            try {
                Glide.with(this.context)
                        .load(model.getimage())
                        .into(holder.imagesocial);
            }catch (Exception e){

            }

            // The button and the whole row (below) build identical extras and open the same
            // screen.
            holder.btn_act_social.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sets the static showInterstitialaAD field of Home_Social_Madia to "Ad"
                    // before it leaves for the detail screen.
                    Home_Social_Madia.showInterstitialaAD = "Ad";
                    Log.e("fabNewPost  = ", "onAnimationEnd");
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context, Show_Socal_Madia.class);

                    bundle.putString("url", model.geturl());
                    bundle.putString("name", model.getname());
                    bundle.putString("info", model.getinfo());
                    bundle.putString("type", model.gettype());
                    bundle.putString("image", model.getimage());
                    bundle.putString("child", model.getchild());
                    bundle.putString("chek_add", model.getchek_add());
                    bundle.putString("Key", model.getkey());
                    bundle.putString("Title", Title);

                    bundle.putInt("id_act", id_act);
                    bundle.putInt("id_menu", id_menu);
                    bundle.putInt("id_theme", id_theme);

                    intent.putExtras(bundle);
                    // No FLAG_ACTIVITY_NEW_TASK is added here, unlike in the slider adapter, so
                    // this start runs on the adapter's context as given.
                    context.startActivity(intent);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Home_Social_Madia.showInterstitialaAD = "Ad";
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context, Show_Socal_Madia.class);

                    bundle.putString("url", model.geturl());
                    bundle.putString("name", model.getname());
                    bundle.putString("info", model.getinfo());
                    bundle.putString("type", model.gettype());

                    bundle.putString("image", model.getimage());
                    bundle.putString("child", model.getchild());
                    bundle.putString("chek_add", model.getchek_add());
                    bundle.putString("Key", model.getkey());

                    bundle.putString("Title", Title);
                    bundle.putInt("id_act", id_act);
                    bundle.putInt("id_menu", id_menu);
                    bundle.putInt("id_theme", id_theme);

                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        }

    }

    /**
     * The count includes filler entries, so ad slots take positions in the list.
     */
    @Override
    public int getItemCount() {
        return model_social_media.size();
    }

    /**
     * Empties the shared list in place, which also empties the caller's list. No change
     * notification is sent.
     */
    public void stopListening() {
        this.model_social_media.clear();
    }

    /**
     * Binding uses tv1, tv2, tv3, viewNum, numStarsView, imagesocial and btn_act_social. Each is
     * looked up once per created row.
     */
    public class MenuItemViewHolder extends RecyclerView.ViewHolder {
       public Button btn_more,btn_act, btn_act_social;

        public ImageView ic_call;
        public ImageView ic_net;
        public ImageView ic_sms;
        public ImageView sher;
        public CardView cv;
        Context context;
        public TextView tv, tv1, tv2, tv3, title, description,
                line2, line3, line1, tv4, tv5;
        public LinearLayout lay_normal_package;
        public TextView viewNum, numStarsView;
        public ImageView imagesocial, starView;

        MenuItemViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            tv1 = itemView.findViewById(R.id.tv1);
            tv2 = itemView.findViewById(R.id.tv2);
            tv3 = itemView.findViewById(R.id.tv3);
            cv = itemView.findViewById(R.id.cardView);
            btn_act = itemView.findViewById(R.id.btn_act);
            viewNum = itemView.findViewById(R.id.viewNum);
            imagesocial = itemView.findViewById(R.id.imagesocial);
            numStarsView = itemView.findViewById(R.id.postNumStars);
            starView = itemView.findViewById(R.id.star);
            btn_act_social= itemView.findViewById(R.id.button11);

        }
    }

    /**
     * Has no fields of its own. onBindViewHolder casts itemView to ViewGroup, so the root of
     * banner_ad_container must be a ViewGroup.
     */
    public class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View itemView0) {
            super(itemView0);

        }

    }


    /**
     * Toggles this device's star inside a transaction. If the device id is already in stars, the
     * count drops by 1 and the id is removed; otherwise the count rises by 1 and the id is added.
     * Once the transaction commits, the Users_favor copy under child/key is written or removed to
     * match the committed post.
     */
    private void onStarClicked(final DatabaseReference socialMadiaRef, final String key) {

        Log.e("onStarClicked", "" + key);
        socialMadiaRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                DataModel_Social_Media s = mutableData.getValue(DataModel_Social_Media.class);
                // A missing node reads as null. It returns success without writing anything.
                if (s == null) {
                    return Transaction.success(mutableData);
                }

                // Firebase may run doTransaction more than once with fresher data, so the toggle
                // is computed again from mutableData on each run. For example, a starCount of 4
                // without this id becomes 5 with the id added, and a second toggle returns it to
                // 4.
                if (s.stars.containsKey(BaseActivity_Fire_Base.id_dives(context))) {

                    // Unstar the post and remove self from stars
                    s.starCount = s.starCount - 1;
                    s.stars.remove(BaseActivity_Fire_Base.id_dives(context));
                } else {
                    // Star the post and add self to stars
                    s.starCount = s.starCount + 1;
                    s.stars.put(BaseActivity_Fire_Base.id_dives(context), true);
                }

                // Set value and report transaction success
                mutableData.setValue(s);
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed,
                                   DataSnapshot currentData) {
                // Runs on every completion, including errors and aborted commits. The error and
                // the committed flag are passed through for the sync to act on.
                BaseActivity_Fire_Base.syncFavoriteCopy(mdatabase_faver, BaseActivity_Fire_Base.id_dives(context),
                        child, key, databaseError, committed, currentData);
            }

        });

    }

    /**
     * Performs the same toggle as onStarClicked but does not touch any favorites copy.
     */
    private void onStarClicked2(final DatabaseReference socialMadiaRef) {

        socialMadiaRef.runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                DataModel_Social_Media s = mutableData.getValue(DataModel_Social_Media.class);
                if (s == null) {
                    return Transaction.success(mutableData);
                }
                if (s.stars.containsKey(BaseActivity_Fire_Base.id_dives(context))) {

                    // Unstar the post and remove self from stars
                    s.starCount = s.starCount - 1;
                    s.stars.remove(BaseActivity_Fire_Base.id_dives(context));

                } else {

                    // Star the post and add self to stars
                    s.starCount = s.starCount + 1;
                    s.stars.put(BaseActivity_Fire_Base.id_dives(context), true);

                }
                // Set value and report transaction success
                mutableData.setValue(s);
                return Transaction.success(mutableData);

            }

            // The transaction's outcome is ignored here.
            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {

            }
        });

    }

    /**
     * Maps the child string to a title, an act id, a menu and a theme. A child that matches none
     * of the branches leaves the previous values, which start as 0 and null.
     */
    public void setdatabandel() {
        if (child.equals("Group_For_WhtasUp")) {
            id_act = 1;
            Title = "قروبات الواتس اب";
            id_menu = R.menu.whts_menu;
            id_theme = R.style.whtsup_Theme;
        } else if (child.equals("Youtuob_Channel")) {
            id_act = 2;
            Title = "قنوات اليوتيوب";
            id_menu = R.menu.youtuop_menu;
            id_theme = R.style.youtuob_Theme;

        } else if (child.equals("Telegram_Channel")) {
            id_act = 3;
            Title = "قنوات تليجرام";
            id_menu = R.menu.telgram_menu;
            id_theme = R.style.telgram_Theme;
        }

    }
}
