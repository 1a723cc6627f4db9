/*
 * Shows MFragment, MListFragment and MBottomSheetDialogFragment subclasses inside the Fixtures
 * ScreenActivity and checks their binding, title, font, view-model lifecycle and the container
 * they display into. Every commit is followed by idling the main looper, because transactions run
 * asynchronously and nothing is created or attached until the queued work runs. The bottom-sheet
 * tests check two cases. With a transaction from getFragmentTransaction, display calls are passed
 * on to the activity's container; without one, they are dropped and the container id reads 0.
 */
package ir.ma7.peach2.view.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ir.ma7.peach2.Fixtures.Recorder;
import ir.ma7.peach2.Fixtures.ScreenActivity;
import ir.ma7.peach2.R;
import ir.ma7.peach2.databinding.ListBinding;
import ir.ma7.peach2.databinding.RowBinding;

import static android.os.Looper.getMainLooper;
import static ir.ma7.peach2.Fixtures.assertAppFont;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentScreenTest {

    /**
     * Its getTitle value becomes the host activity's title once the fragment is displayed, as the
     * first test checks.
     */
    public static class RowFragment extends MFragment<RowBinding, Recorder<RowBinding>> {
        RowBinding initialized;

        public int getLayoutId() { return R.layout.row; }

        public String getTitle() { return "Row"; }

        public void initialize(Bundle arguments) { registerViewModel(new Recorder<>()); }

        public void initializeView(RowBinding binding) { initialized = binding; }
    }

    /**
     * Has no view model. It is used only to check that the display call of another fragment puts
     * it into R.id.container.
     */
    public static class PlainFragment extends MFragment<RowBinding, Recorder<RowBinding>> {
        public int getLayoutId() { return R.layout.plain; }

        public void initialize(Bundle arguments) {}

        public void initializeView(RowBinding binding) {}
    }

    /**
     * initializeListView receives the ListView, and the test checks that it is both the binding's
     * list and getListView().
     */
    public static class ListScreenFragment extends MListFragment<ListBinding, Recorder<ListBinding>> {
        ListBinding initialized;
        ListView started;

        public int getLayoutId() { return R.layout.list; }

        public void initialize(Bundle arguments) { registerViewModel(new Recorder<>()); }

        public void initializeView(ListBinding binding) { initialized = binding; }

        public void initializeListView(ListView listView) { started = listView; }
    }

    public static class Sheet extends MBottomSheetDialogFragment<RowBinding, Recorder<RowBinding>> {
        /**
         * handsOn switches getFragmentTransaction between a transaction on R.id.container and
         * null, so one class covers both the passing-on case and the dropping case.
         */
        boolean handsOn = true;
        RowBinding initialized;

        public int getLayoutId() { return R.layout.row; }

        public void initialize(Bundle arguments) { registerViewModel(new Recorder<>()); }

        public void initializeView(RowBinding binding) { initialized = binding; }

        public MFragmentTransaction getFragmentTransaction() {
            return handsOn ? new MFragmentTransactionImpl(R.id.container, getActivity().getSupportFragmentManager()) : null;
        }
    }

    /**
     * Each test gets a fresh activity built through setup(), so the container exists before any
     * fragment is displayed.
     */
    private final ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

    /**
     * Displays through the default overload, then idles the main looper so the commit, view
     * creation and initializeView have all run before the fragment is returned.
     */
    private <F extends Fragment> F show(F fragment) {
        new MFragmentTransactionImpl(R.id.container, activity.getSupportFragmentManager()).display(fragment);
        shadowOf(getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void fragmentIsBoundTitledFontedAndDisplaysIntoItsOwnContainer() {
        RowFragment fragment = show(new RowFragment());
        assertSame(fragment.initialized.getRoot(), fragment.getView());
        assertEquals("Row", activity.getTitle());
        assertSame(fragment.initialized, fragment.getViewModel().created);
        assertAppFont(fragment.initialized.text);
        assertEquals(R.id.container, fragment.getContainerId());

        PlainFragment plain = new PlainFragment();
        // display on a fragment goes through its own transaction, so the plain fragment's view
        // also ends up with R.id.container as its parent.
        fragment.display(plain);
        shadowOf(getMainLooper()).idle();
        assertNotNull(plain.getView());
        assertEquals(R.id.container, ((View) plain.getView().getParent()).getId());

        // Removing the fragment destroys it, and once the looper has run, its Recorder reports
        // destroyed.
        fragment.remove(fragment);
        shadowOf(getMainLooper()).idle();
        assertTrue(fragment.getViewModel().destroyed);
    }

    @Test
    public void listFragmentIsBoundAndGetsItsListViewOnStart() {
        ListScreenFragment fragment = show(new ListScreenFragment());
        assertSame(fragment.initialized, fragment.getViewModel().created);
        assertSame(fragment.initialized.list, fragment.started);
        assertSame(fragment.getListView(), fragment.started);
        assertEquals(R.id.container, fragment.getContainerId());
    }

    @Test
    public void bottomSheetBindsItsDialogAndHandsTransactionsOn() {
        Sheet sheet = new Sheet();
        // show() only queues the dialog fragment. Idling lets the dialog be created and bound
        // before it is searched.
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        shadowOf(getMainLooper()).idle();
        assertSame(sheet.initialized.text, sheet.getDialog().findViewById(R.id.text));
        assertSame(sheet.initialized, sheet.getViewModel().created);
        assertAppFont(sheet.initialized.text);
        assertEquals(R.id.container, sheet.getContainerId());

        RowFragment row = new RowFragment();
        sheet.display(row);
        shadowOf(getMainLooper()).idle();
        // The row lands in the activity's container rather than in the sheet, because the sheet
        // hands display on to the transaction from getFragmentTransaction.
        assertEquals(R.id.container, row.getId());
    }

    @Test
    public void bottomSheetWithoutATransactionDropsTheCalls() {
        Sheet sheet = new Sheet();
        sheet.handsOn = false;
        sheet.show(activity.getSupportFragmentManager(), "sheet");
        shadowOf(getMainLooper()).idle();
        // With no transaction, the container id is 0 and display does nothing, so the row is never
        // added.
        assertEquals(0, sheet.getContainerId());

        RowFragment row = new RowFragment();
        sheet.display(row);
        shadowOf(getMainLooper()).idle();
        assertFalse(row.isAdded());
    }
}
