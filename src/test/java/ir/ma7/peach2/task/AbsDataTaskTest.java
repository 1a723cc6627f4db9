/*
 * Tests that AbsDataTask shows a progress dialog, configured from its constructor, while a task
 * runs and hides it once the result arrives. A second test checks that no dialog is made when
 * progress is turned off. Task is a minimal subclass: its background step returns done, and its
 * onPostExecute stores the result after the base class's step.
 */
package ir.ma7.peach2.task;

import android.app.Activity;
import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProgressDialog;

import ir.ma7.peach2.Fixtures.ScreenActivity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AbsDataTaskTest {

    static class Task extends AbsDataTask<Void, Void, String> {
        String result;

        Task(Activity activity, boolean showProgress) {
            // The horizontal style and the Loading message go to the dialog, and the first test
            // checks both.
            super(activity, showProgress, ProgressDialog.STYLE_HORIZONTAL, "Loading");
        }

        @Override
        protected String doInBackground(Void... voids) {
            return "done";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            this.result = result;
        }
    }

    private final Activity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

    private static void finish(Task task) throws Exception {
        // get blocks until the background step has returned. The main looper must then be idled,
        // because onPostExecute is posted to the main thread and would otherwise not run under
        // Robolectric's paused looper.
        task.get();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theProgressDialogShowsWhileTheTaskRunsAndTheResultArrives() throws Exception {
        Task task = new Task(activity, true);
        task.execute();
        // Right after execute, the dialog already exists and is showing, before the result is
        // delivered.
        ProgressDialog dialog = task.getProgressDialog();
        ShadowProgressDialog shadow = shadowOf(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Loading", shadow.getMessage());
        // Neither the back key nor a touch outside can cancel it, and the horizontal style makes
        // it determinate.
        assertFalse(shadow.isCancelable());
        assertFalse(shadow.isCancelableOnTouchOutside());
        assertEquals(ProgressDialog.STYLE_HORIZONTAL, shadow.getProgressStyle());
        assertFalse(dialog.isIndeterminate());

        finish(task);
        assertEquals("done", task.result);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutProgressNoDialogIsMade() throws Exception {
        Task task = new Task(activity, false);
        task.execute();
        finish(task);
        assertEquals("done", task.result);
        // No dialog object is created at all; it is not just left hidden.
        assertNull(task.getProgressDialog());
    }
}
