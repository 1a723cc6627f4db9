/*
 * Gives a Fragment both fragment navigation and logging by delegation. Every MFragmentTransaction
 * method is forwarded unchanged to a helper created in onViewCreated, and every MLogable method is
 * forwarded to an L logger obtained for the runtime class. The helper is built from the id of the
 * ViewGroup that holds this fragment's view and from the fragment's FragmentManager, so new
 * fragments go by default into the container this one occupies. Navigation calls must come after
 * onViewCreated: before it the helper field is null, and any call throws NullPointerException.
 * Logging works from construction onward.
 */
package ir.ma7.peach2.view.controller;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ir.ma7.peach2.util.log.L;
import ir.ma7.peach2.util.log.MLogable;

/**
 * this class is a fragment that can use fragment transaction.
 */
public class MBaseFragment extends Fragment implements MFragmentTransaction, MLogable {
    /**
     * logger of this object to print logs.
     */
    private L logger = L.getInstance(getClass());
    /**
     * fragment transaction object to do transactions.
     */
    private MFragmentTransaction fragmentTransaction;

    /**
     * This runs each time the fragment's view is created, so the helper built here replaces the
     * previous one whenever the view is recreated. Subclasses that override this must call super,
     * or navigation calls will find no helper.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The container id is read from the view's parent. A parent that is not a ViewGroup fails
        // the cast with ClassCastException, and a null parent gives NullPointerException.
        // getFragmentManager() is the manager this fragment was added through, so displayed
        // fragments are placed alongside this one rather than as its children.
        fragmentTransaction = new MFragmentTransactionImpl(((ViewGroup) view.getParent()).getId(), getFragmentManager());
    }

    @Override
    public int getContainerId() {
        // Reports the container id held by the helper, which was taken from the parent ViewGroup
        // in onViewCreated and is not re-read later.
        return fragmentTransaction.getContainerId();
    }

    @Override
    public void display(@NonNull Fragment fragment) {
        // All display overloads forward their arguments untouched. They differ only in which of
        // container id, argument bundle, DisplayType, back-stack flag and enter/exit animations
        // the caller supplies, and the helper chooses values for the ones left out.
        fragmentTransaction.display(fragment);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle args) {
        fragmentTransaction.display(fragment, args);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable DisplayType type) {
        fragmentTransaction.display(fragment, type);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle args, @Nullable DisplayType type) {
        fragmentTransaction.display(fragment, args, type);
    }

    /**
     * Overloads that take containerId let the caller target a container other than the one
     * captured from the parent view.
     */
    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable DisplayType type) {
        fragmentTransaction.display(containerId, fragment, type);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable Bundle args, @Nullable DisplayType type) {
        fragmentTransaction.display(containerId, fragment, args, type);
    }

    @Override
    public void display(@NonNull Fragment fragment, boolean addToBackStack) {
        fragmentTransaction.display(fragment, addToBackStack);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable DisplayType type, boolean addToBackStack) {
        fragmentTransaction.display(fragment, type, addToBackStack);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle args, boolean addToBackStack) {
        fragmentTransaction.display(fragment, args, addToBackStack);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle args, @Nullable DisplayType type, boolean addToBackStack) {
        fragmentTransaction.display(fragment, args, type, addToBackStack);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, boolean addToBackStack) {
        fragmentTransaction.display(containerId, fragment, addToBackStack);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable DisplayType type, boolean addToBackStack) {
        fragmentTransaction.display(containerId, fragment, type, addToBackStack);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable Bundle args, boolean addToBackStack) {
        fragmentTransaction.display(containerId, fragment, args, addToBackStack);
    }

    /**
     * Unlike most overloads, this one and the seven-argument form mark type as NonNull, so callers
     * giving an explicit container plus a bundle should supply a DisplayType.
     */
    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable Bundle args, @NonNull DisplayType type, boolean addToBackStack) {
        fragmentTransaction.display(containerId, fragment, args, type, addToBackStack);
    }

    /**
     * enterAnim and exitAnim are plain ints and are handed to the helper as given, with no
     * checking in this class.
     */
    @Override
    public void display(@NonNull Fragment fragment, int enterAnim, int exitAnim) {
        fragmentTransaction.display(fragment, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle args, int enterAnim, int exitAnim) {
        fragmentTransaction.display(fragment, args, enterAnim, exitAnim);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, int enterAnim, int exitAnim) {
        fragmentTransaction.display(containerId, fragment, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable DisplayType type, int enterAnim, int exitAnim) {
        fragmentTransaction.display(fragment, type, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle args, @Nullable DisplayType type, int enterAnim, int exitAnim) {
        fragmentTransaction.display(fragment, args, type, enterAnim, exitAnim);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable DisplayType type, int enterAnim, int exitAnim) {
        fragmentTransaction.display(containerId, fragment, type, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim) {
        fragmentTransaction.display(fragment, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle args, boolean addToBackStack, int enterAnim, int exitAnim) {
        fragmentTransaction.display(fragment, args, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, boolean addToBackStack, int enterAnim, int exitAnim) {
        fragmentTransaction.display(containerId, fragment, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable DisplayType type, boolean addToBackStack, int enterAnim, int exitAnim) {
        fragmentTransaction.display(fragment, type, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle args, @Nullable DisplayType type, boolean addToBackStack, int enterAnim, int exitAnim) {
        fragmentTransaction.display(fragment, args, type, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable DisplayType type, boolean addToBackStack, int enterAnim, int exitAnim) {
        fragmentTransaction.display(containerId, fragment, type, addToBackStack, enterAnim, exitAnim);
    }

    /**
     * This is the fullest overload: every other display form here supplies a subset of these seven
     * values.
     */
    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable Bundle args, @NonNull DisplayType type, boolean addToBackStack, int enterAnim, int exitAnim) {
        fragmentTransaction.display(containerId, fragment, args, type, addToBackStack, enterAnim, exitAnim);
    }

    /**
     * Back-stack, removal and clearing calls are forwarded as well and share the same precondition
     * that onViewCreated has already run.
     */
    @Override
    public void popFromBackStack() {
        fragmentTransaction.popFromBackStack();
    }

    @Override
    public void popAllFragmentsFromBackStack() {
        fragmentTransaction.popAllFragmentsFromBackStack();
    }

    /**
     * A fragment class is passed on rather than an instance, and turning it into a tag is left to
     * the helper.
     */
    @Override
    public void popFromBackStackByTag(Class<? extends Fragment> fragment) {
        fragmentTransaction.popFromBackStackByTag(fragment);
    }

    @Override
    public void remove(Fragment fragment) {
        fragmentTransaction.remove(fragment);
    }

    @Override
    public void removeByTag(Class<? extends Fragment> fragment) {
        fragmentTransaction.removeByTag(fragment);
    }

    @Override
    public void clearContainer() {
        fragmentTransaction.clearContainer();
    }

    @Override
    public void clearFragmentManagerFragments() {
        fragmentTransaction.clearFragmentManagerFragments();
    }

    /**
     * Only the current helper stores this flag. onViewCreated builds a new helper from just the
     * container id and manager, so a value set earlier is not carried over when the view is
     * recreated and must be set again.
     */
    @Override
    public void setAllowingStateLoss(boolean isAllowingStateLoss) {
        fragmentTransaction.setAllowingStateLoss(isAllowingStateLoss);
    }

    /**
     * Logging methods delegate to logger, which was fetched with getClass() during field
     * initialisation. getClass() returns the runtime type, so L receives the concrete subclass
     * rather than MBaseFragment, and it is usable at any point in the lifecycle.
     */
    @Override
    public void v(String msg) {
        logger.v(msg);
    }

    @Override
    public void v(String msg, Throwable t) {
        logger.v(msg, t);
    }

    @Override
    public void d(String msg) {
        logger.d(msg);
    }

    @Override
    public void d(String msg, Throwable t) {
        logger.d(msg, t);
    }

    @Override
    public void i(String msg) {
        logger.i(msg);
    }

    @Override
    public void i(String msg, Throwable t) {
        logger.i(msg, t);
    }

    @Override
    public void w(String msg) {
        logger.w(msg);
    }

    @Override
    public void w(String msg, Throwable t) {
        logger.w(msg, t);
    }

    /**
     * Only w and wtf offer a form that takes a throwable without a message.
     */
    @Override
    public void w(Throwable t) {
        logger.w(t);
    }

    @Override
    public void e(String msg) {
        logger.e(msg);
    }

    @Override
    public void e(String msg, Throwable t) {
        logger.e(msg, t);
    }

    @Override
    public void wtf(String msg) {
        logger.wtf(msg);
    }

    @Override
    public void wtf(Throwable t) {
        logger.wtf(t);
    }

    @Override
    public void wtf(String msg, Throwable t) {
        logger.wtf(msg, t);
    }
}
