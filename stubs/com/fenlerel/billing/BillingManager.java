/* Stand-in for the billing service: there is no store here, so every purchase answers unpaid. */
package com.fenlerel.billing;

import android.app.Activity;
import android.content.Intent;

public class BillingManager {
	private static final int REQUEST_PURCHASE = 0xB111;
	private static final BillingManager instance = new BillingManager();

	public static BillingManager getInstance() {
		return instance;
	}

	/** Starts a purchase and tells whether it was paid: never, here. */
	public boolean purchase(Activity activity) {
		return false;
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return requestCode == REQUEST_PURCHASE;
	}
}
