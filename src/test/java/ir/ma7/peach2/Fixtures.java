/*
 * Shared test pieces for the library. Recorder is a view model that remembers the binding it was
 * created with and whether it was destroyed. ScreenActivity builds on screen.xml, registers a
 * fresh Recorder in initialize and keeps the binding handed to initializeView. Two helpers report
 * which font asset a Typeface was built from.
 */
package ir.ma7.peach2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ir.ma7.peach2.databinding.ScreenBinding;
import ir.ma7.peach2.view.controller.MAppCompatActivity;
import ir.ma7.peach2.viewmodel.MViewModel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What an app built on peach2 writes: an activity screen and a view model that records its calls.
 */
public class Fixtures {

    public static class Recorder<V extends ViewDataBinding> implements MViewModel<V> {
        public V created;
        public boolean destroyed;

        public void create(V binding) { created = binding; }

        public void destroy() { destroyed = true; }
    }

    public static class ScreenActivity extends MAppCompatActivity<ScreenBinding, Recorder<ScreenBinding>> {
        public ScreenBinding initialized;

        public int getLayoutId() { return R.layout.screen; }

        public Context getContext() { return this; }

        /**
         * Each call registers a new Recorder.
         */
        public void initialize(Bundle arguments) { registerViewModel(new Recorder<>()); }

        /**
         * The binding is kept so tests can reach the views of the inflated screen.
         */
        public void initializeView(ScreenBinding binding) { initialized = binding; }
    }

    /** The asset that a typeface was read from. */
    public static String font(Typeface typeface) {
        // Reads the family name from Robolectric's shadow; for a typeface built from an asset,
        // this holds that asset's path.
        return shadowOf(typeface).getFontDescription().getFamilyName();
    }

    public static void assertAppFont(TextView view) {
        // This is the same asset that MTypeface returns as the default font in ViewHelpersTest.
        assertEquals("fonts/DejaVuSans.ttf", font(view.getTypeface()));
    }
}
