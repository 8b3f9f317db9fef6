/*
 * Runs dictionary search in a floating small-app window. onCreate enlarges the window to a minimum
 * size, builds a SearchController over the article view and puts a back button in the window
 * header. It also wires the search field, the dictionary buttons and a clipboard listener to
 * handler objects that receive this instance; the clipboard listener is added in onCreate and
 * removed in onDestroy. isDisabled answers the license and trial check, seeding SerialNumberStore
 * first when it is empty, and configuration changes are judged against the configuration copied at
 * creation.
 */
package com.fenlerel.msdict.viewer;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenlerel.msdict.common.SerialNumberStore;
import com.fenlerel.msdict.viewer.config.AppSettings;
import com.fenlerel.msdict.viewer.config.LicenseManager;
import com.fenlerel.msdict.viewer.config.SerialKey;
import com.fenlerel.msdict.viewer.views.ArticleView;
import com.sony.smallapp.SmallAppWindow;
import com.sony.smallapp.SmallApplication;

@SuppressLint("NewApi")
public class SearchSmallApp extends SmallApplication {
	/**
	 * Floor applied in onCreate to both window width and height; a dimension already at or above
	 * it is kept as is.
	 */
	static final int MIN_LENGTH = 420;
	SearchController _controller;
	ImageButton _btnBack;

	/**
	 * Also cast to View.OnClickListener for the two dictionary buttons, so EditorActionHandler has
	 * to implement that interface too.
	 */
	TextView.OnEditorActionListener _onEditorActionListener = new EditorActionHandler(this);

	View.OnFocusChangeListener _onFocusChangeListener = new FocusChangeHandler(this);

	ClipboardManager.OnPrimaryClipChangedListener _clipChangedListener = new ClipChangeHandler(this);

	View.OnClickListener _onBackClick = new BackClickHandler(this);

	Configuration _config;

	@Override
	protected void onCreate() {
		super.onCreate();
		_config = new Configuration(getResources().getConfiguration());
		
		// enforce a minimal window size
		SmallAppWindow.Attributes attrs = getWindow().getAttributes(); 
    	// For example, width 300 becomes 420 with minWidth 420, while width 500 keeps its value
    	// and its minWidth.
    	if(attrs.width < MIN_LENGTH){
    		attrs.width = MIN_LENGTH;
    		attrs.minWidth = MIN_LENGTH;
    	}
    	if(attrs.height < MIN_LENGTH){
	    	attrs.height = MIN_LENGTH;
	    	attrs.minHeight = MIN_LENGTH;
    	}
    	getWindow().setAttributes(attrs);
		
		setContentView(LayoutRes.search_small_app);

		ArticleView articleView = (ArticleView)findViewById(IdRes.article);
		articleView.setBackgroundColor(Color.WHITE);
		_controller = new SearchController(this, articleView, null);
		
		_btnBack = new ImageButton(this);
		_btnBack.setImageResource(DrawableRes.ic_menu_back);
		_btnBack.setOnClickListener(_onBackClick);
		_btnBack.setEnabled(_controller.canGoBack());
		getWindow().setHeaderView(_btnBack);
		
		AppSettings settings = AppSettings.getInstance(getApplicationContext());

		EditText searchField = ((EditText)findViewById(IdRes.search_field));
		searchField.setOnEditorActionListener(_onEditorActionListener);
		// With one dictionary the focus listener and the dictionary buttons stay unset; with more
		// than two, only the first two get buttons.
		if(settings.getDictionaries().length > 1){
	    	// set up the search field listener and the dictionary button titles
			searchField.setOnFocusChangeListener(_onFocusChangeListener);
	    	((Button)findViewById(IdRes.dictionary1)).setText(settings.getDictionaries()[0].getTitle());	    	
	    	((Button)findViewById(IdRes.dictionary2)).setText(settings.getDictionaries()[1].getTitle());
	    	findViewById(IdRes.dictionary1).setOnClickListener((View.OnClickListener)_onEditorActionListener);
	    	findViewById(IdRes.dictionary2).setOnClickListener((View.OnClickListener)_onEditorActionListener);
		}
		
		ClipboardManager cbmgr = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
    	cbmgr.addPrimaryClipChangedListener(_clipChangedListener);
	}
	
	void initSerialNumberIfNeeded() {
    	// Runs only while the store holds no number. A serial key, when present, replaces high and
    	// mid; the short casts keep the low 16 bits, so 70000 becomes 4464.
    	if (SerialNumberStore.getSerialNumber() == null) {
    		AppSettings settings = AppSettings.getInstance(getApplicationContext());
    		int hi = settings.getSerialHigh();
    		int mid = settings.getSerialMid();
    		int lo = settings.getSerialLow();
    		SerialKey sk = settings.getSerialKey();
    		if (sk != null) {
    			hi = sk.getHigh();
    			mid = sk.getMid();
    		}
    		SerialNumberStore.init(getApplicationContext(), (short)lo, (short)hi, (short)mid, (short)7);
    	}
	}
	
	boolean isDisabled() {
		boolean disabled = false;
		AppSettings settings = AppSettings.getInstance(getApplicationContext());
		if (settings.isLicensingEnabled()) {
			// The serial store is seeded before the license query; with licensing off this method
			// returns false.
			initSerialNumberIfNeeded();
			LicenseManager lm = LicenseManager.getInstance(this);
			if (!lm.isLicensed(settings.getSerialHigh(), settings.getSerialMid())
					&& lm.getTrialDaysLeft() <= 0)
				disabled = true;
		}
		return disabled;
	}

	@Override
	protected void onDestroy() {
		ClipboardManager cbmgr = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
    	cbmgr.removePrimaryClipChangedListener(_clipChangedListener);

		super.onDestroy();
		_controller = null;
		_btnBack = null;
		_config = null;
	}

	protected boolean onSmallAppConfigurationChanged(Configuration newConfig) {
		// Screen size and orientation bits are masked out, and the comparison is always against
		// the creation snapshot. So a rotation alone gives true, while a locale change gives
		// false.
		int diff = _config.diff(newConfig) & ~(ActivityInfo.CONFIG_SCREEN_SIZE | ActivityInfo.CONFIG_ORIENTATION);
		return diff == 0;
	}

}
