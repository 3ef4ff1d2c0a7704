/*
 * Lets the user choose the server's base URL. The field is prefilled with the stored URL and
 * suggests URLs saved earlier. Save checks the text, then probes the server's keepalive endpoint
 * with OkHttp. If the reply looks like JSON, it stores the URL and the history and restarts the
 * app through RestartWrapper; if the probe fails, ApiDialogFragment opens instead. mCall is shared
 * by the click handler, the callbacks and onStop: it is non-null while a probe runs, which blocks
 * further saves, and onStop cancels it. The default button clears the stored URL and restarts the
 * app.
 */
package cz.garrolix.android.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import cz.garrolix.android.R;
import cz.garrolix.android.core.util.RestartWrapper;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.fragment.ApiDialogFragment;
import cz.garrolix.android.ui.MultiStateActionProcessButton;
import cz.garrolix.android.util.MainThreadCallback;
import cz.garrolix.android.util.Util;

import java.io.IOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class ApiUrlActivity extends AppCompatActivity {

  public static final String API_URL = "API_URL";

  public static final String API_URLS = "API_URLS";

  /**
   * The pattern must match the whole text. It accepts an optional http or https scheme, an
   * optional user:password@, a host ending in a 2 to 4 letter label or made of four dot-separated
   * numbers, an optional port and an optional path. For example, "example.com:8080/x" passes,
   * while "localhost" fails because it has no dot.
   */
  private static final String URL_REGEX =
      "((http|https)://)?([a-zA-Z0-9_]+:[a-zA-Z0-9_]+@)?(([a-zA-Z0-9.-]+\\.[A-Za-z]{2,4})|([0-9]+\\.){3}[0-9]{1,3})(:[0-9]+)?(/\\S*)?";

  @Inject
  RestartWrapper mRestartWrapper;

  private MultiStateActionProcessButton saveButton;

  private Call mCall = null;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    ComponentUtil.getActivitySubcomponent(this).inject(this);

    setContentView(R.layout.activity_api_url);

    final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

    final AutoCompleteTextView urlText = (AutoCompleteTextView) findViewById(R.id.api_url_text_view);
    urlText.setText(prefs.getString(API_URL, null));
    Set<String> defaultSet = Collections.emptySet();
    Set<String> lastUrls = prefs.getStringSet(API_URLS, defaultSet);
    urlText.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line,
                                                lastUrls.toArray(new String[lastUrls.size()])));

    saveButton = (MultiStateActionProcessButton) findViewById(R.id.api_save_button);
    saveButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A probe is already running, so further taps do nothing until it ends.
        if (mCall != null) {
          return;
        }
        String url = urlText.getText().toString();
        if (url.isEmpty()) {
          urlText.setError(getString(R.string.enter_url));
          return;
        } else if (!url.matches(URL_REGEX)) {
          urlText.setError(getString(R.string.enter_correct_url));
          return;
        }
        // The set returned by the preferences must not be modified, so work on a copy
        Set<String> urls = new HashSet<String>(prefs.getStringSet(API_URLS, new HashSet<String>(1)));
        // The history gets the text as typed, before the slash is added. For "example.com", the
        // history stores "example.com", API_URL becomes "example.com/" and the probe goes to
        // "example.com/api/keepalive".
        urls.add(url);
        if (!url.endsWith("/")) {
          url += "/";
        }
        // Progress 1 shows the busy state. The callbacks and onStop set it back to 0.
        saveButton.setProgress(1);
        final String textToSave = url;
        OkHttpClient client = new OkHttpClient();
        final Call call = client.newCall(new Request.Builder().url(Util.assureEndSlash(url) + "api/keepalive").build());
        mCall = call;
        mCall.enqueue(new MainThreadCallback() {
          @Override
          public void success(String html) {
            mCall = null;
            if (isFinishing()) {
              return;
            }
            saveButton.setProgress(0);
            // We check only that reponse starts with '{' symbol
            if (html.startsWith("{")) {
              // commit writes synchronously, so the new values are saved before the restart. A
              // reply that does not start with "{" saves nothing and shows no message.
              prefs.edit().putString(API_URL, textToSave).putStringSet(API_URLS, urls).commit();
              Toast.makeText(ApiUrlActivity.this, R.string.url_saved, Toast.LENGTH_SHORT).show();
              mRestartWrapper.restart();
            }

          }

          @Override
          public void failure(Request request, IOException e) {
            // A call cancelled by onStop has already been removed from mCall, so its failure is
            // ignored here.
            if (call != mCall) {
              return;
            }
            mCall = null;
            if (isFinishing()) {
              return;
            }
            saveButton.setProgress(0);

            // Any earlier dialog with the same tag is removed in the same transaction, so only one
            // dialog is shown.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag(ApiDialogFragment.TAG);
            if (prev != null) {
              ft.remove(prev);
            }
            ft.addToBackStack(null);

            ApiDialogFragment.newInstance(textToSave).show(ft, ApiDialogFragment.TAG);
          }
        });
      }
    });

    final Button defaultButton = (Button) findViewById(R.id.api_default_button);
    defaultButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        urlText.setText("");
        // Putting a null value removes the key, so the stored URL goes back to being absent.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString(API_URL, null).commit();
        Toast.makeText(ApiUrlActivity.this, R.string.url_reset, Toast.LENGTH_SHORT).show();
        mRestartWrapper.restart();
      }
    });
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (mCall != null) {
      mCall.cancel();
      mCall = null;
      saveButton.setProgress(0);
    }
  }
}
