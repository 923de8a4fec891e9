/*
 * Builds the More menu: it sets the activity title and the status and title bars, and shows a
 * version label formatted from a string resource. Each of eight menu buttons gets a
 * MenuClickListener holding this fragment and a distinct code from 0 to 7, which is how the shared
 * listener tells the entries apart.
 */
package com.pelvavo.khadamatal.fragments.Main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvavo.khadamatal.R;
import com.pelvavo.khadamatal.activities.ActMain.HomeBottom;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import z2.MenuClickListener;

public class MoreFragment extends Fragment {
    public AppCompatActivity activity;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireActivity throws IllegalStateException when the fragment is not attached, instead
        // of returning null.
        activity = (AppCompatActivity) requireActivity();
        View view = inflater.inflate(R.layout.fragment_more, container, false);

        // إعداد شريط العنوان (TitleBar)
        activity.setTitle(R.string.title_more);
        HomeBottom.setLightStatusBar(false);
        HomeBottom.setupTitleBar();

        // ─── عرض رقم الإصدار ───
        TextView txtVersion = view.findViewById(R.id.txt_app_version);
        // The version_format resource receives the fixed text "106.0.6" as its format argument.
        String versionText = requireContext().getString(R.string.version_format, "106.0.6");
        txtVersion.setText(versionText);

        // ─── إعداد الأزرار ───
        // زر المفضلة
        view.findViewById(R.id.btn_fev).setOnClickListener(new MenuClickListener(this, 0));

        // سياسة الخصوصية
        view.findViewById(R.id.btn_privacy).setOnClickListener(new MenuClickListener(this, 1));

        // زر تقييم التطبيق
        view.findViewById(R.id.btn_rate_app).setOnClickListener(new MenuClickListener(this, 2));

        // زر مشاركة التطبيق
        view.findViewById(R.id.btn_share_app).setOnClickListener(new MenuClickListener(this, 3));

        // زر شارك تطبيقك
        view.findViewById(R.id.btn_premotion).setOnClickListener(new MenuClickListener(this, 4));

        // زر تحميل التحديث
        view.findViewById(R.id.btn_update).setOnClickListener(new MenuClickListener(this, 5));

        // زر عن التطبيق
        view.findViewById(R.id.btn_about_us).setOnClickListener(new MenuClickListener(this, 6));

        // زر تواصل معنا
        view.findViewById(R.id.btn_contact_us).setOnClickListener(new MenuClickListener(this, 7));

        // No references to the buttons are kept; only their listeners hold this fragment.
        return view;
    }

}
