/*
 * onCreateViewHolder inflates row_layout_sp2 into a PostViewHolder and attaches a slide-in
 * animation. onBindViewHolder writes the title and, for company ids 1 to 3, loads a matching
 * remote icon with Glide into imagesocial. The click handler reads the holder's position when the
 * click happens, so a row that has moved still opens its current item. insert and remove edit the
 * list shared with the caller and notify the RecyclerView of the single changed position.
 */
package com.lorbera.yementelphone.Adabter_DataModel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbera.yementelphone.New_style.Data;
import com.beltevex.yementelphone.New_style.ActServices;
import com.lorbera.yementelphone.R;
import com.bumptech.glide.Glide;

import java.util.Collections;
import java.util.List;

/**
 * Lists companies with a title and an icon. A click opens ActServices with an intent carrying the
 * layout chosen for that company id.
 */
public class Recycler_View_Adapter_BS extends RecyclerView.Adapter<PostViewHolder>
{

    Context context;
    /**
     * The constructor always replaces this default with the list it is given.
     */
    List<Data> list = Collections.emptyList();
    String t2,puop_t2;
    public Recycler_View_Adapter_BS(List<Data> list, Context context)
    {
        this.list=list;
        this.context=context;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout_sp2,parent,false);
        PostViewHolder holder = new PostViewHolder(view);
        // The animation is attached once for each created holder, not on every bind.
        animate(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, final int position)
    {
        holder.title.setText(list.get(position).title);

// Ids other than 1, 2 or 3 load no icon, so a recycled holder keeps the image from its previous
// row.
try {
    if (list.get(position).id_compny == 1) {

        // Glide fetches the Firebase Storage object asynchronously and sets it on imagesocial when
        // it arrives, tying the request to context's lifecycle.
        Glide.with(context).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%D8%A7%D9%8A%D9%82%D9%88%D9%86%D8%A7%D8%AA%20%D8%B4%D8%B1%D9%83%D8%A7%D8%AA%20%D8%A7%D9%84%D8%A7%D8%AA%D8%B5%D8%A7%D9%84%D8%A7%D8%AA%2Ficonsba.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_SBA").into(holder.imagesocial);


    }
    if (list.get(position).id_compny == 2) {
        Glide.with(context).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%D8%A7%D9%8A%D9%82%D9%88%D9%86%D8%A7%D8%AA%20%D8%B4%D8%B1%D9%83%D8%A7%D8%AA%20%D8%A7%D9%84%D8%A7%D8%AA%D8%B5%D8%A7%D9%84%D8%A7%D8%AA%2Ficonyemen.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_YEMEN").into(holder.imagesocial);


    }
    if (list.get(position).id_compny == 3) {

        Glide.with(context).load("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/%D8%A7%D9%8A%D9%82%D9%88%D9%86%D8%A7%D8%AA%20%D8%B4%D8%B1%D9%83%D8%A7%D8%AA%20%D8%A7%D9%84%D8%A7%D8%AA%D8%B5%D8%A7%D9%84%D8%A7%D8%AA%2Ficonmtn.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_MTN").into(holder.imagesocial);


    }
}catch (Exception e){}

        holder.cv.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {

                // pos is taken at click time rather than from the bound position; NO_POSITION, as
                // for a row being removed, makes the click do nothing.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                Bundle bundle = new Bundle();


                // Only id_lay_A is sent: id 2 puts the activity_show_yemen__y layout, and any id
                // outside 1 to 3 starts ActServices with an empty bundle.
                if (list.get(pos).id_compny == 1){

                    bundle.putInt("id_lay_A", R.layout.activity_show__sbafon);

                }
                if (list.get(pos).id_compny == 2){
                        bundle.putInt("id_lay_A", R.layout.activity_show_yemen__y);

                }
                if (list.get(pos).id_compny == 3){
                        bundle.putInt("id_lay_A", R.layout.activity_show__mtn);

                }


                Intent intent = new Intent(context, ActServices.class);
                intent.putExtras(bundle);

                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // such as an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);


            }});


    }

    public void animate(RecyclerView.ViewHolder viewHolder)
    {
        Animation animAnticipateOvershoot = AnimationUtils.loadAnimation(context, R.anim.design_bottom_sheet_slide_in);
        viewHolder.itemView.setAnimation(animAnticipateOvershoot);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * position must lie between 0 and the list size inclusive, and the list must accept add; the
     * notify runs only after the add succeeds.
     */
    public void insert(int position, Data data) {
        list.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * If data is absent, indexOf gives -1 and list.remove(-1) throws before any notify; with equal
     * duplicates only the first one is removed.
     */
    public void remove(Data data) {
        int position = list.indexOf(data);
        list.remove(position);
        notifyItemRemoved(position);
    }
}
