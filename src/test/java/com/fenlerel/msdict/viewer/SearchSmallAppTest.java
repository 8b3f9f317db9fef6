/*
 * Runs SearchSmallApp in Robolectric through the small-app stub and looks words up by typing, by
 * picking the second dictionary, by going back and through the clipboard. All steps share one app
 * instance, so each expectation rests on the lookups before it.
 */
package com.fenlerel.msdict.viewer;

import static org.junit.Assert.*;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;


import com.sony.smallapp.SmallAppWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchSmallAppTest {
	@Test
	public void smallAppSearchesFieldButtonsAndClipboard() throws Exception {
		Context host = RuntimeEnvironment.getApplication();
		// The lookups below rely on what MainActivityTest.putData leaves in the host context, so
		// it runs before the app starts.
		MainActivityTest.putData(host);
		SearchSmallApp app = new SearchSmallApp();
		app.start(host, 500, 300);
		// The stub window starts at 500 by 300, and onCreate runs after that; the test expects
		// only the width to stay as given.
		SmallAppWindow.Attributes attrs = app.getWindow().getAttributes();
		assertEquals(500, attrs.width);
		assertEquals(0, attrs.minWidth);
		assertEquals(SearchSmallApp.MIN_LENGTH, attrs.height);
		assertEquals(SearchSmallApp.MIN_LENGTH, attrs.minHeight);

		EditText field = (EditText) app.findViewById(IdRes.search_field);
		TextView article = (TextView) app.findViewById(IdRes.article);
		TextView dictionary2 = (TextView) app.findViewById(IdRes.dictionary2);
		assertEquals("German-English", dictionary2.getText().toString());
		MainActivityTest.search(field, "house");
		assertEquals("das Haus", article.getText().toString());
		assertFalse(app._btnBack.isEnabled());
		field.setText("Baum");
		// The field text was set without a search, so picking German-English is expected to look
		// up "Baum" in that dictionary.
		dictionary2.performClick();
		assertEquals("tree", article.getText().toString());
		// Back is expected to return to the first article and then disable itself, as no earlier
		// article remains.
		app._btnBack.performClick();
		assertEquals("das Haus", article.getText().toString());
		assertFalse(app._btnBack.isEnabled());

		ClipboardManager clipboard = (ClipboardManager) host.getSystemService(Context.CLIPBOARD_SERVICE);
		// No search call follows: the app is expected to look up a new plain-text clip as soon as
		// it is set.
		clipboard.setPrimaryClip(ClipData.newPlainText("", "water"));
		assertEquals("das Wasser", article.getText().toString());

		// With first_start at 1, a search is expected to be refused: the article stays and the
		// search_disabled toast shows.
		PreferenceManager.getDefaultSharedPreferences(host).edit().putLong("first_start", 1).commit();
		MainActivityTest.search(field, "tree");
		assertEquals("das Wasser", article.getText().toString());
		assertEquals(host.getString(StringRes.search_disabled), ShadowToast.getTextOfLatestToast());
		app.stop();
	}
}
