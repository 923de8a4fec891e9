/*
 * Shows a list of Data items as cards with title and description, and a card click starts
 * ActServices with the item's fields and a layout id chosen from its company id.
 * onCreateViewHolder inflates row_layout1 and attaches a slide-in animation; onBindViewHolder
 * fills the text and sets the click handler. insert and remove change the backing list and then
 * notify the RecyclerView so it updates just that row. The constructor keeps the list it is given
 * by reference, so changes made elsewhere need a matching notify call.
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

import java.util.Collections;
import java.util.List;

public class Recycler_View_AdapterCopney extends RecyclerView.Adapter<PostViewHolder>
{

    Context context;
    /**
     * The constructor always replaces this default with the list it is given.
     */
    List<Data> list = Collections.emptyList();
    String t2,puop_t2;
    public Recycler_View_AdapterCopney(List<Data> list, Context context)
    {
        this.list=list;
        this.context=context;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_layout1,parent,false);
        PostViewHolder holder = new PostViewHolder(view);
        // The animation is attached once for each created holder, not on every bind.
        animate(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, final int position)
    {
        holder.tv1.setText(list.get(position).title);
        holder.tv2.setText(list.get(position).description);


        // The click handler reads the list at the holder's current adapter position.
        holder.cv.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;

                Bundle bundle = new Bundle();
                bundle.putString("t1", list.get(position).title);
                bundle.putString("t2", list.get(position).description);
                bundle.putInt("id_compny", list.get(position).id_compny);




                // For id_compny 1 both id_lay_A and id_them get the same layout; ids 2 and 3 set
                // only id_lay_A, and any other id sends neither key, so ActServices receives only
                // t1, t2 and id_compny.
                if (list.get(position).id_compny == 1){


                    bundle.putInt("id_lay_A", R.layout.activity_show__sbafon);


                        bundle.putInt("id_them", R.layout.activity_show__sbafon);




                }
                if (list.get(position).id_compny == 2){
                    bundle.putInt("id_lay_A", R.layout.activity_show_yemen__y);

                }
                if (list.get(position).id_compny == 3){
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
     * position must lie between 0 and the list size inclusive, and the list must accept add;
     * notifyItemInserted is reached only after the add succeeds.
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
