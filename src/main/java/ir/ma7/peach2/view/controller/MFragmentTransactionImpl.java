/*
 * Carries out fragment display and removal on one FragmentManager and a default container id, both
 * fixed at construction. Each display overload fills in its missing arguments and delegates step
 * by step until one of two full forms sets any bundle as the fragment's arguments and calls
 * changeFragment. changeFragment builds the add or replace, optionally records a back-stack entry,
 * pauses the previous top fragment and commits. The allowingStateLoss flag, true by default and
 * changeable at any time, decides how that commit happens. remove and
 * clearFragmentManagerFragments commit allowing state loss regardless of it, while clearContainer
 * uses a plain commit.
 */
package ir.ma7.peach2.view.controller;

import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ir.ma7.peach2.data.MVariableValidator;

public class MFragmentTransactionImpl implements MFragmentTransaction {

    /**
     * Default target for overloads without a container id; clearContainer also empties this
     * container.
     */
    private int containerId;
    private FragmentManager fragmentManager;
    /**
     * When true, changeFragment uses commitAllowingStateLoss, which does not throw after the
     * host's state is saved but may drop the change on restore; when false, commit throws
     * IllegalStateException in that situation.
     */
    private boolean allowingStateLoss;

    /**
     * Defaults to allowing state loss.
     */
    public MFragmentTransactionImpl(int containerId, FragmentManager fragmentManager) {
        this(containerId, fragmentManager, true);
    }

    public MFragmentTransactionImpl(int containerId, FragmentManager fragmentManager, boolean allowingStateLoss) {
        this.containerId = containerId;
        this.fragmentManager = fragmentManager;
        this.allowingStateLoss = allowingStateLoss;
    }

    @Override
    public int getContainerId() {
        return containerId;
    }

    @Override
    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    /**
     * Trace: display(f) goes to display(f, true), then display(f, ADD, true), then display(f,
     * null, ADD, true), then display(containerId, f, null, ADD, true), then changeFragment; so the
     * plainest call adds f to the default container and records a back-stack entry.
     */
    @Override
    public void display(@NonNull Fragment fragment) {
        display(fragment, true);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle bundle) {
        display(fragment, bundle, true);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable DisplayType displayType) {
        display(fragment, displayType, true);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle bundle, @Nullable DisplayType displayType) {
        display(fragment, bundle, displayType, true);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable DisplayType displayType) {
        display(containerId, fragment, displayType, true);
    }

