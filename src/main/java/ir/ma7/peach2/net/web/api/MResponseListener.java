package ir.ma7.peach2.net.web.api;

/**
 * @param <Result> A type to nominate the result type of 'onSuccess' and 'onFail'
 */
public interface MResponseListener<Result> {

    void onSuccess(Result result);

    void onFail(Result result);

    /**
     * Unlike onSuccess and onFail, onError carries a Throwable instead of a Result.
     */
    void onError(Throwable error);

}
