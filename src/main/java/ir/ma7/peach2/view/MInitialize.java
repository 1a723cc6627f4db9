package ir.ma7.peach2.view;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Do initialize activity or fragment or anything you wanna call it in {@code initialize()}
 * and prepare your views in {@code initializeView(..)}
 */
public interface MInitialize<V> {

    /**
     * Setup from the given arguments; view work belongs in initializeView.
     */
    void initialize(Bundle arguments);

    void initializeView(@NonNull V variable);

}
