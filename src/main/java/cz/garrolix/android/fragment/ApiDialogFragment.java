/*
 * Shows a title-less dialog whose message inserts the URL given to newInstance into the
 * cannot_connect_to_url string. The URL travels through the fragment arguments into urlToSave in
 * onCreate, so it is read back whenever the fragment is rebuilt from those arguments. onAttach
 * must run before any click, because it injects mRestartWrapper, which only the positive button
 * uses. That button stores the URL as API_URL, adds it to the API_URLS set and then restarts; the
 * negative button only dismisses.
 */
package cz.garrolix.android.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cz.garrolix.android.R;
import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.dependencies.ComponentUtil;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

/**
 * Dialog offering to switch to the given API URL; on confirmation the URL is saved
 * to preferences and the app is restarted.
 */

public class ApiDialogFragment extends DialogFragment {

    public static final String TAG = ApiDialogFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the URL and onCreate reads it back.
     */
    private static final String URL = "url";


    @Inject
    RestartWrapper mRestartWrapper;

    private String urlToSave;

    public ApiDialogFragment() {}

    public static ApiDialogFragment newInstance(String url) {
        ApiDialogFragment fragment = new ApiDialogFragment();
        Bundle args = new Bundle();
        args.putString(URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            urlToSave = args.getString(URL);
        }

        setCancelable(true);
        // Keeps this instance, urlToSave included, across a configuration change instead of
        // rebuilding it.
        setRetainInstance(true); // survive screen rotation
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_dialog_api, container);
        final Dialog dialog = getDialog();
        // Window features must be requested before the dialog's content is set, which is why this
        // happens here in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        TextView urlInfo = (TextView) view.findViewById(R.id.message);
        urlInfo.setText(String.format(getString(R.string.cannot_connect_to_url), urlToSave));

        Button negativeButton = (Button) view.findViewById(R.id.negative);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Button positiveButton = (Button) view.findViewById(R.id.positive);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
                // Copied into a new HashSet because the set returned by getStringSet must not be
                // modified; the set also drops duplicates, so confirming a URL already in {a, b}
                // still leaves two entries.
                Set<String> knownUrls = new HashSet<String>(sharedPreferences.getStringSet("API_URLS", new HashSet<String>(1)));
                knownUrls.add(urlToSave);
                // commit writes synchronously, so both keys are stored before the restart below
                // runs.
                sharedPreferences.edit().putString("API_URL", urlToSave).putStringSet("API_URLS", knownUrls).commit();

                dialog.dismiss();
                mRestartWrapper.restart();
            }
        });


        return view;

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ComponentUtil.getActivityNativeSubcomponent(activity).inject(this);
    }

}
