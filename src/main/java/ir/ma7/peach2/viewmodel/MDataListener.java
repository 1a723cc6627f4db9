/*
 * Generic callback contract that hands the implementer a new value of type T whenever data
 * changes.
 */
package ir.ma7.peach2.viewmodel;

public interface MDataListener<T> {
    void setOnDataChanged(T t);
}
