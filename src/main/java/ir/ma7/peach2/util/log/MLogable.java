/*
 * Logging contract with verbose, debug, info, warn, error and wtf levels, each taking a message, a
 * throwable or both. Only warn and wtf also accept a throwable on its own.
 */
package ir.ma7.peach2.util.log;

public interface MLogable {

    void v(String message);

    void v(String message, Throwable throwable);

    void d(String message);

    void d(String message, Throwable throwable);

    void i(String message);

    void i(String message, Throwable throwable);

    void w(String message);

    void w(String message, Throwable throwable);

    void w(Throwable throwable);

    void e(String message);

    void e(String message, Throwable throwable);

    void wtf(String message);

    void wtf(Throwable throwable);

    void wtf(String message, Throwable throwable);

}
