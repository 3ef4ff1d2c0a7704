/*
 * Holds static string constants: a public base server address, two private addresses and a public
 * unit identifier.
 */
package cz.garrolix.android.api;

public class ApiConstants {

	public static final String BASE_URL = "https://tv.provider.example/";
	private static final String DEPLOY_URL = "http://streaming.example/";
	private static final String DEBUG_URL = "https://backup.streaming.example:444/api/";

	public static final String UNIT = "default";

}
