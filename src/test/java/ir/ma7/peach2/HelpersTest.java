/*
 * Robolectric tests of small library helpers: MVariableValidator's idea of a usable value, and the
 * content URI that MFileProviderHelper builds. They also cover reading the Android ID, converting
 * digits between Persian, Arabic-Indic and English, and turning HTML into plain text.
 */
package ir.ma7.peach2;

import android.app.Application;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ir.ma7.peach2.io.MFileProviderHelper;
import ir.ma7.peach2.provider.MSettingsHelper;
import ir.ma7.peach2.util.text.MHtmlHelper;

import static ir.ma7.peach2.data.MVariableValidator.isValid;
import static ir.ma7.peach2.util.text.MStringHelper.convertNumbersToEnglish;
import static ir.ma7.peach2.util.text.MStringHelper.convertNumbersToPersian;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Application application = RuntimeEnvironment.getApplication();

    @Test
    public void validValuesAreToldFromNullEmptyAndTheTextNull() {
        // Null, empty text and the four-letter text null all count as invalid. For lists, maps and
        // arrays, only a non-empty one is valid. Each cast picks the overload for its type.
        assertFalse(isValid((CharSequence) null));
        assertFalse(isValid(""));
        assertFalse(isValid("null"));
        assertTrue(isValid("a"));
        assertFalse(isValid((List) null));
        assertFalse(isValid(new ArrayList()));
        assertTrue(isValid(Collections.singletonList("a")));
        assertFalse(isValid((Map) null));
        assertFalse(isValid(new HashMap()));
        assertTrue(isValid(Collections.singletonMap("a", "b")));
        assertFalse(isValid((Object[]) null));
        assertFalse(isValid(new Object[0]));
        assertTrue(isValid(new Object[]{"a"}));
    }

    @Test
    public void aFileGetsAContentUriUnderThePackagesAuthority() {
        File file = new File(application.getFilesDir(), "notes.txt");
        // The authority is the package name, and the path puts the file's name under files,
        // matching a file in getFilesDir. A null file gives null instead of throwing.
        assertEquals("content://ir.ma7.peach2/files/notes.txt", MFileProviderHelper.getFileUri(application, file).toString());
        assertNull(MFileProviderHelper.getFileUri(application, null));
    }

    @Test
    public void theAndroidIdIsReadFromSecureSettings() {
        // Robolectric's settings store lets the test plant a known value, which the helper must
        // hand back unchanged.
        Settings.Secure.putString(application.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", MSettingsHelper.getAndroidId(application));
    }

    @Test
    public void digitsAreConvertedBetweenPersianArabicAndEnglish() {
        // Both directions treat Persian and Arabic-Indic digits alike and leave letters, spaces
        // and the minus sign as they are. In the first case, the English 1 and 2 and the
        // Arabic-Indic 3 and 4 all become Persian digits.
        assertEquals("۱۲۳۴ ab-۵", convertNumbersToPersian("12٣٤ ab-5"));
        assertEquals("1234 ab-5", convertNumbersToEnglish("۱٢3۴ ab-٥"));
        // Numbers are turned into text first. So 12.5 keeps its point, 0.5f prints as 0.5, and a
        // long past the int range keeps all eleven digits.
        assertEquals("۱۲.۵", convertNumbersToPersian(12.5));
        assertEquals("۰.۵", convertNumbersToPersian(0.5f));
        assertEquals("۹۰۰۰۰۰۰۰۰۰۰", convertNumbersToPersian(90000000000L));
        assertEquals("-۷", convertNumbersToPersian(-7));
        assertEquals("12.5", convertNumbersToEnglish(12.5));
        assertEquals("0.5", convertNumbersToEnglish(0.5f));
        assertEquals("90000000000", convertNumbersToEnglish(90000000000L));
        assertEquals("-7", convertNumbersToEnglish(-7));
        // Null text passes through as null, and empty text stays empty.
        assertNull(convertNumbersToPersian((String) null));
        assertEquals("", convertNumbersToEnglish(""));
    }

    @Test
    public void htmlBecomesPlainText() {
        // Tags are dropped, and the entities &amp; and &quot; become the characters they name.
        assertEquals("Tom & Jerry say \"hi\"", MHtmlHelper.fromHtml("<b>Tom</b> &amp; <i>Jerry</i> say &quot;hi&quot;"));
    }
}
