/*
 * Shows the app settings from XML and tailors them to the app state. The download entry is dropped
 * when data is local or already downloading, and the redeem entry is kept only when a license is
 * missing. The font size entry keeps its summary in step with the chosen value. While visible it
 * hides the host's search view and search bar in onStart and shows them again in onStop, and it
 * needs MainActivity as host.
 */
package com.fenlerel.msdict.viewer;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenlerel.msdict.viewer.config.AppSettings;
import com.fenlerel.msdict.viewer.config.LicenseManager;

public class SettingsFragment extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(XmlRes.settings);

        View searchView = getActivity().findViewById(IdRes.search_view);
        if (searchView != null)
            searchView.setVisibility(View.GONE);

        setHasOptionsMenu(false);

        // add onPreferenceClickListener to download preference
        Preference prefDownload = findPreference("download_data");
        if(!MainActivity.hasLocalData(getActivity()) && !DownloadService.isDownloading())
        	prefDownload.setOnPreferenceClickListener(new DownloadClickListener(this));
        else{
        	getPreferenceScreen().removePreference(prefDownload);
        }
        
        AppSettings settings = AppSettings.getInstance(MainActivity.getInstance());
        
        Preference wordDay = findPreference("word_day");
        // Otherwise the summary defined in the XML stays.
        if(settings.isWordOfDayEnabled())
        	wordDay.setSummary(StringRes.summary_word_day);

        Preference redeemPref = findPreference("redeem_code");
        // True when settings is null, licensing is off, or the stored serial high and mid are
        // licensed. For example, licensing on and unlicensed gives false, which keeps the redeem
        // entry with its click listener.
        boolean isLicensable = (settings == null ? true
        		: (settings.isLicensingEnabled() ? LicenseManager.getInstance(MainActivity.getInstance()).isLicensed(settings.getSerialHigh(), settings.getSerialMid())
                : true));
        
        if (isLicensable) {
            getPreferenceScreen().removePreference(redeemPref);
        } else {
            redeemPref.setOnPreferenceClickListener(new RedeemClickListener(this));
        }

        // Only this preference gets the listener, which is why onPreferenceChange can cast to
        // ListPreference.
        findPreference("font_size").setOnPreferenceChangeListener(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
            ViewGroup container, final Bundle savedInstanceState) {
        getActivity().setTitle(StringRes.drawer_settings);
        ((MainActivity) getActivity()).setSubPageMode(true);
        ((MainActivity) getActivity()).updateToolbar();

        // Clears whatever page the container holds, so the preference list replaces it rather than
        // stacking on it.
        container.removeAllViews();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        ListPreference listPreference = (ListPreference) preference;
        // The value is set before reading getEntry; otherwise the summary would show the previous
        // choice's label.
        listPreference.setValue((String) newValue);
        listPreference.setSummary(listPreference.getEntry());
        return true;
    }
    
    @Override
    public void onStart(){
		View searchView = getActivity().findViewById(IdRes.search_view);
		if(searchView != null)
			searchView.setVisibility(View.GONE);
		
		View toolbarView = getActivity().findViewById(IdRes.searchbar);
		if(toolbarView != null)
			toolbarView.setVisibility(View.GONE);

		super.onStart();
   }

   @Override
   public void onStop(){
  		View toolbarView = getActivity().findViewById(IdRes.searchbar);
  		if(toolbarView != null)
  			toolbarView.setVisibility(View.VISIBLE);
  		
  		View searchView = getActivity().findViewById(IdRes.search_view);
  		if(searchView != null)
  			searchView.setVisibility(View.VISIBLE);

  		super.onStop();
   }
}
