package ir.ma7.peach2.net.web.api;

/**
 * An extra interface that provides {@code onPreRequest()} method
 * and extends {@link MResponseListener}.
 */
public interface MRequestable<T> extends MResponseListener<T> {

    /**
     * Named as the hook before a request, apart from the response callbacks it inherits.
     */
    void onPreRequest();

}
