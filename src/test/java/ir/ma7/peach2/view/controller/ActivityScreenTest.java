/*
 * Runs two MActivity screens under Robolectric and checks that each binds its layout, passes the
 * binding to initializeView and to the view model registered in initialize, and applies the app
 * font to its text. It then checks that destroying the activity marks that view model destroyed.
 * The Fixtures ScreenActivity and the PlainScreenActivity below go through the same checks.
 */
package ir.ma7.peach2.view.controller;

import android.content.Context;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ir.ma7.peach2.Fixtures.Recorder;
import ir.ma7.peach2.Fixtures.ScreenActivity;
import ir.ma7.peach2.R;
import ir.ma7.peach2.databinding.ScreenBinding;

import static ir.ma7.peach2.Fixtures.assertAppFont;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ActivityScreenTest {

    /**
     * A minimal MActivity. initialize registers a fresh Recorder as its view model, and
     * initializeView keeps the binding so the test can compare it with the one the Recorder was
     * given.
     */
    public static class PlainScreenActivity extends MActivity<ScreenBinding, Recorder<ScreenBinding>> {
        ScreenBinding initialized;

        public int getLayoutId() { return R.layout.screen; }

        public Context getContext() { return this; }

        public void initialize(Bundle arguments) { registerViewModel(new Recorder<>()); }

        public void initializeView(ScreenBinding binding) { initialized = binding; }
    }

    @Test
    public void appCompatScreenIsBoundInitializedFontedAndItsViewModelFollowsTheActivity() {
        // setup() drives the activity through create, start and resume. Binding and view-model
        // registration have therefore already happened when get() returns.
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();

        assertSame(activity.findViewById(R.id.text), activity.initialized.text);
        assertSame(activity.initialized, activity.getViewModel().created);
        assertAppFont(activity.initialized.text);
        // The view model stays alive while the activity does, and only destroy() marks it
        // destroyed.
        assertFalse(activity.getViewModel().destroyed);

        controller.destroy();
        assertTrue(activity.getViewModel().destroyed);
    }

    @Test
    public void plainActivityScreenDoesTheSame() {
        ActivityController<PlainScreenActivity> controller = Robolectric.buildActivity(PlainScreenActivity.class).setup();
        PlainScreenActivity activity = controller.get();

        assertSame(activity.findViewById(R.id.text), activity.initialized.text);
        assertSame(activity.initialized, activity.getViewModel().created);
        assertAppFont(activity.initialized.text);

        controller.destroy();
        assertTrue(activity.getViewModel().destroyed);
    }
}
