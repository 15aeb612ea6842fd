/*
 * Shows the settings list through a SettingsAdapter and passes upgrade requests on as a local
 * broadcast. The adapter receives upgradeAppManager, whose upgradeApp sends an intent with action
 * upgradeAppReceiver and the IAB_ITEM extra set to 101 through LocalBroadcastManager. When the
 * upgrade succeeds, upgradeWasAchieved asks the adapter to enable its upgrade items.
 */
package com.cytelix.challenge.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytelix.challenge.R;
import com.cytelix.challenge.adapter.SettingsAdapter;
import com.cytelix.challenge.utils.Logger;

public class SettingsFragment extends Fragment {

    private String TAG = "SettingsFragment";

    public static final String ITEM3 = "ZHmrTfJleP5adb9LHCVdqcTXSFGiYFNwtu2UjNpn/yNPjN/QG682Ueoc0W22Fdi0bQ9t9raiUiDJlBxBtP5QqvCcd4+";

    private TextView txtSettingsTitle;
    private ImageView imgSettings;
    private ListView settingsListView;

    private SettingsAdapter settingsAdapter;

    private View inflaterView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        inflaterView = inflater.inflate(R.layout.fragment_settings, container,
                false);

        intializeItems();

        return inflaterView;
    }

    private View.OnClickListener closeAdClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            upgradeAppManager.upgradeApp();
        }
    };

    private View.OnClickListener settingsClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Only sets the left_in/left_out transition for the activity's next change.
            getActivity().overridePendingTransition(R.anim.left_in,
                    R.anim.left_out);
        }
    };

    /**
     * Initialize layout items.
     */
    private void intializeItems() {

        settingsListView = (ListView) inflaterView.findViewById(R.id.listview_settings);
        // upgradeAppManager is a field initializer, so it is already set when onCreateView runs
        // and can be handed to the adapter here.
        settingsAdapter = new SettingsAdapter(getActivity(), getActivity(), upgradeAppManager);
        settingsListView.setAdapter(settingsAdapter);

        imgSettings = (ImageView) inflaterView.findViewById(R.id.img_navigation_settings);
        imgSettings.setOnClickListener(settingsClickListener);

        txtSettingsTitle = (TextView) inflaterView.findViewById(R.id.txt_settings_title);
    }

    public SettingsAdapter.UpgradeAppManager upgradeAppManager = new SettingsAdapter.UpgradeAppManager() {
        @Override
        public void upgradeApp() {
            Logger.d("UPGRADE", "upgrade in settings activity");
            Intent intent = new Intent("upgradeAppReceiver");
            intent.putExtra("IAB_ITEM", 101);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    };

    // enable the upgrade items once the upgrade is achieved
    public void upgradeWasAchieved() {
        Logger.d("UPGRADE", "receive in Settings");
        // settingsAdapter is created in intializeItems, so this must only be called after
        // onCreateView has run.
        settingsAdapter.enableUpgradeItems();
    }

}
