/*
 * Shows one stored record in a WebView. The fragment's arguments pick the row from the local Realm
 * store, either by its numeric id or by its formula name. The row's per-language names and HTML
 * contents are copied into fields, and the content for the default locale is loaded with the app
 * assets as base URL. After each page load, two scripts pick the matching language block inside
 * the HTML. A favourite button toggles the record's id in the shared favourites list, and both
 * lookup methods use the Realm instance that is opened in onCreateView and closed in
 * onDestroyView.
 */
package com.fentavan.android.msexcelformula;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.fentavan.android.msexcelformula.helper.RealmHelper;
import com.fentavan.android.msexcelformula.model.Attachments;
import com.fentavan.android.msexcelformula.model.AttachmentsModels;
import com.fentavan.android.msexcelformula.services.AttachmentService;
import com.fentavan.android.msexcelformula.singletons.SessionIdSingleton;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShowFormulaFragment extends Fragment {

	private TextView textViewFormulaName;
	private WebView webView;
	private WebSettings webSettings;

	private SharedPreference sharedPreference;
	/**
	 * Key under which this record sits in the favourites list; onCreateView derives it from
	 * formulaId and the click listener reuses it.
	 */
	private String combinedId;
	/**
	 * Default-locale string set in onCreateView and loadFormulaName; onResume chooses the content
	 * by it, so it must be set before the first resume.
	 */
	private String mylocale;
	private Intent intent;
	private Locale locale = Locale.getDefault();
	/**
	 * Whether combinedId is currently a favourite; the click listener flips it together with the
	 * stored list and the icon.
	 */
	private boolean favChecked;
	private ImageButton buttonFavourite;

	private String formulaDisplayName;
	private String formulaName;
	private String formulaFileName;
	private int formulaId;
	private String lang;
	private Context context;

	// Hides every language block and shows only the one for the current locale
	private String javascript_showLang = "javascript:("
			+ "function(){"
			+ "var d = document.getElementsByClassName('lang');"
			+ "for(i=0; i<d.length; i++){"
			+ "d[i].style.display='none';"
			+ "}"
			+ "var s = document.getElementById('"
			+ Locale.getDefault().toString()
			+ "');s.style.display = 'block'; s.style.color = 'white';"
			+ "})()";

	private AttachmentService attachmentService;
	private ArrayList<AttachmentsModels> data;
	private RealmHelper realmHelper;
	private Realm realm;
	private Attachments attachments;

	private int id;
	private int categoryIds;
	private int formulaIds;
	private String formula_name;
	private String name_tc;
	private String name_sc;
	private String name_en;
	/**
	 * These start as "" so that, when no row is found, the replace calls and onResume load an
	 * empty page instead of failing on null.
	 */
	private String content_tc = "";
	private String content_sc = "";
	private String content_en = "";
	private String search_keyword;
	private String modified_date;

	private int categoryId;
	/**
	 * Collects " key => value;" for every argument key; nothing else in this class reads it.
	 */
	private String string;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.show_formula, container, false);
		SessionIdSingleton.getSessionIdSingleton();
		context = getActivity().getApplicationContext();

		sharedPreference = SharedPreference.getInstance();
		// Loads the stored favourites so that checkFavorite below sees them.
		sharedPreference.loadFavorites(context);

		realmHelper = new RealmHelper(getActivity());
		// normalReturn and searchReturn query this instance, so it must be open before either
		// runs.
		realm = Realm.getDefaultInstance();

		textViewFormulaName = (TextView) view
				.findViewById(R.id.textViewFormulaName);
		buttonFavourite = (ImageButton) view
				.findViewById(R.id.buttonFavourite);
		webView = (WebView) view.findViewById(R.id.webView);
		
		AdView mAdView = (AdView) view.findViewById(R.id.adView);
		// The listed devices and the emulator get test ads instead of live ones.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
				.addTestDevice("B55E9E1CF386C3A5712737311DA234DC")
				.addTestDevice("B6560CA72B5FAA57418AA8780900A0D1")
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("C3628F527B8CE983B7BF87C2D7CC5725")
				.addTestDevice("506B6C3E5E6B3AAACCFB622E564CF6EB")
				.build();
		mAdView.loadAd(adRequest);

		Bundle bundle = getArguments();
		if (bundle != null) {

			// The branch runs once per key. A bundle with formulaId, formulaName and
			// formulaDisplayName runs the else branch three times with the same result, since
			// "formulaId" does not contain "formula_id".
			for (String key : bundle.keySet()) {
				string += " " + key + " => " + bundle.get(key) + ";";
				if (key.contains("formula_id")) {
					formula_id = (int) bundle.get("formula_id");
					// searchReturn must run first, because it fills name_tc, name_sc, name_en and
					// categoryIds, which the next two lines read.
					this.searchReturn();
					this.loadFormulaName();
					categoryId = categoryIds;
					formulaId = formula_id;
				} else {
					formulaId = bundle.getInt("formulaId");
					formulaName = bundle.getString("formulaName");
					formulaDisplayName = bundle.getString("formulaDisplayName");
					// normalReturn matches on formulaFileName, so it is set before the call.
					formulaFileName = formulaName;
					this.normalReturn();
					textViewFormulaName.setText(formulaDisplayName);
				}
			}
		} else {
			// No arguments: the reads below give their defaults, 0 and null, and no row matches.
			bundle = new Bundle();
			formulaId = bundle.getInt("formulaId");
			formulaName = bundle.getString("formulaName");
			formulaDisplayName = bundle.getString("formulaDisplayName");
			formulaFileName = formulaName;
			this.normalReturn();
			textViewFormulaName.setText(formulaDisplayName);
		}

		webSettings = webView.getSettings();
		// JavaScript is needed for the two scripts run in onPageFinished.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(false);

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// Calls the page's own language() with the locale string, such as "zh_TW", then
				// hides each .lang element and shows the one whose id equals the locale baked into
				// javascript_showLang.
				webView.loadUrl("javascript:language('"
						+ Locale.getDefault().toString() + "')");
				webView.loadUrl(javascript_showLang);
			}
		});

		// A transparent WebView lets the layout behind it show through.
		webView.setBackgroundColor(Color.TRANSPARENT);

		content_tc = content_tc.replace("/excel_formula_photo",
				"excel_formula_photo");
		content_sc = content_sc.replace("/excel_formula_photo",
				"excel_formula_photo");
		content_en = content_en.replace("/excel_formula_photo",
				"excel_formula_photo");

		mylocale = Locale.getDefault().toString();
		// zh_TW and zh_CN load their own content; any other locale, such as "en" or en_US, loads
		// the English content.
		if (attachments != null) {
			if (mylocale.equals("zh_TW")) {
				webView.loadDataWithBaseURL(imagePath, content_tc, "text/html",
						"UTF-8", "");
			} else if (mylocale.equals("zh_CN")) {
				webView.loadDataWithBaseURL(imagePath, content_sc, "text/html",
						"UTF-8", "");
			} else {
				webView.loadDataWithBaseURL(imagePath, content_en, "text/html",
						"UTF-8", "");
			}
		}

		// Runs after either branch has set formulaId; with no arguments, formulaId is 0.
		combinedId = SharedPreference.formulaIdToString(formulaId);
		this.favChecked = this.checkFavorite(combinedId);
		// The active icon is set only for an existing favourite; otherwise the layout's default
		// icon stays.
		if (this.favChecked == true) {
			buttonFavourite.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
					R.drawable.fav_icon2_active, null));
		}
		buttonFavourite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("combinedId", "" + combinedId);
				// Each click updates the stored list, the flag and the icon together, so the next
				// click does the opposite.
				if (favChecked == false) {
					sharedPreference.addFavorite(context, combinedId);
					favChecked = true;
					buttonFavourite.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
							R.drawable.fav_icon2_active, null));
				} else {
					sharedPreference.removeFavorite(context, combinedId);
					favChecked = false;
					buttonFavourite.setImageDrawable(ResourcesCompat.getDrawable(getResources(),
							R.drawable.fav_icon2, null));
				}
			}
		});

		return view;
	}

	/**
	 * Id from the "formula_id" argument; searchReturn matches on it, so it is set before that
	 * call.
	 */
	private int formula_id = 0;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Applies the app locale first, then reruns the show-language script, whose element id was
		// fixed from the default locale when the fragment was constructed.
		MainActivity.setLocale(context, MainActivity.locale);
		webView.loadUrl(javascript_showLang);
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Base URL for loadDataWithBaseURL, so relative image paths in the content load from the app
	 * assets.
	 */
	private String imagePath = "file:///android_asset/";

	@Override
	public void onResume() {
		super.onResume();
		// Every resume reloads the content for the locale chosen in onCreateView; onPageFinished
		// then reruns the locale scripts.
		webView.loadDataWithBaseURL(imagePath, mylocale.equals("zh_TW") ? content_tc
				: mylocale.equals("zh_CN") ? content_sc : content_en, "text/html",
				"UTF-8", "");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// onCreateView opens it again when the view comes back from the back stack.
		realm.close();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Linear scan using equals; a null list or no match returns false.
	 */
	public boolean checkFavorite(String checkValue) {
		List<String> fList = sharedPreference.getFavorites();
		if (fList != null) {
			for (String fValue : fList) {
				if (fValue.equals(checkValue))
					return true;
			}
		}
		return false;
	}

	/**
	 * Picks the title by the same rule as the content: zh_TW, then zh_CN, else the English name.
	 * It reads the name fields filled by searchReturn.
	 */
	public void loadFormulaName() {
		mylocale = Locale.getDefault().toString();

		if (mylocale.equals("zh_TW")) {
			textViewFormulaName.setText(name_tc);
		} else if (mylocale.equals("zh_CN")) {
			textViewFormulaName.setText(name_sc);
		} else {
			textViewFormulaName.setText(name_en);
		}
	}

	/**
	 * Copies the first Attachments row whose formula_name equals formulaFileName into the fields.
	 * With no match, attachments is null and the fields keep their earlier values, so onCreateView
	 * loads no content and shows only the title taken from the arguments.
	 */
	public void normalReturn() {
		ArrayList<AttachmentsModels> list = new ArrayList<AttachmentsModels>();
		attachments = realm.where(Attachments.class)
				.equalTo("formula_name", formulaFileName).findFirst();
		if (attachments != null) {
			id = attachments.getId();
			categoryId = attachments.getCategoryIds();
			formulaIds = attachments.getFormulaIds();
			formula_name = attachments.getFormula_name();
			name_tc = attachments.getName_tc();
			name_sc = attachments.getName_sc();
			name_en = attachments.getName_en();
			content_tc = attachments.getContent_tc();
			content_sc = attachments.getContent_sc();
			content_en = attachments.getContent_en();
			search_keyword = attachments.getSearch_keyword();
			modified_date = attachments.getModified_date();

			AttachmentsModels model = new AttachmentsModels();
			model.setId(id);
			model.setCategoryIds(categoryIds);
			model.setFormulaIds(formulaIds);
			model.setFormula_name(formula_name);
			model.setName_tc(name_tc);
			model.setName_sc(name_sc);
			model.setName_en(name_en);
			model.setContent_tc(content_tc);
			model.setContent_sc(content_sc);
			model.setContent_en(content_en);
			model.setSearch_keyword(search_keyword);
			model.setModified_date(modified_date);
			list.add(model);
		}
	}

	/**
	 * Does the same copy as normalReturn, but matches the row whose id equals formula_id and
	 * stores its category in categoryIds, which onCreateView then copies into categoryId.
	 */
	public void searchReturn() {
		ArrayList<AttachmentsModels> list = new ArrayList<AttachmentsModels>();
		attachments = realm.where(Attachments.class)
				.equalTo("id", formula_id).findFirst();
		if (attachments != null) {
			id = attachments.getId();
			categoryIds = attachments.getCategoryIds();
			formulaIds = attachments.getFormulaIds();
			formula_name = attachments.getFormula_name();
			name_tc = attachments.getName_tc();
			name_sc = attachments.getName_sc();
			name_en = attachments.getName_en();
			content_tc = attachments.getContent_tc();
			content_sc = attachments.getContent_sc();
			content_en = attachments.getContent_en();
			search_keyword = attachments.getSearch_keyword();
			modified_date = attachments.getModified_date();

			AttachmentsModels model = new AttachmentsModels();
			model.setId(id);
			model.setCategoryIds(categoryIds);
			model.setFormulaIds(formulaIds);
			model.setFormula_name(formula_name);
			model.setName_tc(name_tc);
			model.setName_sc(name_sc);
			model.setName_en(name_en);
			model.setContent_tc(content_tc);
			model.setContent_sc(content_sc);
			model.setContent_en(content_en);
			model.setSearch_keyword(search_keyword);
			model.setModified_date(modified_date);
			list.add(model);
		}
	}
}
