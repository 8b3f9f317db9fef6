package com.fenlerel.msdict.viewer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenlerel.msdict.viewer.config.AppSettings;
import com.fenlerel.msdict.viewer.config.LicenseManager;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	static void putData(Context context) throws Exception {
		for (File file : new File("stubs/data").listFiles())
			Files.copy(file.toPath(), new File(context.getFilesDir(), file.getName()).toPath());
	}

	static void search(EditText field, String word) {
		field.setText(word);
		field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	private MainActivity main = Robolectric.setupActivity(MainActivity.class);
	private EditText field = main.findViewById(IdRes.search_view);
	private TextView article = main.findViewById(IdRes.article);

	@After
	public void restoreAccess() {
		MSDictApp.hasAccess = true;
	}

	private SettingsFragment openSettings() {
		shadowOf(main).clickMenuItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		return (SettingsFragment) main.getFragmentManager().findFragmentById(IdRes.container);
	}

	@Test
	public void searchShowsArticlesAndGoesBackThroughHistory() throws Exception {
		putData(main);
		search(field, "house");
		assertEquals("das Haus", article.getText().toString());
		search(field, "nothing");
		assertEquals(main.getString(StringRes.not_found, "nothing"), article.getText().toString());
		search(field, " ");
		assertEquals(main.getString(StringRes.not_found, "nothing"), article.getText().toString());
		main.onBackPressed();
		assertEquals("house", field.getText().toString());
		assertEquals("das Haus", article.getText().toString());

		assertEquals(BuyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		shadowOf(main).clickMenuItem(2);
		assertEquals(TextReco.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void trialDecidesAccess() {
		Intent buy = shadowOf(main).getNextStartedActivityForResult().intent;
		BuyActivity trial = Robolectric.buildActivity(BuyActivity.class, buy).setup().get();
		assertEquals(Activity.RESULT_OK, shadowOf(trial).getResultCode());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(StringRes.trial_days_left, 14), shadowOf(dialog).getMessage().toString());
		dialog.dismiss();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(trial.isFinishing());

		PreferenceManager.getDefaultSharedPreferences(main).edit().putLong("first_start", 1).commit();
		BuyActivity over = Robolectric.buildActivity(BuyActivity.class, buy).setup().get();
		assertEquals(2, shadowOf(over).getResultCode());
		assertEquals(main.getString(StringRes.trial_over), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(MSDictApp.hasAccess);
		shadowOf(main).receiveResult(buy, 2, null);
		assertTrue(main.isFinishing());
	}

	@Test
	public void settingsFollowDataLicenceAndFontSize() throws Exception {
		SettingsFragment settings = openSettings();
		assertEquals(main.getString(StringRes.drawer_settings), main.getTitle());
		assertEquals(View.GONE, main.findViewById(IdRes.searchbar).getVisibility());
		assertNotNull(settings.findPreference("download_data"));
		assertNotNull(settings.findPreference("redeem_code"));
		ListPreference fontSize = (ListPreference) settings.findPreference("font_size");
		fontSize.getOnPreferenceChangeListener().onPreferenceChange(fontSize, "24");
		assertEquals("Large", fontSize.getSummary());

		main.onBackPressed();
		assertEquals(View.VISIBLE, main.findViewById(IdRes.searchbar).getVisibility());
		assertEquals(View.VISIBLE, field.getVisibility());
		assertSame(main.findViewById(IdRes.container), article.getParent());
		assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, main.getResources().getDisplayMetrics()),
				article.getTextSize(), 0.01);

		putData(main);
		assertNull(openSettings().findPreference("download_data"));
	}

	@Test
	public void downloadFetchesDataFromServer() throws Exception {
		SettingsFragment settings = openSettings();
		Preference download = settings.findPreference("download_data");
		download.getOnPreferenceClickListener().onPreferenceClick(download);
		assertNull(settings.findPreference("download_data"));
		Intent intent = shadowOf(main).getNextStartedService();
		DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().get();

		service.onHandleIntent(intent);
		assertFalse(DownloadService.isDownloading());
		assertFalse(MainActivity.hasLocalData(main));
		assertEquals(0, main.getFilesDir().list().length);

		HttpServer server = StubServer.start(8089, new File("stubs/data"));
		try {
			service.onHandleIntent(intent);
		} finally {
			server.stop(0);
		}
		assertTrue(MainActivity.hasLocalData(main));
		search(field, "tree");
		assertEquals("der Baum", article.getText().toString());
	}

	@Test
	public void redeemIsRefusedByServer() throws Exception {
		Preference redeem = openSettings().findPreference("redeem_code");
		redeem.getOnPreferenceClickListener().onPreferenceClick(redeem);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		redeem.getOnPreferenceClickListener().onPreferenceClick(redeem);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText("CODE-1");
		HttpServer server = StubServer.start(8089, new File("stubs/data"));
		try {
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
		} finally {
			server.stop(0);
		}
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals(main.getString(StringRes.redeem_refused), ShadowToast.getTextOfLatestToast());
		AppSettings settings = AppSettings.getInstance(main);
		assertFalse(LicenseManager.getInstance(main).isLicensed(settings.getSerialHigh(), settings.getSerialMid()));
	}
}
