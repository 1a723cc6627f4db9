/*
 * The example app's screen, built on screen.xml. It needs no view model setup, so initialize does
 * nothing. initializeView writes the heading and shows FruitsFragment inside the container view.
 */
package ir.ma7.peach2.example;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import ir.ma7.peach2.R;
import ir.ma7.peach2.databinding.ScreenBinding;
import ir.ma7.peach2.view.controller.MAppCompatActivity;
import ir.ma7.peach2.view.controller.MFragmentTransactionImpl;
import ir.ma7.peach2.viewmodel.MViewModel;

/**
 * The example app's screen: a heading, and a container that shows FruitsFragment.
 */
public class ExampleActivity extends MAppCompatActivity<ScreenBinding, MViewModel<ScreenBinding>> {

    @Override
    public int getLayoutId() {
        return R.layout.screen;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void initialize(Bundle arguments) {}

    @Override
    public void initializeView(@NonNull ScreenBinding binding) {
        binding.text.setText("peach2 example");
        // R.id.container is the FrameLayout that ScreenBinding exposes as container, and the
        // fragment is placed there through the support fragment manager.
        new MFragmentTransactionImpl(R.id.container, getSupportFragmentManager())
                .display(new FruitsFragment(), false);
    }
}
