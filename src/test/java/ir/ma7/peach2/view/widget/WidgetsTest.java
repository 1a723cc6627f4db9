/*
 * Checks the view.widget helpers inside a set-up ScreenActivity. It covers font and gravity
 * styling of alert dialogs and spinner items, data-bound list and recycler adapters that choose a
 * layout per position or view type, notifications posted through MNotification, and the
 * ProgressDialog built by MProgressDialogBuilder. FRUITS feeds every adapter. layoutOf and
 * bindText give both adapters the same layouts and binding, so the two adapter tests make the same
 * checks.
 */
package ir.ma7.peach2.view.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowProgressDialog;

import java.util.Arrays;
import java.util.List;

import ir.ma7.peach2.Fixtures.ScreenActivity;
import ir.ma7.peach2.R;
import ir.ma7.peach2.databinding.RowBinding;
import ir.ma7.peach2.databinding.ScreenBinding;

import static ir.ma7.peach2.Fixtures.assertAppFont;
import static ir.ma7.peach2.Fixtures.font;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Three items: position 0 uses the screen layout, and 1 and 2 the row layout, so each adapter
     * is tested with two layouts.
     */
    private static final List<String> FRUITS = Arrays.asList("Peach", "Quince", "Fig");

    /** Row 0 is laid out as a screen, the others as rows; both layouts hold a text. */
    private static int layoutOf(int position) {
        return position == 0 ? R.layout.screen : R.layout.row;
    }

    /**
     * Finds the text by id rather than through a typed binding, because the binding can be either
     * a ScreenBinding or a RowBinding.
     */
    private static void bindText(ViewDataBinding binding, int position) {
        ((TextView) binding.getRoot().findViewById(R.id.text)).setText(FRUITS.get(position));
    }

    static class Rows extends MListAdapter<String, ViewDataBinding> {
        Rows(Context context) { super(context, FRUITS); }

        public int getLayoutId(int position) { return layoutOf(position); }

        public void onBindView(ViewDataBinding binding, int position) { bindText(binding, position); }
    }

    /**
     * The recycler adapter passes a view type to getLayoutId, not a position. layoutOf therefore
     * gets the 0 or 1 that the test hands to createViewHolder.
     */
    static class Items extends MRecyclerVieAdapter<String, ViewDataBinding> {
        Items(Context context) { super(context, FRUITS); }

        public int getLayoutId(int viewType) { return layoutOf(viewType); }

        public void onBindView(ViewDataBinding binding, int position) { bindText(binding, position); }
    }

    private final ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

    /**
     * Spinner items must use the app font and be centred vertically on the right.
     */
    private static void assertStyledItem(View view) {
        assertAppFont((TextView) view);
        assertEquals(Gravity.CENTER_VERTICAL | Gravity.RIGHT, ((TextView) view).getGravity());
    }

    /** The framework's dialog title: in the bold font, on the right. */
    private void assertStyledTitle(Dialog dialog) {
        // The title is looked up by the framework's internal id name alertTitle, since
        // android.R.id has no public constant for it.
        TextView title = dialog.findViewById(activity.getResources().getIdentifier("alertTitle", "id", "android"));
        assertEquals("fonts/DejaVuSans-Bold.ttf", font(title.getTypeface()));
        // Only the horizontal gravity bits are compared, so the title's vertical gravity does not
        // matter.
        assertEquals(Gravity.RIGHT, title.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void prettyAlertDialogStylesItsTextsOnlyOnceShown() {
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("Title").setMessage("Message")
                .setPositiveButton("OK", null).create();
        MPrettyAlertDialog pretty = new MPrettyAlertDialog(dialog, "font", "Bfont");
        // This call comes before show(), when the dialog's views do not exist yet, so the message
        // keeps a typeface other than the app font.
        pretty.prettify();
        dialog.show();
        TextView message = dialog.findViewById(android.R.id.message);
        assertNotEquals("fonts/DejaVuSans.ttf", font(message.getTypeface()));

        // Called again after show(), prettify styles the message, the button and the title.
        pretty.prettify();
        assertAppFont(message);
        assertAppFont(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertStyledTitle(dialog);
    }

    @Test
    public void alertDialogStylesItsTitleMessageAndButtonsOnceShown() {
        // MAlertDialog is created through an empty anonymous subclass. prettify is called both
        // before and after show(), and the styling is checked after the second call.
        MAlertDialog dialog = new MAlertDialog(activity) {};
        dialog.setTitle("Title");
        dialog.setMessage("Message");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", (DialogInterface.OnClickListener) null);
        dialog.prettify();
        dialog.show();
        dialog.prettify();
        assertAppFont(dialog.findViewById(android.R.id.message));
        assertAppFont(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertStyledTitle(dialog);
    }

    @Test
    public void spinnerIsFilledFromAResourceAnArrayOrAListInTheAppFont() {
        Spinner spinner = new Spinner(activity);
        MSpinnerHelper.initSpinner(activity, spinner, R.array.fruits);
        SpinnerAdapter adapter = spinner.getAdapter();
        assertEquals("Quince", adapter.getItem(1).toString());
        // getView gives the closed item, and getDropDownView gives the open-list entry, which is a
        // CheckedTextView. Both must be styled.
        View closed = adapter.getView(0, null, spinner), open = adapter.getDropDownView(0, null, spinner);
        assertFalse(closed instanceof CheckedTextView);
        assertTrue(open instanceof CheckedTextView);
        assertStyledItem(closed);
        assertStyledItem(open);

        // Each call replaces the adapter, so the count follows the last array or list given: 1,
        // then 3.
        MSpinnerHelper.initSpinner(activity, spinner, new String[]{"Peach"});
        assertEquals(1, spinner.getAdapter().getCount());
        MSpinnerHelper.initSpinner(activity, spinner, FRUITS);
        assertEquals(3, spinner.getAdapter().getCount());
    }

    @Test
    public void listAdapterBindsRowsInTheAppFontAndRebindsAReusedOne() {
        ListView list = new ListView(activity);
        Rows rows = new Rows(activity);
        list.setAdapter(rows);
        // Position 0 inflates the screen layout and position 1 the row layout, and each root
        // carries its binding as the view tag.
        View first = rows.getView(0, null, list), second = rows.getView(1, null, list);
        assertTrue(first.getTag() instanceof ScreenBinding);
        assertTrue(second.getTag() instanceof RowBinding);
        TextView text = ((RowBinding) second.getTag()).text;
        assertEquals("Quince", text.getText().toString());
        assertAppFont(text);

        // Passing the row back as convertView for position 2, which also uses the row layout,
        // returns the same view and binding and only rebinds the text, from Quince to Fig.
        assertSame(second, rows.getView(2, second, list));
        assertSame(text, ((RowBinding) second.getTag()).text);
        assertEquals("Fig", text.getText().toString());
    }

    @Test
    public void recyclerAdapterBindsItemsInTheAppFontAndRebindsAReusedOne() {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity));
        Items items = new Items(activity);
        recycler.setAdapter(items);
        // createViewHolder and bindViewHolder are RecyclerView.Adapter's public entry points,
        // which call onCreateViewHolder and onBindViewHolder.
        assertTrue(items.createViewHolder(recycler, 0).getViewDataBinding() instanceof ScreenBinding);
        MBaseRecyclerVieAdapter.ViewHolder<ViewDataBinding> holder = items.createViewHolder(recycler, 1);
        TextView text = ((RowBinding) holder.getViewDataBinding()).text;
        items.bindViewHolder(holder, 1);
        assertEquals("Quince", text.getText().toString());
        assertAppFont(text);

        // Binding the same holder again at position 2 rewrites the same TextView, as happens with
        // a recycled holder.
        items.bindViewHolder(holder, 2);
        assertEquals("Fig", text.getText().toString());
        assertEquals(3, items.getItemCount());
    }

    @Test
    public void notificationOpensTheActivityAndIsReplacedUnderTheSameId() {
        MNotification notifications = new MNotification();
        // PendingIntentBuilder and Builder are inner classes, so they are created through an
        // MNotification instance.
        PendingIntent open = notifications.new PendingIntentBuilder(activity)
                .setIntent(new Intent(activity, ScreenActivity.class)).setRequestCode(3).build();
        MNotification.notify(activity, 7, notifications.new Builder(activity)
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("First")
                .setContentText("Text").setContentIntent(open).build());
        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager manager = shadowOf(notificationManager);
        Notification posted = manager.getNotification(7);
        // A channel is already registered with the NotificationManager when the notification is
        // posted.
        assertNotNull(notificationManager.getNotificationChannel(posted.getChannelId()));
        // The pending intent that the builder creates is immutable.
        assertTrue(open.isImmutable());
        assertEquals("First", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Text", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue(shadowOf(posted.contentIntent).isActivityIntent());
        assertEquals(ScreenActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // Notifying again under id 7 replaces the first notification instead of adding a second
        // one.
        MNotification.notify(activity, 7, notifications.new Builder(activity)
                .setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle("Second").build());
        assertEquals(1, manager.size());
        assertEquals("Second", manager.getNotification(7).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void progressDialogBuilderAppliesEachSetter() {
        ProgressDialog dialog = new MProgressDialogBuilder(activity).setTitle("Title").setMessage("Message")
                .setCancelable(false).setCanceledOnTouchOutside(false).setMax(50).setIndeterminate(false)
                .setStyle(MProgressDialogBuilder.Style.DONWLOAD).build();
        dialog.show();
        ShadowProgressDialog shadow = shadowOf(dialog);
        assertEquals("Title", shadow.getTitle().toString());
        assertEquals("Message", shadow.getMessage().toString());
        assertFalse(shadow.isCancelable());
        assertFalse(shadow.isCancelableOnTouchOutside());
        assertEquals(50, dialog.getMax());
        assertFalse(dialog.isIndeterminate());
        assertEquals(ProgressDialog.STYLE_HORIZONTAL, shadow.getProgressStyle());
        assertEquals(ProgressDialog.STYLE_SPINNER, shadowOf(new MProgressDialogBuilder(activity)
                .setStyle(MProgressDialogBuilder.Style.LOAD).build()).getProgressStyle());
    }
}
