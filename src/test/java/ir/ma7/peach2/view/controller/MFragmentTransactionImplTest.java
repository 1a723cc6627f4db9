/*
 * Exercises MFragmentTransactionImpl over the support FragmentManager of a set-up ScreenActivity,
 * with R.id.container as the default container. The tests cover the display overloads (add or
 * replace, back stack or not, arguments, animations, explicit container), back-stack pops, removal
 * and clearing, and the state-loss setting. Commits are asynchronous, so checks follow
 * executePendingTransactions. A, B and C exist so that their simple names serve as tags and
 * back-stack names.
 */
package ir.ma7.peach2.view.controller;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

import ir.ma7.peach2.Fixtures.ScreenActivity;
import ir.ma7.peach2.R;
import ir.ma7.peach2.view.controller.MFragmentTransaction.DisplayType;

import static android.R.anim.fade_in;
import static android.R.anim.fade_out;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class MFragmentTransactionImplTest {

    public static class A extends Fragment {}

    public static class B extends Fragment {}

    public static class C extends Fragment {}

    private final ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
    private final FragmentManager manager = controller.get().getSupportFragmentManager();
    private final MFragmentTransactionImpl transaction = new MFragmentTransactionImpl(R.id.container, manager);
    private final Fragment a = new A(), b = new B(), c = new C();

    /**
     * Adds each fragment without a back-stack entry and runs the commit at once, so the fragments
     * are added in order.
     */
    private void showAll(Fragment... fragments) {
        for (Fragment fragment : fragments) {
            transaction.display(fragment, false);
            manager.executePendingTransactions();
        }
    }

    @Test
    public void addKeepsWhatTheContainerHoldsAndReplaceRemovesIt() {
        transaction.display(a, DisplayType.ADD, false);
        transaction.display(b, DisplayType.ADD, false);
        manager.executePendingTransactions();
        // ADD keeps earlier fragments, so both are present in commit order. REPLACE then removes
        // everything in the container before adding c.
        assertEquals(Arrays.asList(a, b), manager.getFragments());

        transaction.display(c, DisplayType.REPLACE, false);
        manager.executePendingTransactions();
        assertEquals(Collections.singletonList(c), manager.getFragments());
    }

    @Test
    public void backStackGrowsOnlyWhenAskedUnderTheFragmentsSimpleName() {
        showAll(a);
        // display(fragment, false) skips the back stack but still tags the fragment with its
        // simple name, here "A".
        assertEquals(0, manager.getBackStackEntryCount());
        assertSame(a, manager.findFragmentByTag("A"));

        // The one-argument display adds a back-stack entry named after the simple name, "B".
        transaction.display(b);
        manager.executePendingTransactions();
        assertEquals(1, manager.getBackStackEntryCount());
        assertEquals("B", manager.getBackStackEntryAt(0).getName());
        assertSame(b, manager.findFragmentByTag("B"));
    }

    @Test
    public void argumentsAreSetOnlyWhenABundleIsGiven() {
        Bundle kept = new Bundle(), given = new Bundle();
        a.setArguments(kept);
        // A null bundle leaves the arguments already set on a in place rather than clearing them.
        transaction.display(a, (Bundle) null);
        transaction.display(b, given, fade_in, fade_out);
        assertSame(kept, a.getArguments());
        assertSame(given, b.getArguments());
    }

    @Test
    public void animatedOverloadsShowInTheirOwnOrTheGivenContainer() {
        transaction.display(a, fade_in, fade_out);
        // The explicit-container overload puts b in android.R.id.content, while the animated
        // default overload uses R.id.container. Only a's call adds a back-stack entry, because b's
        // call passes false.
        transaction.display(android.R.id.content, b, DisplayType.REPLACE, false, fade_in, fade_out);
        manager.executePendingTransactions();
        assertEquals(R.id.container, a.getId());
        assertEquals(android.R.id.content, b.getId());
        assertEquals(1, manager.getBackStackEntryCount());
    }

    @Test
    public void aNullDisplayTypeShowsTheFragmentByAdd() {
        // All three overloads fall back to adding when the display type is null, so a, b and c
        // coexist.
        transaction.display(a, (DisplayType) null);
        transaction.display(R.id.container, b, null, (DisplayType) null);
        transaction.display(c, (DisplayType) null, fade_in, fade_out);
        manager.executePendingTransactions();
        assertEquals(Arrays.asList(a, b, c), manager.getFragments());
    }

    @Test
    public void popsOneAllOrBackToATag() {
        for (Fragment fragment : new Fragment[]{a, b, c}) {
            transaction.display(fragment);
            manager.executePendingTransactions();
        }
        // No executePendingTransactions is needed here: the pop takes effect at once, taking the
        // stack from 3 entries to 2.
        transaction.popFromBackStack();
        assertEquals(2, manager.getBackStackEntryCount());

        // After c is shown again, the stack holds A, B, C. Popping back to tag A removes the C and
        // B entries but keeps A's, leaving 1 entry and only fragment a.
        transaction.display(c);
        manager.executePendingTransactions();
        transaction.popFromBackStackByTag(A.class);
        manager.executePendingTransactions();
        assertEquals(1, manager.getBackStackEntryCount());
        assertEquals(Collections.singletonList(a), manager.getFragments());

        transaction.popAllFragmentsFromBackStack();
        assertEquals(0, manager.getBackStackEntryCount());
    }

    @Test
    public void removesByFragmentOrTagAndClears() {
        transaction.clearContainer();
        showAll(a, b, c);
        transaction.remove(a);
        // a is queued for removal both by instance and by tag before the commits run, and this
        // does not fail. b goes by its tag, so only c stays.
        transaction.removeByTag(A.class);
        transaction.removeByTag(B.class);
        manager.executePendingTransactions();
        assertEquals(Collections.singletonList(c), manager.getFragments());

        showAll(a);
        // Only a, the most recently added fragment, is removed here; c stays in the container.
        transaction.clearContainer();
        manager.executePendingTransactions();
        assertEquals(Collections.singletonList(c), manager.getFragments());

        showAll(a, b);
        transaction.clearFragmentManagerFragments();
        manager.executePendingTransactions();
        assertEquals(Collections.emptyList(), manager.getFragments());

        // A fragment committed straight through the manager onto the back stack, with no tag, does
        // not stop a later display; both end up in the manager.
        manager.beginTransaction().add(R.id.container, a).addToBackStack(null).commit();
        manager.executePendingTransactions();
        showAll(b);
        assertEquals(Arrays.asList(a, b), manager.getFragments());
    }

    @Test
    public void afterTheStateIsSavedOnlyACommitAllowingStateLossGoesThrough() {
        // Once the activity is stopped and its state saved, the default transaction still displays
        // a, so it commits allowing state loss.
        controller.pause().stop().saveInstanceState(new Bundle());
        showAll(a);
        assertSame(a, manager.findFragmentByTag("A"));

        transaction.setAllowingStateLoss(false);
        // With state loss disallowed, the same display throws the FragmentManager's
        // IllegalStateException for a commit after the state has been saved.
        assertThrows(IllegalStateException.class, () -> transaction.display(b, false));
    }
}
