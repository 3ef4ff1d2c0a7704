/*
 * Maps each stream type to the string tag returned by toString.
 */
package cz.garrolix.androidapi.model;

public enum StreamType {

	HLS("m3u8"),
	PROGRESSIVE("vlc");

	private final String value;

	StreamType(final String value) {
		this.value = value;
	}

	public String toString() {
		return value;
	}

	/**
	 * Unknown tags fall back to HLS, and a null argument throws because equals is called on it.
	 */
	public static StreamType getStreamTypeByString(final String stringType) {
		if (stringType.equals("m3u8")) {
			return HLS;
		}
		if (stringType.equals("vlc")) {
			return PROGRESSIVE;
		}
		return HLS;
	}
}
