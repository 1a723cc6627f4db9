/*
 * Forwards each MLogable level straight to the matching android.util.Log method, attaching the
 * single tag this instance holds. Every call reads the tag at the moment it logs. A later setTag
 * therefore changes the tag of all messages that follow from this instance, but not of those
 * already written.
 */
package ir.ma7.peach2.util.log;

import android.util.Log;

/**
 * Logs every MLogable level through {@link Log} under the tag given by setTag.
 */
public class MLog implements MLogable {

    /**
     * One tag is shared by every level and read again on each call.
     */
    private String tag;

    public MLog() {}

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void v(String message) {
        Log.v(tag, message);
    }

    @Override
    public void v(String message, Throwable throwable) {
        Log.v(tag, message, throwable);
    }

    @Override
    public void d(String message) {
        Log.d(tag, message);
    }

    @Override
    public void d(String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    @Override
    public void i(String message) {
        Log.i(tag, message);
    }

    @Override
    public void i(String message, Throwable throwable) {
        Log.i(tag, message, throwable);
    }

    @Override
    public void w(String message) {
        Log.w(tag, message);
    }

    @Override
    public void w(String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    @Override
    public void w(Throwable throwable) {
        // Logs only the throwable, with no message text.
        Log.w(tag, throwable);
    }

    @Override
    public void e(String message) {
        Log.e(tag, message);
    }

    @Override
    public void e(String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    @Override
    public void wtf(String message) {
        // Log.wtf logs at the ASSERT priority, above ERROR; LoggingTest expects exactly that level
        // for wtf.
        Log.wtf(tag, message);
    }

    @Override
    public void wtf(Throwable throwable) {
        Log.wtf(tag, throwable);
    }

    @Override
    public void wtf(String message, Throwable throwable) {
        Log.wtf(tag, message, throwable);
    }

}
