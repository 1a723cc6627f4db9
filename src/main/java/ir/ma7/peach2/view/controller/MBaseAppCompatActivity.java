package ir.ma7.peach2.view.controller;

import androidx.appcompat.app.AppCompatActivity;

import ir.ma7.peach2.util.log.L;
import ir.ma7.peach2.util.log.MLogable;

/**
 * This class only defines the MLogable interface (no more)
 */
public class MBaseAppCompatActivity extends AppCompatActivity implements MLogable {

    /**
     * Built during construction from the runtime class, so a subclass passes its own class rather
     * than MBaseAppCompatActivity.
     */
    private L log = L.getInstance(getClass());

    /**
     * @param msg message to be logged
     */
    @Override
    public void v(String msg) {
        // The MLogable methods here pass their arguments straight to log; this class adds no
        // filtering or formatting of its own.
        log.v(msg);
    }

    /**
     * @param msg message to be logged
     * @param tr  {@link Throwable} to be logged
     */
    @Override
    public void v(String msg, Throwable tr) {
        log.v(msg, tr);
    }

    /**
     * @param msg message to be logged
     */
    @Override
    public void d(String msg) {
        log.d(msg);
    }

    /**
     * @param msg message to be logged
     * @param tr  {@link Throwable} to be logged
     */
    @Override
    public void d(String msg, Throwable tr) {
        log.d(msg, tr);
    }

    /**
     * @param msg message to be logged
     */
    @Override
    public void i(String msg) {
        log.i(msg);
    }


    /**
     * @param msg message to be logged
     * @param tr  {@link Throwable} to be logged
     */
    @Override
    public void i(String msg, Throwable tr) {
        log.i(msg, tr);
    }


    /**
     * @param msg message to be logged
     */
    @Override
    public void w(String msg) {
        log.w(msg);
    }


    /**
     * @param msg message to be logged
     * @param tr  {@link Throwable} to be logged
     */
    @Override
    public void w(String msg, Throwable tr) {
        log.w(msg, tr);
    }


    /**
     * @param tr {@link Throwable} to be logged
     */
    @Override
    public void w(Throwable tr) {
        log.w(tr);
    }

    /**
     * @param msg message to be logged
     */

    @Override
    public void e(String msg) {
        log.e(msg);
    }


    /**
     * @param msg message to be logged
     * @param tr  {@link Throwable} to be logged
     */
    @Override
    public void e(String msg, Throwable tr) {
        log.e(msg, tr);
    }


    /**
     * @param msg message to be logged
     */
    @Override
    public void wtf(String msg) {
        log.wtf(msg);
    }


    /**
     * @param tr {@link Throwable} to be logged
     */
    @Override
    public void wtf(Throwable tr) {
        log.wtf(tr);
    }


    /**
     * @param msg message to be logged
     * @param tr  {@link Throwable} to be logged
     */
    @Override
    public void wtf(String msg, Throwable tr) {
        log.wtf(msg, tr);
    }


}
