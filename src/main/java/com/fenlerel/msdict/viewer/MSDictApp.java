package com.fenlerel.msdict.viewer;

import android.app.Application;

public class MSDictApp extends Application {
	/** True until BuyActivity finds neither a licence, trial days nor billing. */
	static boolean hasAccess = true;
}
