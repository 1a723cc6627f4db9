/*
 * Tests MTypeface and MViewHelper on a ScreenActivity. MTypeface is a single shared instance whose
 * typeface map lasts across tests, so the font tests clear it first. Before init it loads fonts
 * from the assets that the manifest meta-data names; after init it answers only from the keys it
 * cached. The remaining tests check that a font reaches nested text views and text input layouts
 * but skips icon views, and that the view helpers act on the activity's window, a view's
 * background, input fields and the keyboard.
 */
package ir.ma7.peach2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import ir.ma7.peach2.Fixtures.ScreenActivity;
import ir.ma7.peach2.view.typeface.MTypeface;
import ir.ma7.peach2.view.widget.IconTextView;

import static android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
import static android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
import static ir.ma7.peach2.Fixtures.font;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewHelpersTest {

    private final ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
    /**
     * The same instance serves every test, so whatever its map holds carries over unless it is
     * cleared.
     */
    private final MTypeface typefaces = MTypeface.getInstance();

    @Test
    public void beforeInitFontsAreReadFromTheAssetsThatTheMetaDataNames() {
        // With an empty map, every lookup below has to go to the assets.
        typefaces.getTypefaceMap().clear();
        // Without a key, the default font is returned; Bfont names the bold asset, and a key with
        // no meta-data entry falls back to Typeface.DEFAULT.
        assertEquals("fonts/DejaVuSans.ttf", font(typefaces.getTypeFace(activity)));
        assertEquals("fonts/DejaVuSans-Bold.ttf", font(typefaces.getTypeFace(activity, "Bfont")));
        assertSame(Typeface.DEFAULT, typefaces.getTypeFace(activity, "absent"));
    }

    @Test
    public void initCachesEveryFontKeyAndThenKnowsNoOther() {
        typefaces.getTypefaceMap().clear();
        // init caches exactly the two font keys, after which the default lookup returns the very
        // object cached under font.
        typefaces.init(activity);
        assertEquals(new HashSet<>(Arrays.asList("font", "Bfont")), typefaces.getTypefaceMap().keySet());
        assertSame(typefaces.getTypefaceMap().get("font"), typefaces.getTypeFace(activity));
        assertEquals("fonts/DejaVuSans-Bold.ttf", font(typefaces.getTypeFace(activity, "Bfont")));
        // After init an unknown key gives null, not the DEFAULT fallback seen before init.
        assertNull(typefaces.getTypeFace(activity, "absent"));
    }

    @Test
    public void setFontReachesTextViewsAndTextInputLayoutsButNotIcons() {
        // text sits one layout deeper than the other views, so the font pass must recurse into
        // child groups to reach it.
        LinearLayout root = new LinearLayout(activity), nested = new LinearLayout(activity);
        TextView text = new TextView(activity);
        IconTextView icon = new IconTextView(activity);
        TextInputLayout input = new TextInputLayout(activity);
        input.addView(new EditText(activity));
        nested.addView(text);
        root.addView(nested);
        root.addView(icon);
        root.addView(input);
        // The icon's typeface is taken before setFont, so the test can show the icon keeps its
        // own.
        Typeface iconFont = icon.getTypeface();

        typefaces.setFont(root, Typeface.DEFAULT_BOLD);
        assertSame(Typeface.DEFAULT_BOLD, text.getTypeface());
        // The TextInputLayout's own typeface changes, not only that of the EditText inside it.
        assertSame(Typeface.DEFAULT_BOLD, input.getTypeface());
        assertSame(iconFont, icon.getTypeface());
    }

    @Test
    public void viewHelpersActOnTheActivitysWindowAndViews() {
        // The change reaches the text view in the screen's binding, which is part of the
        // activity's inflated layout.
        MViewHelper.setRootViewFont(activity, Typeface.DEFAULT_BOLD);
        assertSame(Typeface.DEFAULT_BOLD, activity.initialized.text.getTypeface());

        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The bitmap is wrapped in a BitmapDrawable that keeps the very same bitmap object.
        MViewHelper.setBackground(activity.initialized.text, bitmap, activity.getResources());
        assertSame(bitmap, ((BitmapDrawable) activity.initialized.text.getBackground()).getBitmap());

        Window window = activity.getWindow();
        // The translucent status flag is set first, so the test can see the helper clear it.
        window.addFlags(FLAG_TRANSLUCENT_STATUS);
        MViewHelper.changeStatusBarColor(activity, Color.RED);
        assertEquals(Color.RED, window.getStatusBarColor());
        // Masking with both flags shows that the flag to draw system bar backgrounds is on and the
        // translucent status flag is off.
        assertEquals(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, window.getAttributes().flags
                & (FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS | FLAG_TRANSLUCENT_STATUS));

        EditText first = new EditText(activity), second = new EditText(activity);
        first.setText("a");
        second.setText("b");
        MViewHelper.clearInputs(first, second);
        // Both fields are emptied, so their joined text is empty.
        assertEquals("", first.getText().toString() + second.getText());

        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown through the InputMethodManager first, so that hiding it is a
        // change Robolectric's shadow can observe.
        keyboard.showSoftInput(first, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        MViewHelper.hideSoftInput(first);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
