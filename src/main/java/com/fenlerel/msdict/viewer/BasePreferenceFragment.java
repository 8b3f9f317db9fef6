package com.fenlerel.msdict.viewer;

import android.preference.PreferenceFragment;

public class BasePreferenceFragment extends PreferenceFragment {
}
