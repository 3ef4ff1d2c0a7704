package cz.garrolix.androidapi.callrunner;

/**
 * Turns a ResultStatusCallResult into an ApiCallResult. Only a successful call is handed to
 * callResultHandling; an error keeps its status and carries no result.
 */
@Deprecated
abstract class Func1ResultHandling<T> extends Func1Rethrow<ResultStatusCallResult, ApiCallResult<T>> {

    abstract T callResultHandling(ResultStatusCallResult callResult) throws Exception;

    @Override
    ApiCallResult<T> callRethrow(ResultStatusCallResult callResult) throws Exception {
        return callResult.isSuccess()
                ? new ApiCallResult<>(callResult, callResultHandling(callResult))
                : new ApiCallResult<>(callResult);
    }
}
