/*
 * Contract with a single no-argument execute call that returns nothing.
 */
package ir.ma7.peach2.net.web.api;

public interface MGetData {

    void execute();

}
