package com.fenlerel.msdict.viewer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.qualcomm.vuforia.CameraDevice;
import com.qualcomm.vuforia.RectangleInt;
import com.qualcomm.vuforia.Renderer;
import com.qualcomm.vuforia.State;
import com.qualcomm.vuforia.TextTracker;
import com.qualcomm.vuforia.Tracker;
import com.qualcomm.vuforia.TrackerManager;
import com.qualcomm.vuforia.VideoBackgroundConfig;
import com.qualcomm.vuforia.VideoMode;
import com.qualcomm.vuforia.Vuforia;
import com.qualcomm.vuforia.samples.SampleApplication.SampleApplicationControl;
import com.qualcomm.vuforia.samples.SampleApplication.SampleApplicationException;
import com.qualcomm.vuforia.samples.SampleApplication.SampleApplicationSession;
import com.qualcomm.vuforia.samples.SampleApplication.utils.LoadingDialogHandler;
import com.qualcomm.vuforia.samples.SampleApplication.utils.SampleApplicationGLView;
import com.qualcomm.vuforia.samples.SampleApplication.utils.SampleUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TextReco extends Activity implements SampleApplicationControl 
{
    private static final String LOGTAG = "TextReco";

    SampleApplicationSession session;

    RelativeLayout overlayLayout;

    /**
     * Black at alpha 178 of 255, about 70% opaque, used behind the word list.
     */
    private static final int overlayColor = Color.argb(178, 0, 0, 0); 

    // The OpenGL view displaying the camera image.
    private SampleApplicationGLView glView;

    // Our renderer:
    private TextRenderer renderer;

    // Gesture detection
    private GestureDetector gestureDetector;

    private View toggleView;

    private boolean toggleActive = false;

    Set<String> words;

    AlertDialog alertDialog;

    // Handler for the loading indicator
    private LoadingDialogHandler loadingDialogHandler = new LoadingDialogHandler(
			this);

    /**
     * Selects the margin set used by both layoutOverlay and updateRegionOfInterest. The two
     * methods repeat the same formulas and must stay in step.
     */
    private boolean useWideMargins = false;

    // Stores whether tracking has been started
    private boolean trackingStarted = false;

    boolean isDroidDevice = false;

    /**
     * Lays out the loupe frame and word list from the screen size. Example at 1080x1920 with
     * narrow margins: margins are 54, the loupe is 972x288 centred at (540, 198), and the word
     * list is 1578 high. Wide margins give margins of 216 and a 648x192 loupe.
     */
    private void layoutOverlay(boolean interpreted)
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int topMargin, wordListHeight, overlayHeight, loupeWidth, loupeHeight;

        if(useWideMargins)
        {
            // The top margin is derived from the width and reused as the left and right margin.
            topMargin = screenWidth*20/100;
        }
        else
        {
            topMargin = screenWidth*5/100;
        }
        
        if(useWideMargins)
        {
			overlayHeight = screenHeight * 10 / 100;
		} else {
			overlayHeight = screenHeight * 15 / 100;
		}

        loupeWidth = screenWidth - 2 * topMargin;
        loupeHeight = overlayHeight;

        wordListHeight = screenHeight - (overlayHeight + topMargin);

        // position and resize the loupe accordingly
        renderer.setLoupe(screenWidth / 2, topMargin + overlayHeight / 2,
				loupeWidth, loupeHeight);
        // get layout views
        View loadingIndicator = overlayLayout.findViewById(IdRes.loading_indicator);
        RelativeLayout loupeLayout = (RelativeLayout)overlayLayout.findViewById(IdRes.loupeLayout);
        ImageView topMarginView = (ImageView)overlayLayout.findViewById(IdRes.topMargin);
        ImageView leftMarginView = (ImageView)overlayLayout.findViewById(IdRes.leftMargin);
        ImageView rightMarginView = (ImageView)overlayLayout.findViewById(IdRes.rightMargin);
        ImageView loupeView = (ImageView)overlayLayout.findViewById(IdRes.loupe);
        RelativeLayout wordListLayout = (RelativeLayout)overlayLayout.findViewById(IdRes.wordList);
        // The background is set before the branch, so the word list keeps the translucent overlay
        // colour in both states.
        wordListLayout.setBackgroundColor(overlayColor);
        // hide or display loading indicator or loupeLayout
        if (interpreted) // camera interpreted - show loupeLayout
        {
            // resize the loupe
            topMarginView.getLayoutParams().height = topMargin;
            topMarginView.getLayoutParams().width = screenWidth;

            leftMarginView.getLayoutParams().width = topMargin;
            leftMarginView.getLayoutParams().height = overlayHeight;

            rightMarginView.getLayoutParams().width = topMargin;
            rightMarginView.getLayoutParams().height = overlayHeight;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)loupeLayout.getLayoutParams();
            layoutParams.height = overlayHeight;
            loupeLayout.setLayoutParams(layoutParams);

            loupeView.getLayoutParams().width = loupeWidth;
            loupeView.getLayoutParams().height = loupeHeight;

            loupeView.setVisibility(View.VISIBLE);

            // resize the word list
            ViewGroup.LayoutParams params = wordListLayout.getLayoutParams();
            params.height = wordListHeight;
            params.width = screenWidth;
            wordListLayout.setLayoutParams(params);

            // hide the loading indicator and display the loupe & word list layout
            loadingIndicator.setVisibility(View.GONE);
            loupeView.setVisibility(View.VISIBLE);
            topMarginView.setVisibility(View.VISIBLE);
            loupeLayout.setVisibility(View.VISIBLE);
            wordListLayout.setVisibility(View.VISIBLE);
        }
        else // loupe not interpreted; display loading indicator
        {
            // Before interpretation, only the loading indicator is visible.
            loadingIndicator.setVisibility(View.VISIBLE);
            loupeView.setVisibility(View.GONE);
            topMarginView.setVisibility(View.GONE);
            loupeLayout.setVisibility(View.GONE);
            wordListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Compute the font size given the dimensions defined by the view where drawing will take place
     *
     * @param areaHeight
     * @param linesRequired
     * @param areaWidth
     * @param initSize
     * @param lastSize
     * @return the text size, the text height and the number of lines
     */
    final int[] computeTextSize(int areaHeight, int linesRequired, int areaWidth, int initSize, int lastSize){
		int[] results = new int[3];
		TextView textView = new TextView(this);
		textView.setText("Agj");
		textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		textView.setGravity(Gravity.CENTER);
		int textHeight = 0;
		final float scale = this.getResources().getDisplayMetrics().density;				

		// Tries initSize, initSize-2 and so on down to lastSize, keeping the first size whose
		// height times linesRequired is strictly below areaHeight. Example: height 40, 5
		// lines, area 200 does not fit, so the next smaller size is tried. Requires initSize >=
		// lastSize, or textHeight stays 0 for the division below.
		int currentTextSize = initSize;
		// Decrease the font size and re-measure the text height
		for (; currentTextSize >= lastSize; currentTextSize -= 2) 
		{
			// Get the increase in size based on the user's chosen font
			float fontScale = Settings.System.getFloat(
					getContentResolver(),
					Settings.System.FONT_SCALE, 1.0f);

			// Measure with a StaticLayout 
			TextPaint p = new TextPaint(textView.getPaint());
			// The size is multiplied by display density, so sizes are treated as dp. For example,
			// 16 at density 2.0 is measured at 32 px.
			p.setTextSize(scale * currentTextSize);
			StaticLayout layout = new StaticLayout("Agj", p, areaWidth,
					Layout.Alignment.ALIGN_NORMAL, fontScale, 0.0f, true);
			// "Agj" spans the cap height and a descender, so the height covers a full mixed-case
			// line.
			textHeight = layout.getHeight();

			// Check whether the required number of lines fits
			if(textHeight * linesRequired <areaHeight )
			{
				// Found so return
				results[0] = currentTextSize;
				results[1] = textHeight;
				results[2] = linesRequired;
				return results;
			}
		}

		// No size fits; return the last size tried with the number of lines that fit
		results[0] = currentTextSize + 2;
		results[1] = textHeight;
		// Integer division gives the lines that fit at the last measured height. For example,
		// 190/40 gives 4.
		results[2] = areaHeight/textHeight;

		return results;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        Log.d(LOGTAG, "onCreate");
        super.onCreate(savedInstanceState);

        session = new SampleApplicationSession(this);
	
		// The overlay is inflated before initAR so the loading indicator shows while
		// initialization runs.
		inflateOverlay();

        session.initAR(this, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Gesture detection
        gestureDetector = new GestureDetector(this, new GestureHandler (this));

        // Any model name starting with "droid", in any case, gets the orientation flip in
        // onResume.
        isDroidDevice = Build.MODEL.toLowerCase().startsWith("droid");

        words = new HashSet<>();
    }

    @Override
    protected void onDestroy() {
        Log.d(LOGTAG, "onDestroy");
        super.onDestroy();

        // Stop failures are only logged, so destruction continues.
        try {
            session.stopAR();
        } catch (SampleApplicationException e) {
            Log.e(LOGTAG, e.getString());
        }

        // Calls the garbage collector
        System.gc();
    }

    private void inflateOverlay()
    {
        LayoutInflater inflater = LayoutInflater.from(this);

        /** Adds a view to display the app state (interpreting, interpretation result, loading, etc) */
        overlayLayout = (RelativeLayout) inflater.inflate(LayoutRes.camera_overlay_textreco, null, false);

        overlayLayout.setVisibility(View.VISIBLE);
        overlayLayout.setBackgroundColor(Color.BLACK);

        // a marker for positioning the loading dialog
        loadingDialogHandler.mLoadingDialogContainer = overlayLayout.findViewById(IdRes.loading_indicator);

        // The container must be set before the show message so the handler knows which view to
        // position.
        loadingDialogHandler.sendEmptyMessage(LoadingDialogHandler.SHOW_LOADING_DIALOG);

        addContentView(overlayLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    // Called when Vuforia initialization has finished; starts up Vuforia
    @Override
    public void onInitARDone(SampleApplicationException e) {
        // initGLView creates the renderer that layoutOverlay and updateRegionOfInterest use, so it
        // has to run first.
        if (e == null) {
            // Initialize the GLView with proper flags
            initGLView();

            System.gc();

            // Mark the renderer as active
            renderer.isActive = true;

            // Display the glView with the content view method
            addContentView(glView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // Hides the loading dialog
            loadingDialogHandler.sendEmptyMessage(LoadingDialogHandler.HIDE_LOADING_DIALOG);
            
            // Layout the body of the overlay; display loupe
			layoutOverlay(true);
			// The GL view was added after the overlay and would cover it. Bringing the overlay to
			// the front keeps the loupe and word list above the camera image.
			overlayLayout.bringToFront();

            // Continue on to start Vuforia
            try {
                session.startAR(CameraDevice.CAMERA_DIRECTION.CAMERA_DIRECTION_DEFAULT);
            } catch (SampleApplicationException es) {
                Log.e(LOGTAG, es.getString());
            }

            // Set even when startAR fails. It gates resumeTracking in onResume and
            // updateRegionOfInterest in onConfigurationChanged, which both use the renderer
            // created above.
            trackingStarted = true;

            // starts up the Vuforia tracker and updates the region of interest
            resumeTracking();
        }
        // A problem occurred
        else
        {
            Log.e(LOGTAG, e.getString());
            showError(e.getString());
        }
    }

    /**
     * Maps the on-screen loupe into camera pixels for the text tracker, then places the renderer
     * viewport over the video background.
     */
    void updateRegionOfInterest() {
        VideoMode vm = CameraDevice.getInstance().getVideoMode(CameraDevice.MODE.MODE_DEFAULT);

        VideoBackgroundConfig vbc = Renderer.getInstance().getVideoBackgroundConfig();

        DisplayMetrics metrics = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        int loupeWidth, loupeHeight, topMargin;

        if (useWideMargins)
            topMargin = screenWidth * 20 / 100;
        else
            topMargin = screenWidth * 5 / 100;

        if(useWideMargins)
			loupeHeight = screenHeight * 10 / 100;
		else
			loupeHeight = screenHeight * 15 / 100;
        
        loupeWidth = screenWidth - 2*topMargin;
        
        // Stores the loupe in the renderer, whose fields are read back below for the conversion.
        renderer.setLoupe(screenWidth / 2, topMargin + loupeHeight / 2, loupeWidth, loupeHeight);

        // convert screen coordinates of the loupe into camera coordinates (cc_x etc)
        int cc_x[] = { 0 };
        int cc_y[] = { 0 };
        int cc_dx[] = { 0 };
        int cc_dy[] = { 0 };

        // Results come back through one-element arrays. The rectangle spans the centre plus or
        // minus half the size using integer halves; for example, centre 100 and width 51 give 75
        // to 125.
        SampleUtils.screenCoordToCameraCoord((int) renderer.loupeCenterX,
                (int) renderer.loupeCenterY, (int) renderer.loupeWidth, (int) renderer.loupeHeight, // screen pos & dims
                screenWidth, screenHeight, // screen resolution
                vm.getWidth(), vm.getHeight(), // camera resolution
                cc_x, cc_y, cc_dx, cc_dy); // out: camera coords

        // turn into rectangle
        RectangleInt rect = new RectangleInt(cc_x[0] - cc_dx[0] / 2, cc_y[0]
                - cc_dy[0] / 2, cc_x[0] + cc_dx[0] / 2, cc_y[0] + cc_dy[0] / 2);

        TextTracker textTracker = (TextTracker) TrackerManager.getInstance()
                .getTracker(TextTracker.getClassType());

        // Skipped when no text tracker exists, leaving its region unchanged.
        if (null != textTracker) {
            textTracker.setRegionOfInterest(rect, rect, 4);
        }

        // Compute the video background position on the screen
        int[] size = vbc.getSize().getData();
        int[] pos = vbc.getPosition().getData();

        // Centres the video background, then applies its offset. For example, screen width 1080,
        // background width 1440 and offset 0 give xPos -180, so it overflows evenly on both sides.
        int xPos = (screenWidth - size[0]) / 2 + pos[0];

        int yPos = (screenHeight - size[1]) / 2 + pos[1];

        renderer.setViewport(xPos, yPos, size[0], size[1]);
    }

    private void initGLView()
    {
        // The GL surface is translucent only when Vuforia requires alpha.
        boolean translucent = Vuforia.requiresAlpha();

        glView = new SampleApplicationGLView(this);

        glView.init(translucent, 16, 0);

        renderer = new TextRenderer(this, session);

        glView.setRenderer(renderer);

        // Starts in the loading state until onInitARDone lays out again with true.
        layoutOverlay(false);
    }

    private void resumeTracking()
    {
        // A transparent background lets the camera image behind the overlay show through.
        overlayLayout.setBackgroundColor(Color.TRANSPARENT);

        Tracker textTracker = TrackerManager.getInstance().getTracker(TextTracker.getClassType());

        if (textTracker != null) {
            textTracker.start();
        }

        // The region is recomputed every time the tracker is started.
        updateRegionOfInterest();
    }

    /**
     * Trackers are stopped first, then the camera is stopped, then it is deinitialized.
     */
    private void shutdownCamera()
    {
        // Stops the Vuforia tracker
        doStopTrackers();

        // Stops the camera
        CameraDevice.getInstance().stop();

        // Deinitializes the camera
        CameraDevice.getInstance().deinit();
    }

    @Override
    protected void onResume()
    {
        Log.d(LOGTAG, "onResume");
        super.onResume();

        // Requesting landscape and then portrait forces an orientation change on these devices
        // before the AR session resumes.
        if(isDroidDevice)
        {
            // Forces the device to landscape and then to portrait orientation
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // Resumes the AR session
        try
        {
            session.resumeAR();
        }
        catch (SampleApplicationException e)
        {
            Log.e(LOGTAG, e.getString());
        }

        // Resume tracking if already started
        if(trackingStarted)
            resumeTracking();

        // Show and resume the GL view
        if (glView != null)
        {
            glView.setVisibility(View.VISIBLE);
            glView.onResume();
        }
    }

    @SuppressLint("NewApi")
	@Override
    protected void onPause()
    {
        Log.d(LOGTAG, "onPause");
        super.onPause();

        if (glView != null)
        {
            glView.setVisibility(View.INVISIBLE);
            glView.onPause();
        }

        // toggleView is cast to Switch from API 17 and to CheckBox below that, so the view type
        // must match the SDK level. It is unchecked on every pause.
        if(toggleView != null && toggleActive)
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                ((Switch)toggleView).setChecked(false);
            } else {
                ((CheckBox)toggleView).setChecked(false);
            }
        }

        try
        {
            session.pauseAR();
        } 
        catch (SampleApplicationException e) 
        {
            Log.e(LOGTAG, e.getString());
        }

        // The camera is shut down on every pause. onResume restarts it through session.resumeAR.
        shutdownCamera();
    }

    @Override
    public void onConfigurationChanged(Configuration config)
    {
        Log.d(LOGTAG, "onConfigurationChanged");
        super.onConfigurationChanged(config);

        session.onConfigurationChanged();

        // Skipped before onInitARDone, while no renderer exists.
        if (trackingStarted)
            updateRegionOfInterest();
    }

    @Override
    public boolean doLoadTrackersData()
    {
        // Get the text tracker
        TextTracker textTracker = (TextTracker)
        TrackerManager.getInstance().getTracker(TextTracker.getClassType());

        // loads the Vuforia English word list
        return textTracker.getWordList().loadWordList("TextReco/Vuforia-English-word.vwl", 1);
    }

    @Override
    public boolean doUnloadTrackersData()
    {
        boolean result;

        // Get the text tracker
        TextTracker textTracker = (TextTracker) TrackerManager.getInstance()
        .getTracker(TextTracker.getClassType());

        // Reports false only when no text tracker exists.
        if (textTracker == null) {
            result = false;
        } else {
            textTracker.getWordList().unloadAllLists();
            result = true;
        }

        return result;
    }

    @Override
    public boolean doInitTrackers()
    {
        boolean result = true;

        TrackerManager tManager = TrackerManager.getInstance();

        // The log below treats null as the tracker already being initialized or the camera already
        // running.
        Tracker tracker = tManager.initTracker(TextTracker.getClassType());

        // Initialize the Text Tracker
        if (tracker == null) 
        {
            Log.e(
                    LOGTAG,
                    "Tracker not initialized. Tracker already initialized or the camera is already started");
            result = false;
        }
        else
        {
            Log.i(LOGTAG, "Tracker successfully initialized");
        }
        return result;
    }

    @Override
    public boolean doDeinitTrackers()
    {
        Log.e(LOGTAG, "UnloadTrackersData");

        TrackerManager tManager = TrackerManager.getInstance();

        tManager.deinitTracker(TextTracker.getClassType());

        // Always reports success.
        return true;
    }

    // Start the TextTracker
    @Override
    public boolean doStartTrackers()
    {
        // Reports true even when no text tracker exists.
        Tracker textTracker = TrackerManager.getInstance().getTracker(TextTracker.getClassType());

        if (textTracker != null)
            textTracker.start();

        return true;
    }

    // Stop the TextTracker
    @Override
    public boolean doStopTrackers()
    {
        // Reports true even when no text tracker exists.
        Tracker textTracker = TrackerManager.getInstance().getTracker(TextTracker.getClassType());

        if (textTracker != null)
            textTracker.stop();

        return true;
    }

    /**
     * No per-frame work is done here.
     */
    @Override
    public void onQCARUpdate(State state)
    {
    }

    @Override
    public boolean onTouchEvent(MotionEvent m)
    {
        // Process the Gestures
        return gestureDetector.onTouchEvent(m);
    }

    void showWords(List<String> wordList)
    {
        // Empty lists are dropped without posting a task.
        if(wordList.size() == 0)
            return;

        // Posted with runOnUiThread so the task updates views on the UI thread, whatever thread
        // calls this.
        runOnUiThread(new ShowWordsTask(this, wordList));
    }

    public void showError(String message)
    {
        // Posted with runOnUiThread so the dialog is built on the UI thread, whatever thread
        // reports the error.
        runOnUiThread(new ShowErrorTask(this, message));
    }

}
