package com.fenlerel.msdict.viewer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import com.fenlerel.billing.BillingManager;

/** Offers the full version through billing; closing it ends BuyActivity, as the trial dialog does. */
public class PurchaseFragment extends TrialFragment {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity()).setTitle(StringRes.app_name)
				.setMessage(StringRes.purchase_offer)
				.setPositiveButton(StringRes.buy, (dialog, which) -> {
					if (!BillingManager.getInstance().purchase(getActivity()))
						Toast.makeText(getActivity(), StringRes.purchase_unpaid, Toast.LENGTH_LONG).show();
				})
				.setNegativeButton(android.R.string.cancel, null).create();
	}
}
