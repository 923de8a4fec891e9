/*
 * Activity that only displays demo_test_layout. Its string fields hold advertisement text, an
 * image URL, a store link and an id, but onCreate reads none of them.
 */
package com.lorbera.yementelphone;

import android.app.Activity;
import android.os.Bundle;

public class Test extends Activity {
    String TE1 = "مساحة اعلانية";
    String TE2 = "للاعلان هنا تواصل معنا";
    /**
     * The literal pieces are joined into a single string, and each \n ends a displayed line.
     */
    String TE3 = "\"تستطيع الاعلان عن شركتك او نشاطك التجاري او اي شي في مساحة اعلانية في الشاشة الرئيسية  \n" +
            "للتطبيق صورة + صفحة خاصة للاعلان تحتوي على 4 صور اضافية + النص ...  \n" +
            "وكل هذا بسعر زهيد لهذا العرض لفترة محدودة  \n" +
            "اغتنم الفرصة الان للاعلان معنا ... %% تحميلات التطبيق :  \n" +
            "تجاوزت 200.000 الف تحميل الى تاريخ نشر هذا الاعلان!!  \n" +
            "%% الزيارات في اليوم : اكثر من  900 زيارة على اقل تقدير .  \n" +
            "للاعلان معنا تواصل علئ هذا الرقم : 700000000 واتس اب  لإرسال البيانات والصور الإعلانية   \n" +
            "التكلفة :  \n" +
            "# الشهر : 8000 ريال يمني  \n" +
            "#الأسبوعين: 5000 ريال يمني  \n" +
            "الاسبوع  : 3500 ريال يمني  \n" +
            "الدفع عبر ايداع المبلغ في حساب بنك الكريمي :  \n" +
            "رقم الحساب : 0000000\n";
    /**
     * TE4 and IMGAD1 hold the same image URL.
     */
    String TE4 = "https://storage.example/ad-sample.png?alt=media&token=YOUR_TOKEN";
    String TE5 = "";
    String P_ad = "واتس اب فقط : 700000000";
    String IMGAD1 = "https://storage.example/ad-sample.png?alt=media&token=YOUR_TOKEN";
    String RUN1 = "http://play.google.com/store/apps/details?id=com.lorbera.yementelphone";
    String IDRUN = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; no view is looked up or filled from the fields above.
        setContentView(R.layout.demo_test_layout);

    }
}
