/*
 * Runs the TextReco activity on the Vuforia stubs. One test puts text before the stub camera,
 * draws a frame by hand and expects one word view per recognised word. The other makes tracker
 * setup fail and expects an error dialog whose button finishes the activity.
 */
package com.fenlerel.msdict.viewer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualcomm.vuforia.CameraDevice;
import com.qualcomm.vuforia.TextTracker;
import com.qualcomm.vuforia.TrackerManager;
import com.qualcomm.vuforia.samples.SampleApplication.utils.SampleApplicationGLView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TextRecoTest {
	@Test
	public void wordsInFrontOfCameraFillWordList() {
		ActivityController<TextReco> controller = Robolectric.buildActivity(TextReco.class).setup();
		TextReco reco = controller.get();
		assertEquals(View.GONE, reco.findViewById(IdRes.loading_indicator).getVisibility());
		assertEquals(View.VISIBLE, reco.findViewById(IdRes.loupe).getVisibility());
		ViewGroup wordList = reco.findViewById(IdRes.wordList);
		assertEquals(View.VISIBLE, wordList.getVisibility());

		CameraDevice.getInstance().setText("look it up");
		ViewGroup content = reco.findViewById(android.R.id.content);
		// The stub GL view draws synchronously on requestRender, so one frame runs and "look it
		// up" splits into three words.
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof SampleApplicationGLView)
				((SampleApplicationGLView) content.getChildAt(i)).requestRender();
		// Idling runs work queued on the main looper before the word views are counted.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, wordList.getChildCount());
		assertEquals("up", ((TextView) wordList.getChildAt(2)).getText().toString());
		assertEquals(12, reco.computeTextSize(1, 5, 100, 32, 12)[0]);
		controller.pause().stop().destroy();
	}

	@Test
	public void failedInitShowsError() {
		// The stub manager refuses a second tracker of one type, so a tracker made here is
		// expected to make the activity's own tracker init fail.
		TrackerManager.getInstance().initTracker(TextTracker.getClassType());
		TextReco reco = Robolectric.buildActivity(TextReco.class).setup().get();
		// The manager is a static singleton, so the tracker is removed to keep it out of later
		// tests.
		TrackerManager.getInstance().deinitTracker(TextTracker.getClassType());
		assertTrue(reco.alertDialog.isShowing());
		// AlertDialog passes a button click to its handler as a message, so the listener runs only
		// after the looper is idled.
		reco.alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(reco.isFinishing());
	}
}
