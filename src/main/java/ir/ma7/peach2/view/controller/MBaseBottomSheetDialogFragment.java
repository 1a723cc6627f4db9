/*
 * Bottom sheet dialog fragment that asks its subclass for an MFragmentTransaction in onCreate and
 * forwards each navigation call to it: the display overloads, the back-stack pops, removals,
 * container clearing and the state-loss flag. It also routes the MLogable methods to an L logger
 * obtained for the runtime class. The delegate is read only once, so calls made before onCreate,
 * or after the subclass returned null, are dropped, and getContainerId yields 0. The only state is
 * the logger and the delegate field.
 */
package ir.ma7.peach2.view.controller;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ir.ma7.peach2.util.log.L;
import ir.ma7.peach2.util.log.MLogable;

/**
 * Delegates the MFragmentTransaction calls to the transaction returned by getFragmentTransaction()
 */
public abstract class MBaseBottomSheetDialogFragment extends BottomSheetDialogFragment implements MFragmentTransaction, MLogable {

    /**
     * Created in the field initializer, so getClass() already yields the concrete subclass and
     * each subclass gets its own logger; all the log methods below write through this one
     * instance.
     */
    private L log = L.getInstance(getClass());

    /**
     * Delegate that receives every navigation call; it stays null until onCreate runs, and also
     * when getFragmentTransaction() returns null, and every method below checks it before
     * forwarding.
     */
    private MFragmentTransaction fragmentTransaction;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once, after the base dialog setup: the subclass must be able to return its
        // transaction at this point, and a different object returned later is never seen because
        // the field is not refreshed.
        fragmentTransaction = getFragmentTransaction();
    }

    /**
     * to be implemented to return actual fragmentTransaction
     */
    public abstract MFragmentTransaction getFragmentTransaction();

    @Override
    public int getContainerId() {
        // Without a delegate there is no container to report, so 0 is returned instead of
        // throwing; callers get the same value before onCreate and when the subclass supplied
        // null.
        if (fragmentTransaction == null) {
            return 0;
        }
        return fragmentTransaction.getContainerId();
    }

    @Override
    public void display(@NonNull Fragment fragment) {
        // A display request made before onCreate or without a delegate is dropped silently: no
        // fragment is shown, no exception is thrown and nothing is logged.
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle arguments) {
        // arguments is passed on unchanged; this class neither copies it nor attaches it to the
        // fragment, leaving that to the delegate.
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, arguments);

    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable DisplayType displayType) {
        // displayType may be null here and is forwarded as is; how a null type is handled is up to
        // the delegate.
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, displayType);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle arguments,
                        @Nullable DisplayType displayType) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, arguments, displayType);
    }

    @Override
    public void display(int containerId,
                        @NonNull Fragment fragment,
                        @Nullable DisplayType displayType) {
        // The explicit containerId is forwarded, not stored here, so getContainerId() still
        // reports whatever the delegate returns.
        if (fragmentTransaction != null)
            fragmentTransaction.display(containerId, fragment, displayType);
    }

    @Override
    public void display(int containerId,
                        @NonNull Fragment fragment,
                        @Nullable Bundle arguments,
                        @Nullable DisplayType displayType) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(containerId, fragment, arguments, displayType);
    }

    @Override
    public void display(@NonNull Fragment fragment, boolean addToBackStack) {
        // addToBackStack is handed over untouched; back-stack bookkeeping lives in the delegate,
        // which popFromBackStack and the other pop methods also reach.
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, addToBackStack);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable DisplayType displayType, boolean addToBackStack) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, displayType, addToBackStack);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle arguments, boolean addToBackStack) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, arguments, addToBackStack);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle arguments,
                        @Nullable DisplayType displayType, boolean addToBackStack) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, arguments, displayType, addToBackStack);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, boolean addToBackStack) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(containerId, fragment, addToBackStack);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment,
                        @Nullable DisplayType displayType, boolean addToBackStack) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(containerId, fragment, displayType, addToBackStack);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment,
                        @Nullable Bundle arguments, boolean addToBackStack) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(containerId, fragment, arguments, addToBackStack);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable Bundle arguments,
                        @NonNull DisplayType displayType, boolean addToBackStack) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(containerId, fragment, arguments, displayType, addToBackStack);
    }

    @Override
    public void display(@NonNull Fragment fragment, int enterAnim, int exitAnim) {
        // enterAnim and exitAnim are forwarded as raw ints with no checking in this class.
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle arguments, int enterAnim, int exitAnim) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, arguments, enterAnim, exitAnim);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment,int enterAnim, int exitAnim) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(containerId, fragment, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable DisplayType displayType,int enterAnim, int exitAnim) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, displayType, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle arguments,
                        @Nullable DisplayType displayType,int enterAnim, int exitAnim) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, arguments, displayType, enterAnim, exitAnim);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment,
                        @Nullable DisplayType displayType,int enterAnim, int exitAnim) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(containerId, fragment, displayType, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, boolean addToBackStack,int enterAnim, int exitAnim) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle arguments, boolean addToBackStack
            ,int enterAnim, int exitAnim) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, arguments, addToBackStack, enterAnim, exitAnim);

    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, boolean addToBackStack
            ,int enterAnim, int exitAnim) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(containerId, fragment, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable DisplayType displayType, boolean addToBackStack
            ,int enterAnim, int exitAnim) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, displayType, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(@NonNull Fragment fragment, @Nullable Bundle arguments, @Nullable DisplayType displayType
            , boolean addToBackStack,int enterAnim, int exitAnim) {

        // Widest fragment-first overload: all six values go to the delegate in the same order they
        // arrive.
        if (fragmentTransaction != null)
            fragmentTransaction.display(fragment, arguments, displayType, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable DisplayType displayType
            , boolean addToBackStack, int enterAnim, int exitAnim) {
        if (fragmentTransaction != null)
            fragmentTransaction.display(containerId, fragment, displayType, addToBackStack, enterAnim, exitAnim);

    }

    @Override
    public void display(int containerId, @NonNull Fragment fragment, @Nullable Bundle arguments,
                        @NonNull DisplayType displayType, boolean addToBackStack,int enterAnim, int exitAnim) {
        // Carries all seven values, with displayType again annotated @NonNull; like the other
        // overloads it does nothing when the delegate is missing.
        if (fragmentTransaction != null)
            fragmentTransaction.display(containerId, fragment, arguments, displayType, addToBackStack, enterAnim, exitAnim);
    }

    @Override
    public void popFromBackStack() {
        // Back-stack changes are made only through the delegate; without one, a pop request has no
        // effect, and since the method returns void the caller cannot tell.
        if (fragmentTransaction != null)
            fragmentTransaction.popFromBackStack();
    }
    @Override
    public void popAllFragmentsFromBackStack() {
        if (fragmentTransaction != null)
            fragmentTransaction.popAllFragmentsFromBackStack();
    }

    @Override
    public void popFromBackStackByTag(Class<? extends Fragment> fragmentClass) {
        // The fragment class itself is forwarded as the key; removeByTag below takes the same kind
        // of key.
        if (fragmentTransaction != null)
            fragmentTransaction.popFromBackStackByTag(fragmentClass);

    }

    @Override
    public void remove(Fragment fragment) {
        if (fragmentTransaction != null)
            fragmentTransaction.remove(fragment);
    }

    @Override
    public void removeByTag(Class<? extends Fragment> fragmentClass) {
        if (fragmentTransaction != null)
            fragmentTransaction.removeByTag(fragmentClass);
    }

    @Override
    public void clearContainer() {
        // Clearing, like every other call here, depends on the delegate having been set in
        // onCreate.
        if (fragmentTransaction != null)
            fragmentTransaction.clearContainer();
    }

    @Override
    public void clearFragmentManagerFragments() {
        if (fragmentTransaction != null)
            fragmentTransaction.clearFragmentManagerFragments();
    }

    @Override
    public void setAllowingStateLoss(boolean allowingStateLoss) {
        // The flag is not kept in this fragment, so a value set before onCreate, while the
        // delegate is still null, is lost and has to be set again afterwards.
        if (fragmentTransaction != null)
            fragmentTransaction.setAllowingStateLoss(allowingStateLoss);
    }



    /**
     * @param msg message to be logged
     */
    @Override
    public void v(String msg) {
        // Each MLogable method forwards straight to the per-class logger, with no tag, level check
        // or formatting added here.
        log.v(msg);
    }

    /**
     * @param msg message to be logged
     * @param tr  {@link Throwable} to be logged
     */
    @Override
    public void v(String msg, Throwable tr) {
        log.v(msg, tr);
    }

    /**
     * @param msg message to be logged
     */
    @Override
    public void d(String msg) {
        // Same logger instance as the verbose methods; nothing is filtered in this class.
        log.d(msg);
    }

    /**
     * @param msg message to be logged
     * @param tr  {@link Throwable} to be logged
     */
    @Override
    public void d(String msg, Throwable tr) {
        log.d(msg, tr);
    }

    /**
     * @param msg message to be logged
     */
    @Override
    public void i(String msg) {
        log.i(msg);
    }


    /**
     * @param msg message to be logged
     * @param tr  {@link Throwable} to be logged
     */
    @Override
    public void i(String msg, Throwable tr) {
        log.i(msg, tr);
    }


    /**
     * @param msg message to be logged
     */
    @Override
    public void w(String msg) {
        // Three warning overloads exist, one of them taking only a Throwable; each maps to the
        // matching L method.
        log.w(msg);
    }


    /**
     * @param msg message to be logged
     * @param tr  {@link Throwable} to be logged
     */
    @Override
    public void w(String msg, Throwable tr) {
        log.w(msg, tr);
    }


    /**
     * @param tr {@link Throwable} to be logged
     */
    @Override
    public void w(Throwable tr) {
        log.w(tr);
    }

    /**
     * @param msg message to be logged
     */

    @Override
    public void e(String msg) {
        log.e(msg);
    }


    /**
     * @param msg message to be logged
     * @param tr  {@link Throwable} to be logged
     */
    @Override
    public void e(String msg, Throwable tr) {
        // Errors are forwarded as is; this class does not rethrow, wrap or record the Throwable
        // anywhere else.
        log.e(msg, tr);
    }


    /**
     * @param msg message to be logged
     */
    @Override
    public void wtf(String msg) {
        log.wtf(msg);
    }


    /**
     * @param tr {@link Throwable} to be logged
     */
    @Override
    public void wtf(Throwable tr) {
        // The wtf overloads mirror the warning ones, including a Throwable-only form, and likewise
        // leave everything to L.
        log.wtf(tr);
    }


    /**
     * @param msg message to be logged
     * @param tr  {@link Throwable} to be logged
     */
    @Override
    public void wtf(String msg, Throwable tr) {
        log.wtf(msg, tr);
    }

}
