/*
 * Gives the Cast framework its settings. The receiver application id is set from the given string
 * constant, and tapping a media notification opens MainActivity. No additional session providers
 * are added; that method returns null.
 */
package cz.garrolix.android.activity;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider
{

	@Override
	public CastOptions getCastOptions( Context context )
	{
		// Only the target activity is set here, so the other notification settings keep the
		// builder's defaults.
		NotificationOptions notificationOptions = new NotificationOptions.Builder()
				.setTargetActivityClassName( MainActivity.class.getName() )
				.build();

		CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
				.setNotificationOptions( notificationOptions )
				.build();

		return new CastOptions.Builder()
				.setReceiverApplicationId( "CAST_RECEIVER_APP_ID" )
				.setCastMediaOptions( mediaOptions )
				.build();
	}

	@Override
	public List<SessionProvider> getAdditionalSessionProviders( Context context )
	{
		return null;
	}
}
