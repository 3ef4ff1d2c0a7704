/*
 * Reports the screen orientation, H.265 and player type preferences to ConfigReporter, sending a
 * Config only when a value differs from the last one reported. checkPreferences checks all three
 * with source AUTO, while sendChangePreference checks only the one whose key changed, with source
 * MANUAL. The last reported values are kept in AppPreferences, so separate ConfigUtil instances
 * share this deduplication.
 */
package cz.garrolix.android.util;

import cz.garrolix.android.collector.model.flowType.Config;
import cz.garrolix.android.collector.reporter.ConfigReporter;
import cz.garrolix.android.preferences.AppPreferences;

import javax.inject.Inject;

public class ConfigUtil {

    /**
     * These strings serve both as the preference keys matched in sendChangePreference and as the
     * names placed in each Config.
     */
    private final static String ORIENTATION = "screen_orientation_preference";
    private final static String PLAYER = "player_type";
    private final static String H265 = "h265_enabled";

    private ConfigReporter configReporter;
    private AppPreferences mAppPreferences;

    @Inject
    public ConfigUtil( ConfigReporter configReporter, AppPreferences appPreferences ) {
        this.configReporter = configReporter;
        this.mAppPreferences = appPreferences;
    }

    public void checkPreferences(){

        String orientation = String.valueOf( mAppPreferences.getOrientation() );
        String h265 = String.valueOf( mAppPreferences.isH265Enabled() );
        String player = mAppPreferences.getPlayerType().toString().toLowerCase();
        String source = ConfigReporter.Source.AUTO.toString().toLowerCase();

        processOrientationConfig( orientation, source );
        processH265Config( h265, source );
        processPlayerType( player, source );
    }

    /**
     * key must not be null. A key that matches none of the three constants sends nothing.
     */
    public void sendChangePreference( String key ){

        String source = ConfigReporter.Source.MANUAL.toString().toLowerCase();
        String orientation = String.valueOf( mAppPreferences.getOrientation() );
        String h265 = String.valueOf( mAppPreferences.isH265Enabled() );
        String player = mAppPreferences.getPlayerType().toString().toLowerCase();

        if( key.equals(ORIENTATION) ){
            processOrientationConfig( orientation, source );
        }
        if( key.equals(H265) ){
            processH265Config( h265, source );
        }
        if( key.equals(PLAYER) ){
            processPlayerType( player, source );
        }
    }

    private void sendConfig( String name, String value, String previous, String source ){
        Config config = new Config( name, value, previous, source );
        configReporter.sendToCollector( config );
    }

    /**
     * Example: if the last value is "1" and the current one is "1", nothing is sent. If the
     * current one is "2", Config(ORIENTATION, "2", "1", source) is sent and "2" is stored. Before
     * any report the previous value is null, so the first check always sends, with previous null.
     * The value is stored only after sendToCollector returns, so if that call throws, the same
     * change is reported again next time.
     */
    private void processOrientationConfig( String orientation, String source ){
        String previous = mAppPreferences.getLastOrientation();
        if( previous == null || !previous.equals(orientation) ){
            sendConfig( ORIENTATION, orientation, previous, source );
            mAppPreferences.setLastOrientation( orientation );
        }
    }

    private void processH265Config( String h265, String source ){
        String previous = mAppPreferences.getLastH265();
        if( previous == null || !previous.equals(h265) ){
            sendConfig( H265, h265, previous, source );
            mAppPreferences.setLastH265( h265 );
        }
    }

    private void processPlayerType( String player, String source ){
        String previous = mAppPreferences.getLastPlayer();
        if( previous == null || !previous.equals(player) ){
            sendConfig( PLAYER, player, previous, source );
            mAppPreferences.setLastPlayer( player );
        }
    }

}
