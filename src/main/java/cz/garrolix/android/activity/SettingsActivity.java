/*
 * Injects the back-arrow drawable and shows it as the action bar's up indicator. On first creation
 * only, it puts a SettingsFragment into the content area through the platform fragment manager,
 * not the support one. The up arrow finishes the screen.
 */
package cz.garrolix.android.activity;

import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.fragment.SettingsFragment;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Hosts SettingsFragment. The action bar's up arrow closes the screen.
 */
public class SettingsActivity extends AppCompatActivity {

	@Inject
	@Named("backArrow")
	VectorDrawableCompat mBackArrow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ComponentUtil.getActivitySubcomponent(this).inject(this);

		final ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayHomeAsUpEnabled(true);
			ab.setHomeAsUpIndicator(mBackArrow);
		}

		// After recreation the platform restores the existing fragment, so it is only put in the
		// first time.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.replace(android.R.id.content, new SettingsFragment())
					.commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow reports the home id. Returning true marks the tap as handled after
		// finishing.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
