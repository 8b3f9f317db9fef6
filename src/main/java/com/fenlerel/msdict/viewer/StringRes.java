package com.fenlerel.msdict.viewer;

final class StringRes {
	static final int app_name = R.string.app_name;
	static final int drawer_settings = R.string.drawer_settings;
	static final int text_scanner = R.string.text_scanner;
	static final int not_found = R.string.not_found;
	static final int summary_word_day = R.string.summary_word_day;
	static final int trial_days_left = R.string.trial_days_left;
	static final int trial_over = R.string.trial_over;
	static final int purchase_offer = R.string.purchase_offer;
	static final int buy = R.string.buy;
	static final int purchase_unpaid = R.string.purchase_unpaid;
	static final int redeem_code = R.string.redeem_code;
	static final int redeem_ok = R.string.redeem_ok;
	static final int redeem_refused = R.string.redeem_refused;
	static final int search_disabled = R.string.search_disabled;
}