    /**
     * Unlike the overloads with an addToBackStack parameter, this form passes true for the back
     * stack and turns a null displayType into ADD.
     */
    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable Bundle bundle, @Nullable DisplayType displayType) {
        display(containerId, fragment, bundle, displayType != null ? displayType : DisplayType.ADD, true);
    }

    @Override
    public void display(@NonNull Fragment fragment, boolean addToBackStack) {
        display(fragment, DisplayType.ADD, addToBackStack);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable DisplayType displayType, boolean addToBackStack) {
        display(fragment, null, displayType, addToBackStack);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle bundle, boolean addToBackStack) {
        display(fragment, bundle, DisplayType.ADD, addToBackStack);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle bundle, @Nullable DisplayType displayType, boolean addToBackStack) {
        display(getContainerId(), fragment, bundle, displayType != null ? displayType : DisplayType.ADD, addToBackStack);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, boolean addToBackStack) {
        display(containerId, fragment, DisplayType.ADD, addToBackStack);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable DisplayType displayType, boolean addToBackStack) {
        display(containerId, fragment, null, displayType != null ? displayType : DisplayType.ADD, addToBackStack);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable Bundle bundle, boolean addToBackStack) {
        display(containerId, fragment, bundle, DisplayType.ADD, addToBackStack);
    }

    /**
     * End point of the non-animated overloads. The bundle replaces the fragment's arguments only
     * when it is non-null, so a null leaves any arguments set earlier in place. With a null
     * fragment and a non-null bundle, setArguments is reached before changeFragment's own null
     * check.
     */
    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable Bundle bundle, @NonNull DisplayType displayType, boolean addToBackStack) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        changeFragment(containerId, fragment, displayType, addToBackStack);
    }

    /**
     * Animated counterpart of display(f): through display(f, true, a, b) and display(f, ADD, true,
     * a, b) it ends in the seven-argument form with the default container, ADD and a back-stack
     * entry.
     */
    @Override
    public void display(@NonNull Fragment fragment, int enterAnim, int exitAnim) {
        display(fragment, true, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle bundle, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        display(fragment, bundle, true, enterAnim, exitAnim);
    }

    @Override
    public void display(@IdRes int containerId, @NonNull Fragment fragment, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        display(containerId, fragment, true, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable DisplayType displayType, int enterAnim, int exitAnim) {
        display(fragment, displayType, true, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle bundle, @Nullable DisplayType displayType, int enterAnim, int exitAnim) {
        display(fragment, bundle, displayType, true, enterAnim, exitAnim);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable DisplayType displayType, int enterAnim, int exitAnim) {
        display(containerId, fragment, displayType, true, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        display(fragment, DisplayType.ADD, addToBackStack, enterAnim, exitAnim);
    }

    /**
     * Sets the arguments here and then goes through the containerId overload, which fixes
     * DisplayType.ADD.
     */
    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle bundle, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        display(getContainerId(), fragment, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(@IdRes int containerId, @NonNull Fragment fragment, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        display(containerId, fragment, DisplayType.ADD, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable DisplayType displayType, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        display(fragment, null, displayType, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle bundle, @Nullable DisplayType displayType, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        display(getContainerId(), fragment, bundle, displayType != null ? displayType : DisplayType.ADD, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(@IdRes int containerId, @NonNull Fragment fragment, @Nullable DisplayType displayType, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        display(containerId, fragment, null, displayType != null ? displayType : DisplayType.ADD, addToBackStack, enterAnim, exitAnim);
    }

    /**
     * The two-argument setCustomAnimations sets only enter and exit animations, leaving the pop
     * animations at none.
     */
    @Override
    public void display(@IdRes int containerId, @NonNull Fragment fragment, @Nullable Bundle bundle, @NonNull DisplayType displayType, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim) {
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        changeFragment(containerId, getFragmentManager().beginTransaction().setCustomAnimations(enterAnim, exitAnim),
                fragment, displayType, addToBackStack);
    }

    /**
     * Starts a fresh transaction without animations and hands it to the shared form below.
     */
    protected void changeFragment(int containerId, Fragment fragment, DisplayType displayType, boolean addToBackStack) {
        changeFragment(containerId, getFragmentManager().beginTransaction(), fragment, displayType, addToBackStack);
    }

    /**
     * Builds and commits the transaction. Both the tag and the back-stack name are the fragment's
     * simple class name; for example, a fragment of class HomeFragment is tagged and stacked as
     * "HomeFragment". removeByTag and popFromBackStackByTag rely on this match, and two fragments
     * of the same class share one tag.
     */
    protected void changeFragment(int containerId, FragmentTransaction fragmentTransaction, Fragment fragment,
                                  DisplayType displayType, boolean addToBackStack) {
        if (fragment == null)
            throw new NullPointerException("MFragmentTransaction: Fragment is null");
        // A switch on a null displayType throws NullPointerException; the public overloads replace
        // null with ADD before reaching here.
        switch (displayType) {
            case ADD:
                fragmentTransaction.add(containerId, fragment, fragment.getClass().getSimpleName());
                break;
            case REPLACE:
                fragmentTransaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
                break;
            default:
                fragmentTransaction.add(containerId, fragment, fragment.getClass().getSimpleName());
                break;
        }
        // The entry records this whole transaction, so popping it later undoes the add or replace.
        if (addToBackStack)
            fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());

        // Pause the fragment currently on top of the back stack
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // This runs before commit, so the top entry still belongs to the previous fragment,
            // not the one being shown. Its name is that fragment's simple name when this class
            // added it; an entry named otherwise, or whose fragment is gone, finds none to pause.
            Fragment top = fragmentManager.findFragmentByTag(fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1).getName());
            if (top != null)
                top.onPause();
        }

        if (allowingStateLoss)
            fragmentTransaction.commitAllowingStateLoss();
        else
            fragmentTransaction.commit();
    }

    @Override
    public void popFromBackStackByTag(Class<? extends Fragment> cls) {
        // Flag 0 pops the entries above the most recent one with this name but keeps that entry,
        // so the named fragment ends on top; if no entry has the name, nothing is popped. The pop
        // is queued rather than run at once.
        fragmentManager.popBackStack(cls.getSimpleName(), 0);
    }

    @Override
    public void removeByTag(Class<? extends Fragment> cls) {
        // The lookup uses cls's simple name, matching the tag changeFragment assigns; when nothing
        // is found, the method does nothing instead of passing null to remove, which would throw.
        Fragment fragment = fragmentManager.findFragmentByTag(cls.getSimpleName());
        if (fragment != null) {
            remove(fragment);
        }
    }

    @Override
    public void remove(Fragment fragment) {
        if (fragment == null)
            throw new NullPointerException("MFragmentTransaction: Fragment is null");
        // Uses its own transaction and commits allowing state loss regardless of the
        // allowingStateLoss field; nothing is added to the back stack.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    public void popFromBackStack() {
        // Pops synchronously; with an empty back stack it does nothing.
        fragmentManager.popBackStackImmediate();
    }

    @Override
    public void popAllFragmentsFromBackStack() {
        // The count is read once before the loop, so three entries give exactly three immediate
        // pops, emptying the stack one entry at a time.
        int count = fragmentManager.getBackStackEntryCount();
        for (int i = 0; i < count; i++) {
            fragmentManager.popBackStackImmediate();
        }
    }

    @Override
    public void clearContainer() {
        // findFragmentById yields the fragment currently in the default container; only that one
        // is removed, and the plain commit ignores allowingStateLoss.
        Fragment fragment = fragmentManager.findFragmentById(containerId);
        if (fragment != null) {
            fragmentManager.beginTransaction().remove(fragment).commit();
        }
    }

    @Override
    public void clearFragmentManagerFragments() {
        // Each fragment is removed in a separate transaction, and none of these removals is
        // recorded on the back stack.
        if (MVariableValidator.isValid(fragmentManager.getFragments())) {
            for (Fragment fragment : fragmentManager.getFragments()) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(fragment);
                fragmentTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Affects only commits made by changeFragment after this call.
     */
    @Override
    public void setAllowingStateLoss(boolean allowingStateLoss) {
        this.allowingStateLoss = allowingStateLoss;
    }
}
