/*
 * Contract for reading and writing an update date-time held as a string.
 */
package ir.ma7.peach2.model.to;

public interface MUpdateDateTime {

    String getUpdateDateTime();

    void setUpdateDateTime(String dateTime);

}
