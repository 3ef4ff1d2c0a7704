package cz.garrolix.androidapi.model.response;

/**
 * Reply of finish-pairing, read by plain Moshi. No caller reads a field of it, so it maps none.
 */
public class FinishPairingResponse {
}
