/*
 * Shows a menu of fixed offers whose click handlers each put five strings describing one offer
 * into a new Bundle and open Show_b1 with them as extras. The only shared state is five string
 * fields that every handler overwrites before sending, so after a click they hold the offer last
 * chosen. Each handler builds its own Bundle and Intent, so handlers need no call order and don't
 * depend on each other. Show_b1 gets the values only through the extras keyed t1, t2, t3, e1 and
 * e2.
 */
package com.lorbera.yementelphone.Servrs_Sdia_Arbia.Mobily;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorbera.yementelphone.R;

/**
 * Each runN handler follows one template: set the five fields, copy them into a Bundle, attach it
 * to an Intent for Show_b1, start it and set the transition animation. To add an offer, copy a
 * handler and change only the five literal values.
 */
public class Mobilay_B1_menu extends Activity {

	/**
	 * t1 holds the offer's heading, t2 its detail text as one string with embedded newlines, and
	 * t3 its price line. e1 and e2 are short code strings that are passed on unchanged. All five
	 * are written by each handler just before use, so their values never carry from one click into
	 * another.
	 */
	String t1, t2, t3, e1, e2;

	private String showInterstitialaAD 			= null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This only inflates the layout and sets no listeners in code. The runN handlers have the
		// public void (View) signature that a layout's android:onClick attribute needs.
		setContentView(R.layout.activity_mobilay__b1_menu);
	}
	
	/**
	 * This and onResume only call the superclass, so they add no behaviour of their own.
	 */
	@Override
	public void onPause() {

		super.onPause();
	}

	@Override
	public void onResume() {

		super.onResume();

	}
	/**
	 * The clicked View is ignored, and the result is a started Show_b1 showing the first offer
	 * with e1 "1100" and e2 "5050". Unlike run2 through run14, it leaves showInterstitialaAD
	 * unchanged.
	 */
	public void run1(View view) {

		Bundle bundle = new Bundle();

		t1 = "حج وعمرة 50" ;
			// The four lines are joined with "\n" into one string, so Show_b1 receives a single
			// extra that breaks into four lines when shown. The last line has no trailing newline.
			t2 =	"استمتع ب 200 دقيقة داخل الشبكة\n"+
					"20 دقيقة لكل الشبكات المحلية\n"+
					"20 ر.س للمكالمات الدولية\n"+
					"1 جيجا انترنت .";

			t3 = "50 ريال سعودي";

			e1 = "1100";
			e2 = "5050";

			// Show_b1 finds these only under these exact key names, so renaming a key here, or in
			// any other handler, changes what it receives.
			bundle.putString("t1", t1);
			bundle.putString("t2", t2);
			bundle.putString("t3", t3);
			bundle.putString("e1", e1);
			bundle.putString("e2", e2);

			Intent intent = new Intent(this, Show_b1.class);

			// putExtras adds every entry of the bundle to the intent's extras, so the five strings
			// travel with the Intent.
			intent.putExtras(bundle);
			overridePendingTransition(R.anim.abc_popup_enter,
					R.anim.abc_popup_enter);
			startActivity(intent);

		// Called right after startActivity, this sets the animation for the transition just
		// requested. The same resource is given for both the entering and the exiting activity.
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}
	/**
	 * Same template as run1, but it first sets showInterstitialaAD to "ad". Every later handler
	 * does the same on each call.
	 */
	public void run2(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		t1 = "حج وعمرة 99" ;
			t2 =	"استمتع ب 500 دقيقة داخل الشبكة\n"+
					"50 دقيقة لكل الشبكات المحلية\n"+
					"60 ر.س للمكالمات الدولية\n"+
					"2 جيجا انترنت .";

			t3 = "99 ريال سعودي";

			e1 = "1100";
			e2 = "1899";

			bundle.putString("t1", t1);
			bundle.putString("t2", t2);
			bundle.putString("t3", t3);
			bundle.putString("e1", e1);
			bundle.putString("e2", e2);

			Intent intent = new Intent(this, Show_b1.class);

			intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
			startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}

	/**
	 * This starts the run of offers whose detail text ends with a line giving the duration. That
	 * pattern holds through run7, and each of these has its own e2 code.
	 */
	public void run3(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		t1 = " موبايلي مفوتر 50 " ;
			t2 =	"استمتع ب 300 دقيقة لكل الشبكات \n"+
					"3جيجا انترنت (بدون استخدام عادل )\n"+
					"50 رسالة لكل الشبكات\n"+
					"مدة شهر";

			t3 = "50 ر.س";

			e1 = "1100";
			e2 = "7651";

			bundle.putString("t1", t1);
			bundle.putString("t2", t2);
			bundle.putString("t3", t3);
			bundle.putString("e1", e1);
			bundle.putString("e2", e2);

			Intent intent = new Intent(this, Show_b1.class);

			intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
			startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}

	public void run4(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		// The heading literal keeps a trailing space, and Show_b1 receives it exactly as written.
		t1 = "موبايلي مفوتر 100 "  ;
			t2 =	"استمتع ب 1000دقيقة لكل الشبكات \n"+
					"10 جيجا انترنت (بدون استخدام عادل )\n"+
					"100رسالة لكل الشبكات\n"+
					"مدة شهر";

			t3 = "100 ر.س";

			e1 = "1100";
			e2 = "7612";

			bundle.putString("t1", t1);
			bundle.putString("t2", t2);
			bundle.putString("t3", t3);
			bundle.putString("e1", e1);
			bundle.putString("e2", e2);

			Intent intent = new Intent(this, Show_b1.class);

			intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
			startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}

	public void run5(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		t1 = " موبايلي مفوتر 200" ;
			t2 =	"استمتع ب 2500دقيقة لكل الشبكات \n"+
					"50 جيجا انترنت (بدون استخدام عادل )\n"+
					"200 رسالة لكل الشبكات\n"+
					"مدة شهر";

			t3 = "200 ر.س";

			e1 = "1100";
			e2 = "7632";

			bundle.putString("t1", t1);
			bundle.putString("t2", t2);
			bundle.putString("t3", t3);
			bundle.putString("e1", e1);
			bundle.putString("e2", e2);

			Intent intent = new Intent(this, Show_b1.class);

			intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
			startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}

	/**
	 * This follows the template unchanged, with t1 "موبايلي مفوتر 300" and e2 "7632".
	 */
	public void run6(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		t1 = "موبايلي مفوتر 300" ;
			t2 =	"استمتع ب 6000 دقيقة لكل الشبكات \n"+
					"100 جيجا انترنت (بدون استخدام عادل )\n"+
					"300 رسالة لكل الشبكات\n"+
					"مدة شهر";

			t3 = "300 ر.س";

			e1 = "1100";
			e2 = "7632";

			bundle.putString("t1", t1);
			bundle.putString("t2", t2);
			bundle.putString("t3", t3);
			bundle.putString("e1", e1);
			bundle.putString("e2", e2);

			Intent intent = new Intent(this, Show_b1.class);

			intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
			startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}

	/**
	 * This offer's detail text lists unlimited calls and internet instead of counts, but it is
	 * still four lines joined by "\n".
	 */
	public void run7(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		t1 = "موبايلي مفوتر 600" ;
			t2 =	"استمتع بمكالمات غير محدودة لكل الشبكات \n"+
					"انترنت بلا حدود\n"+
					"600 رسالة لكل الشبكات\n"+
					"مدة شهر";

			t3 = "600 ر.س";

			e1 = "1100";
			e2 = "7662";

			bundle.putString("t1", t1);
			bundle.putString("t2", t2);
			bundle.putString("t3", t3);
			bundle.putString("e1", e1);
			bundle.putString("e2", e2);

			Intent intent = new Intent(this, Show_b1.class);

			intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
			startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}

	public void run8(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		// Unlike the earlier offers, t2 here ends with "\n", so the text Show_b1 receives finishes
		// with a line break.
		t1 = "باقة حلا 19 " ;
			t2 =
					"استمتع بتعرفة موحدة للبيانات والمكالمات والرسائل داخل وخارج شبكة موبايلي رصيد مبدئي \n"+
					"23.57 ر.س . تكلفة الدقيقة داخل / خارج شبكة موبايلي .\n" +
					"تكلفة الدقيقة الدولية تكلفة الرسالة داخل / خارج شبكة موبايلي الانترنت الاساسي (لكل 1 ميجا ) لكلفة الرسالة الدولية\n";

			t3 = "19 ر.س";

			e1 = "1100";
			e2 = "19";

			bundle.putString("t1", t1);
			bundle.putString("t2", t2);
			bundle.putString("t3", t3);
			bundle.putString("e1", e1);
			bundle.putString("e2", e2);

			Intent intent = new Intent(this, Show_b1.class);

			intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
			startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}

	public void run9(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		// The detail text is two lines, the second giving a 30-day validity.
		t1 = "اضافات باقة حلا 65:" ;
			t2 =	"استمتع ب 5 جيجا انترنت لمواقع التواصل الاحتماعي + 650 دقيقة داخل شبكة موبايلي + 2 جيجا بيانات \n"+
					"صالحة لمدة 30 يوم . :";

			t3 = "65 ر.س";

			e1 = "1100";
			e2 = "65";

			bundle.putString("t1", t1);
			bundle.putString("t2", t2);
			bundle.putString("t3", t3);
			bundle.putString("e1", e1);
			bundle.putString("e2", e2);

			Intent intent = new Intent(this, Show_b1.class);

			intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
			startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}

	public void run10(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		// This follows the same two-line detail layout as run9, with e2 "120".
		t1 = "اضافات باقة حلا 120" ;
			t2 =	"استمتع بانترنت بلا حدود  لمواقع التواصل الاحتماعي + 1200 دقيقة داخل شبكة موبايلي + 6 جيجا بيانات \n"+
					"صالحة لمدة 30 يوم . ";

			t3 = "120 ر.س";

			e1 = "1100";
			e2 = "120";

			bundle.putString("t1", t1);
			bundle.putString("t2", t2);
			bundle.putString("t3", t3);
			bundle.putString("e1", e1);
			bundle.putString("e2", e2);

			Intent intent = new Intent(this, Show_b1.class);

			intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
			startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}

	public void run11(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		// Here t3 holds a whole phrase rather than a short price.
		t1 = "باقة فله" ;
			t2 =	"مع فله استمتع ب 1 جيجا انترنت + 200 دقيقة لموبايلي \n"+
					"+ 20 دقيقة لكل الشبكات .\n"+
					"+ 1 جيجا يوتيوب \n"+
					"وذالك مقابل تعرفة موحدة 35 هللة للكل .";

			t3 = "مقابل تعرفة موحدة 35 هللة للكل ";

			e1 = "1100";
			// e2 here is "M35", which has a letter in it, so e2 is not always made only of digits.
			// Whatever reads it must not assume a number.
			e2 = "M35";

			bundle.putString("t1", t1);
			bundle.putString("t2", t2);
			bundle.putString("t3", t3);
			bundle.putString("e1", e1);
			bundle.putString("e2", e2);

			Intent intent = new Intent(this, Show_b1.class);

			intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
			startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}

	public void run12(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		// From here on, each t2 starts with "\n", so the shown text begins with an empty line.
		t1 = " الباقة اليومية ";
		t2 =	"\nب 2 ر.س استمتع بمكالمات لامحدودة \n"+
				"داخل شبكة موبايلي صالحة ليوم واحد ,";
		t3 = " 2ر.س";
		e1 = "1100";
		e2 = "9901 ";

		bundle.putString("t1", t1);
		bundle.putString("t2", t2);
		bundle.putString("t3", t3);
		bundle.putString("e1", e1);
		bundle.putString("e2", e2);

		Intent intent = new Intent(this, Show_b1.class);

		intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
		startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}

	public void run13(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		// This follows the run12 template, with e2 "9907 " passed exactly as written.
		t1 = "الباقة الاسبوعية";
		t2 =	"\nب 7 ر.س استمتع بمكالمات لامحدودة \n"+
				"داخل شبكة موبايلي صالحة لمدة 7 ايام,";
		t3 = " 7ر.س";
		e1 = "1100";
		e2 = "9907 ";

		bundle.putString("t1", t1);
		bundle.putString("t2", t2);
		bundle.putString("t3", t3);
		bundle.putString("e1", e1);
		bundle.putString("e2", e2);

		Intent intent = new Intent(this, Show_b1.class);

		intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
		startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}

	public void run14(View view) {
		showInterstitialaAD = "ad";
		Bundle bundle = new Bundle();

		// This is the last handler: the monthly offer with e2 "9930". Its t3 has no leading space,
		// unlike run12 and run13.
		t1 = "الباقة الشهرية";
		t2 =	"\nب 25 ر.س استمتع بمكالمات لامحدودة\n"+
				" داخل شبكة موبايلي صالحة لمدة 30يوم .";
		t3 = "25ر.س";
		e1 = "1100";
		e2 = "9930";

		bundle.putString("t1", t1);
		bundle.putString("t2", t2);
		bundle.putString("t3", t3);
		bundle.putString("e1", e1);
		bundle.putString("e2", e2);

		Intent intent = new Intent(this, Show_b1.class);

		intent.putExtras(bundle);
		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
		startActivity(intent);

		overridePendingTransition(R.anim.abc_popup_enter,
				R.anim.abc_popup_enter);
	}
}
