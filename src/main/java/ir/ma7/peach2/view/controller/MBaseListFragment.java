/*
 * Adds the same delegated navigation and logging to a ListFragment. Each MFragmentTransaction
 * method is passed unchanged to a helper made in onViewCreated from the parent ViewGroup's id and
 * getFragmentManager(), and each MLogable method goes to an L logger obtained for the runtime
 * class. New fragments therefore default to the container that holds this list. The helper field
 * stays null until onViewCreated runs, so navigation calls made earlier throw
 * NullPointerException, while logging is usable from construction.
 */
package ir.ma7.peach2.view.controller;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import ir.ma7.peach2.util.log.L;
import ir.ma7.peach2.util.log.MLogable;

/**
 * this class is a list fragment that is able to do fragment transaction.
 */
public class MBaseListFragment extends ListFragment implements MFragmentTransaction, MLogable {
    /**
     * fragment transaction object that manipulates fragment transaction.
     */
    private MFragmentTransaction fragmentTransaction;

    /**
     * logger to print logs.
     */
    private L logger = L.getInstance(getClass());

    /**
     * ListFragment's own onViewCreated runs first so that its view setup is complete. The helper
     * is then rebuilt on every view creation, replacing any earlier one, so overriding subclasses
     * must keep the super call.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the view to have a ViewGroup parent at this point: a null parent causes
        // NullPointerException, and a parent of another type causes ClassCastException.
        // getFragmentManager() is the manager that added this fragment, so displayed fragments sit
        // alongside the list, not nested inside it.
        fragmentTransaction = new MFragmentTransactionImpl(((ViewGroup) view.getParent()).getId(), getFragmentManager());
    }

    @Override
    public int getContainerId() {
        // Returns the id the helper holds, which came from the parent view captured in
        // onViewCreated.
        return fragmentTransaction.getContainerId();
    }

    @Override
    public void display(@NonNull Fragment fragment) {
        // Every display overload forwards its arguments as-is. They vary only in which of
        // container id, bundle, DisplayType, back-stack flag and animation pair is given, and the
        // helper decides the values for the rest.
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
     * Passing containerId overrides the container captured from the parent view.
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
     * Here and in the seven-argument overload, type is NonNull, whereas the other overloads accept
     * null for it.
     */
    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable Bundle args, @NonNull DisplayType type, boolean addToBackStack) {
        fragmentTransaction.display(containerId, fragment, args, type, addToBackStack);
    }

    /**
     * Animation values are ints forwarded without any validation in this class.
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
     * This is the most complete overload: all other display methods pass a subset of these
     * arguments.
     */
    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable Bundle args, @NonNull DisplayType type, boolean addToBackStack, int enterAnim, int exitAnim) {
        fragmentTransaction.display(containerId, fragment, args, type, addToBackStack, enterAnim, exitAnim);
    }

    /**
     * Stack, removal and clearing methods are forwarded too and share the precondition that
     * onViewCreated has already run.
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
     * Receives a fragment class rather than an instance, and turning it into a tag is left to the
     * helper.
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
     * Only the current helper keeps this flag. A fresh helper is created on each onViewCreated
     * from the container id and manager alone, so the flag has to be set again after the view is
     * recreated.
     */
    @Override
    public void setAllowingStateLoss(boolean isAllowingStateLoss) {
        fragmentTransaction.setAllowingStateLoss(isAllowingStateLoss);
    }

    /**
     * Logging goes through logger, fetched with getClass() as the fields were initialised. Since
     * getClass() gives the runtime type, L is keyed to the concrete subclass, not
     * MBaseListFragment, and it works before any view exists.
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
     * w and wtf are the only levels here with a form that takes a throwable without a message.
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
