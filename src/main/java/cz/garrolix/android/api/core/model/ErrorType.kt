package cz.garrolix.android.api.core.model

/**
 * Error types the API reports: the same set the callrunner layer uses.
 */
typealias ErrorType = cz.garrolix.androidapi.callrunner.ResultStatusCallResult.ErrorType
