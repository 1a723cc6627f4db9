package ir.ma7.peach2.view.controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ir.ma7.peach2.Fixtures.ScreenActivity;
import ir.ma7.peach2.R;

import static ir.ma7.peach2.Fixtures.assertAppFont;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MAppCompatActivityTest {

    @Test
    public void screenIsBoundInitializedFontedAndItsViewModelFollowsTheActivity() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();

        assertSame(activity.findViewById(R.id.text), activity.initialized.text);
        assertSame(activity.initialized, activity.getViewModel().created);
        assertAppFont(activity.initialized.text);
        assertFalse(activity.getViewModel().destroyed);

        controller.destroy();
        assertTrue(activity.getViewModel().destroyed);
    }
}
