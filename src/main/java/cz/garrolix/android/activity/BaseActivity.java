package cz.garrolix.android.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import cz.garrolix.android.core.util.BusProvider;

/**
 * Base activity that registers itself on the app communication message bus.
 */
public class BaseActivity extends AppCompatActivity
{

	@Override
	protected void onCreate( final Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );

		// Paired with the unregister in onDestroy; an activity registered twice or left registered
		// would get duplicate or stale events.
		BusProvider.getInstance().register( this );
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		BusProvider.getInstance().unregister( this );
	}

	/**
	 * Menu key workaround for LG devices: the key down event is consumed and
	 * the options menu is opened on key up.
	 */
	@Override
	public boolean onKeyDown( int keyCode, KeyEvent event )
	{
		// Must use the same brand check as onKeyUp, or the key press would be swallowed without
		// the menu opening.
		if ( keyCode == KeyEvent.KEYCODE_MENU && "LGE".equalsIgnoreCase( Build.BRAND ) )
		{
			return true;
		}

		return super.onKeyDown( keyCode, event );
	}

	@Override
	public boolean onKeyUp( int keyCode, KeyEvent event )
	{
		// On LG devices open the options menu on menu key release
		if ( keyCode == KeyEvent.KEYCODE_MENU && "LGE".equalsIgnoreCase( Build.BRAND ) )
		{
			openOptionsMenu();

			return true;
		}

		return super.onKeyUp( keyCode, event );
	}
}
