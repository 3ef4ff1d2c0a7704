/*
 * Shows the app's version name and the current user's name under a toolbar with an up arrow. It
 * also switches on a hidden debug mode after repeated taps on the version text.
 * onAboutVersionClicked counts the taps, shows countdown toasts and, on the tenth tap, stores the
 * flag in AppPreferences and posts a DebugModeEnabledEvent on the main-thread bus. The activity is
 * registered on that bus only between onResume and onPause.
 */
package cz.garrolix.android.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cz.garrolix.android.R;
import cz.garrolix.android.core.entity.User;
import cz.garrolix.android.core.event.DebugModeEnabledEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.dependencies.ComponentUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.utils.ToastFactory;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

public class AboutActivity extends AppCompatActivity
{
	/**
	 * This is the tap that switches debug mode on. Taps from DEBUG_MSG_CLICK_COUNT up to one below
	 * this value show a countdown instead.
	 */
	private static final int DEBUG_CLICK_COUNT = 10;
	private static final int DEBUG_MSG_CLICK_COUNT = 5;

	@Inject
	@Named("backArrow")
	VectorDrawableCompat mBackArrow;

	@BindView(R.id.toolbar_about)
	Toolbar mToolbar;

	@BindView(R.id.about_version)
	TextView mAppVersion;

	@Inject
	ToastFactory mToastFactory;

	@Inject
	AppPreferences mAppPreferences;

	@Inject
	MainThreadBus mBus;

	@BindView(R.id.about_user)
	TextView mUserName;

	/**
	 * Counts taps for this activity instance only, so it starts again from 0 whenever the activity
	 * is recreated.
	 */
	private int mAppVersionClickCount = 0;
	/**
	 * Kept so the next tap can cancel a toast that is still showing instead of queuing another one
	 * behind it.
	 */
	private Toast mLastToast = null;
	private StyledResourceProvider mStyledResourceProvider;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		// Injection comes first because mBackArrow is used later in this method.
		ComponentUtil.getActivitySubcomponent( this ).inject( this );

		setContentView( R.layout.activity_about );

		// Binding must follow setContentView because the views are looked up in the inflated
		// layout.
		ButterKnife.bind( this );

		mStyledResourceProvider = new StyledResourceProvider( this );

		try
		{
			PackageInfo pInfo = getPackageManager().getPackageInfo( getPackageName(), 0 );

			mAppVersion.setText( pInfo.versionName );
		}
		catch ( PackageManager.NameNotFoundException e )
		{
			mAppVersion.setText( "" );

			Timber.e( e, "Version code was not found" );
		}

		User user = Data.getInstance().getUser();

		// With no user, the layout's own text stays. A user with a null name gets the fallback
		// string.
		if ( user != null ) {
			mUserName.setText( ( user.userName != null ) ? user.userName : getString( R.string.about_user_unknown ) );
		}

		setSupportActionBar( mToolbar );

		final ActionBar ab = getSupportActionBar();

		if ( ab != null )
		{
			ab.setDisplayHomeAsUpEnabled( true );

			mBackArrow.setColorFilter( mStyledResourceProvider.getGenericColorResource( R.style.Color_ActionBarItemFilter ), PorterDuff.Mode.SRC_ATOP );
			ab.setHomeAsUpIndicator( mBackArrow );
		}
	}

	@OnClick(R.id.about_version)
	public void onAboutVersionClicked()
	{
		cancelLastToast();

		// Once debug mode is stored as enabled, taps are no longer counted.
		if ( mAppPreferences.isDebugModeEnabled() )
		{
			displayDebugModeAlreadyEnabledMsg();

			return;
		}

		mAppVersionClickCount++;

		// Example: taps 1 to 4 show nothing, tap 5 shows "5 more", tap 9 shows "1 more" and tap 10
		// enables debug mode. Later taps reach this branch only if the preference still reports
		// debug mode as disabled.
		if ( mAppVersionClickCount > DEBUG_CLICK_COUNT )
		{
			displayDebugModeAlreadyEnabledMsg();
		}
		else if ( mAppVersionClickCount == DEBUG_CLICK_COUNT )
		{
			mLastToast = mToastFactory.make( "Debug mode has been enabled.", Toast.LENGTH_LONG );
			mLastToast.show();

			enableDebugMode();
		}
		else if ( mAppVersionClickCount >= DEBUG_MSG_CLICK_COUNT )
		{
			int clicks = DEBUG_CLICK_COUNT - mAppVersionClickCount;

			mLastToast = mToastFactory.make( clicks + " more click(s) to enable debug mode.", Toast.LENGTH_LONG );
			mLastToast.show();
		}
	}

	private void enableDebugMode()
	{
		Timber.i( "enabled debug mode" );

		mAppPreferences.setDebugModeEnabled( true );
		mBus.post( new DebugModeEnabledEvent( true ) );
	}

	private void cancelLastToast()
	{
		if (mLastToast != null)
		{
			mLastToast.cancel();

			mLastToast = null;
		}
	}

	private void displayDebugModeAlreadyEnabledMsg()
	{
		mLastToast = mToastFactory.make( "Debug mode is already enabled.", Toast.LENGTH_LONG );
		mLastToast.show();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		mBus.register( this );
	}

	@Override
	protected void onPause()
	{
		mBus.unregister( this );
		super.onPause();
	}
}
