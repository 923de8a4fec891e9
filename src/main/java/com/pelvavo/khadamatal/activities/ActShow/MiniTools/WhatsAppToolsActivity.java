/*
 * Shows a vertical RecyclerView of two tool entries. Each entry is built from a description string
 * resource, a title string resource and a short numeric code string. The list is wrapped as
 * unmodifiable before it goes to MediaAdapter, together with a single ToolActionListener created
 * from this activity and the number 26.
 */
package com.pelvavo.khadamatal.activities.ActShow.MiniTools;

import B0.ToolActionListener;

import helpers.AppUtils;

import androidx.appcompat.app.ActionBar;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvavo.khadamatal.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import base.BaseActivity;

import p2.MediaAdapter;

import q2.ToolItem;

public class WhatsAppToolsActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_whast);
        AppUtils.configureWindow(getWindow());
        AppUtils.applyEdgeToEdge(this);
        AppUtils.setHomeEnabled(this, true);
        ActionBar toolbarHelper = getToolbarHelper();
        if (toolbarHelper != null) {
            toolbarHelper.setTitle(R.string.title_whatsapp_tools);
        }

        RecyclerView recyclerView = findViewById(R.id.whatsapp_tools_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        List<ToolItem> items = new ArrayList<>();
        items.add(new ToolItem(R.string.whatsapp_link_desc, R.string.whatsapp_link_title, "813"));
        items.add(new ToolItem(R.string.whatsapp_chat_desc, R.string.whatsapp_stickers_title, "814"));

        // The adapter gets a read-only view of the items, so it cannot add or remove entries
        // through this reference.
        recyclerView.setAdapter(new MediaAdapter(
                Collections.unmodifiableList(items),
                new ToolActionListener(this,26)
        ));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home acts as back and is consumed. Every other item falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
