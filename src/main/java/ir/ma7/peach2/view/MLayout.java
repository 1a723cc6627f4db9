package ir.ma7.peach2.view;

/**
 * Supplies the one layout resource id for the implementing component.
 */
public interface MLayout {

    /**
     * @return Layout Resource Id
     */
    int getLayoutId();

}
