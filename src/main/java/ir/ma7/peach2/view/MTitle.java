/*
 * Contract for objects that expose a title string.
 */
package ir.ma7.peach2.view;

public interface MTitle {

    String getTitle();

}
