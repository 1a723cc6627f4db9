/*
 * Checked Throwable with a message; catch (Exception) blocks will not catch it.
 */
package ir.ma7.peach2.net;

public class NoNetworkException extends Throwable {

    public NoNetworkException(String detailMessage) {
        super(detailMessage);
    }

}
