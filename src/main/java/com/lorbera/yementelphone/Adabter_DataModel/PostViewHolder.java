package com.lorbera.yementelphone.Adabter_DataModel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.BaseActivity;
import com.lorbera.yementelphone.R;

/**
 * The row holder of the company, social and price lists: the views of whichever row layout it
 * holds (a view the layout lacks stays null), and one bind method per row shape.
 */
public final class PostViewHolder extends RecyclerView.ViewHolder {

    public TextView tv, tv1, tv2, tv3;
    public CardView cv;
    public Button btn_act, btn_act_social;
    public TextView line1, line2, line3;
    public LinearLayout lay_normal_package;
    public TextView viewNum;
    public ImageView starView;
    public TextView numStarsView;
    public ImageView imagesocial;
    public TextView title;
    public TextView description;
    public ImageView ic_net, ic_call, ic_sms;

    public PostViewHolder(View itemView) {
        super(itemView);
        tv = itemView.findViewById(R.id.tv);
        tv1 = itemView.findViewById(R.id.tv1);
        tv2 = itemView.findViewById(R.id.tv2);
        tv3 = itemView.findViewById(R.id.tv3);
        cv = itemView.findViewById(R.id.cardView);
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
        title = itemView.findViewById(R.id.tv);
        description = itemView.findViewById(R.id.tv2);
    }

    /** A service row (id_s_b 1) shows its title; a bundle row (2 or 3) its name and contact block. */
    public void bindToPostMdel_Data_Compnys(Mdel_Data_Compny post, View.OnClickListener clickListener) {
        if (post.getid_s_b() == 1) {
            bindToPostMdel_Data_Compnys_S(post, clickListener);
        } else if (post.getid_s_b() == 2 || post.getid_s_b() == 3) {
            bindToPostMdel_Data_Compnys_B(post, clickListener);
        }
    }

    /** A custom package row: its name over the picture that the caller loads into imagesocial. */
    public void bindToPostMdel_Data_Compnys2(Mdel_Data_Compny post, View.OnClickListener clickListener) {
        tv.setText(post.gett1());
        cv.setOnClickListener(clickListener);
    }

    public void bindToPostMdel_Data_Compnys_S(Mdel_Data_Compny post, View.OnClickListener clickListener) {
        tv.setText(post.gettitle());
        cv.setOnClickListener(clickListener);
    }

    /** The contact block: a part whose text is empty is hidden with its icon. */
    public void bindToPostMdel_Data_Compnys_B(Mdel_Data_Compny post, View.OnClickListener clickListener) {
        tv.setText(post.gett1());
        tv1.setText(post.gett2_1());
        tv2.setText(post.gett2_2());
        tv3.setText(post.gett2_3());
        if (post.gett2_1().equals("")) {
            ic_call.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        } else {
            ic_call.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
        }
        if (post.gett2_2().equals("")) {
            ic_sms.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
        } else {
            ic_sms.setVisibility(View.VISIBLE);
            tv2.setVisibility(View.VISIBLE);
        }
        if (post.gett2_3().equals("")) {
            tv3.setVisibility(View.GONE);
            ic_net.setVisibility(View.GONE);
        } else {
            tv3.setVisibility(View.VISIBLE);
            ic_net.setVisibility(View.VISIBLE);
        }
        cv.setOnClickListener(clickListener);
        if (numStarsView != null) {
            numStarsView.setText(String.valueOf(post.starCount));
        }
        if (starView != null) {
            starView.setOnClickListener(clickListener);
        }
    }

    /** A social entry: name, description, section, visits and stars; the star takes the listener. */
    public void bindToPost_Social_Media(DataModel_Social_Media post, View.OnClickListener starClickListener) {
        tv1.setText(post.getname());
        tv2.setText(post.getinfo());
        tv3.setText(post.gettype());
        viewNum.setText("" + post.getvisits());
        starView.setOnClickListener(starClickListener);
        if (post.starCount != 0) {
            numStarsView.setText(String.valueOf(post.starCount));
        } else {
            numStarsView.setText("");
        }
    }

    /** In an ad-mixed list every ITEMS_PER_AD-th row, the first included, is an ad (1), the others entries (0). */
    public int getItemViewType(int position) {
        return position % BaseActivity.ITEMS_PER_AD == 0 ? 1 : 0;
    }

    /** A price row: the currency or gold name, its selling and its buying price. */
    public void bindToPostDataModel_PriceMony(DataModel_PriceMony post, View.OnClickListener clickListener) {
        tv.setText(post.getname());
        tv1.setText(post.getsell());
        tv2.setText(post.getbay());
        itemView.setOnClickListener(clickListener);
    }

    /** A social entry in a menu strip: name, description, section and stars; the star takes the listener. */
    public void bindToPost_Social_Media_Memu(DataModel_Social_Media post, View.OnClickListener starClickListener) {
        tv1.setText(post.getname());
        tv2.setText(post.getinfo());
        tv3.setText(post.gettype());
        starView.setOnClickListener(starClickListener);
        if (post.starCount != 0) {
            numStarsView.setText(String.valueOf(post.starCount));
        } else {
            numStarsView.setText("");
        }
    }
}
