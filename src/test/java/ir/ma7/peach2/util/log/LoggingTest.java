/*
 * Tests that the library's loggers tag each message with the caller's simple class name and map
 * every level to the matching Log priority. A second test checks that MLogger writes an error,
 * with its stack trace, to a text file in the external cache directory.
 */
package ir.ma7.peach2.util.log;

import android.content.Context;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import ir.ma7.peach2.Fixtures.ScreenActivity;
import ir.ma7.peach2.content.MActivityWrapper;
import ir.ma7.peach2.view.controller.FragmentScreenTest;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    private static String logged(String tag) {
        // Only the first entry under the tag is returned, so each tag checked this way is logged
        // once in the test.
        return ShadowLog.getLogsForTag(tag).get(0).msg;
    }

    @Test
    public void messagesCarryTheCallersSimpleNameAtEachLevel() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        // The activity, a fragment and a sheet each log under their own simple class name, not
        // under a shared library tag.
        activity.i("from the screen");
        new FragmentScreenTest.PlainFragment().d("from a fragment");
        new FragmentScreenTest.Sheet().e("from a sheet");
        MActivityWrapper wrapper = new MActivityWrapper(activity);
        // The wrapper logs under its own class name, with one call per level, in rising order.
        wrapper.v("v");
        wrapper.d("d");
        wrapper.i("i");
        wrapper.w("w");
        wrapper.e("e");
        wrapper.wtf("wtf");

        assertEquals("from the screen", logged("ScreenActivity"));
        assertEquals("from a fragment", logged("PlainFragment"));
        assertEquals("from a sheet", logged("Sheet"));
        List<Integer> levels = ShadowLog.getLogsForTag("MActivityWrapper").stream()
                .map(item -> item.type).collect(Collectors.toList());
        // The levels come out in call order, and wtf lands on ASSERT.
        assertEquals(Arrays.asList(Log.VERBOSE, Log.DEBUG, Log.INFO, Log.WARN, Log.ERROR, Log.ASSERT), levels);
    }

    @Test
    public void anErrorIsWrittenWithItsStackTraceToADatedFileInTheExternalCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // crash becomes the file name's prefix and boom the message, and the exception supplies
        // both the first line of the trace and its frames.
        MLogger.logToFile(context, "crash", "boom", new IllegalStateException("why"));

        // A fresh Robolectric application starts with an empty external cache, so exactly one file
        // means exactly one write.
        File[] files = context.getExternalCacheDir().listFiles();
        assertEquals(1, files.length);
        // Only the prefix and the .txt extension are fixed; the middle part of the name is left
        // open.
        assertTrue(files[0].getName(), files[0].getName().matches("crash_.+\\.txt"));
        String text = new String(Files.readAllBytes(files[0].toPath()), UTF_8);
        // The file starts with the message and a newline, then a row of dashes followed directly
        // by the exception's class and message.
        assertTrue(text, text.startsWith("boom\n-------------------java.lang.IllegalStateException: why"));
        // A frame naming this test class shows that the whole trace is written, not just its first
        // line.
        assertTrue(text, text.contains("at " + getClass().getName()));
    }
}
