/*
 * Contract for getting and setting an integer ordering value.
 */
package ir.ma7.peach2.model.to;

public interface MOrder {

    int getOrder();

    void setOrder(int order);

}
