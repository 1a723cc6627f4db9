/*
 * Contract for reading and writing a creation date-time held as a string.
 */
package ir.ma7.peach2.model.to;

public interface MCreatedDateTime {

    String getCreatedDateTime();

    void setCreatedDateTime(String dateTime);

}
