/*
 * Sets the activity result from the license, trial and billing state as soon as the activity is
 * created. It then shows either a purchase or a trial dialog fragment as the whole window content.
 * Returned activity results reach the superclass and the BillingManager singleton.
 */
package com.fenlerel.msdict.viewer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.fenlerel.billing.BillingManager;
import com.fenlerel.msdict.viewer.config.AppSettings;
import com.fenlerel.msdict.viewer.config.LicenseManager;

public class BuyActivity extends FragmentActivity {
    @Override
    protected void onActivityResult(final int requestCode,
            final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!BillingManager.getInstance().handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LicenseManager lm = LicenseManager.getInstance(this);
        AppSettings settings = AppSettings.getInstance(this);
        int trialDays = lm.getTrialDaysLeft();
        // Passing needs a license for the stored serial high and mid, trial days left, or billing
        // enabled. For example, unlicensed with 0 trial days and billing off gives result 2 and
        // clears MSDictApp.hasAccess.
        if (lm.isLicensed(settings.getSerialHigh(), settings.getSerialMid()) || (trialDays > 0 || settings.isBillingEnabled()))
            setResult(RESULT_OK);
        else {
            setResult(2);
            MSDictApp.hasAccess = false;
        }
        DialogFragment fragment = settings.isBillingEnabled() ? new PurchaseFragment()
                : new TrialFragment();

        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment).commit();
    }
}
