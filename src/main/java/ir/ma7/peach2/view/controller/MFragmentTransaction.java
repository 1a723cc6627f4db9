/*
 * Declares the operations for showing fragments in a container and for unwinding or removing them.
 * Many display overloads each fix some of these: the target container, an argument bundle,
 * add-or-replace mode, the back-stack flag, and enter/exit animations. In MFragmentTransactionImpl
 * every overload funnels into one of two full forms, which fill omitted values with the default
 * container, no bundle, ADD, and true for the back stack. The animated forms differ only by
 * setting custom animations on the transaction. The tag-based methods look fragments up by a
 * class's simple name, which is the same string the implementation uses as tag and back-stack
 * name.
 */
package ir.ma7.peach2.view.controller;

import android.os.Bundle;

import androidx.annotation.AnimRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public interface MFragmentTransaction {

    enum DisplayType {
        ADD, REPLACE
    }

    /**
     * The container used by every display overload that takes no container id.
     */
    int getContainerId();

    FragmentManager getFragmentManager();

    void display(@NonNull Fragment fragment);

    void display(@NonNull Fragment fragment, @Nullable Bundle bundle);

    void display(@NonNull Fragment fragment, @Nullable DisplayType displayType);

    void display(@NonNull Fragment fragment, @Nullable Bundle bundle, @Nullable DisplayType displayType);

    void display(@IdRes int containerId, @NonNull Fragment fragment, @Nullable DisplayType displayType);

    void display(@IdRes int containerId, @NonNull Fragment fragment, @Nullable Bundle bundle, @Nullable DisplayType displayType);

    void display(@NonNull Fragment fragment, boolean addToBackStack);

    void display(@NonNull Fragment fragment, @Nullable DisplayType displayType, boolean addToBackStack);

    void display(@NonNull Fragment fragment, @Nullable Bundle bundle, boolean addToBackStack);

    void display(@NonNull Fragment fragment, @Nullable Bundle bundle, @Nullable DisplayType displayType, boolean addToBackStack);

    void display(@IdRes int containerId, @NonNull Fragment fragment, boolean addToBackStack);

    void display(@IdRes int containerId, @NonNull Fragment fragment, @Nullable DisplayType displayType, boolean addToBackStack);

    void display(@IdRes int containerId, @NonNull Fragment fragment, @Nullable Bundle bundle, boolean addToBackStack);

    void display(@IdRes int containerId, @NonNull Fragment fragment, @Nullable Bundle bundle, @NonNull DisplayType displayType, boolean addToBackStack);

    void display(@NonNull Fragment fragment, @AnimRes int enterAnim, @AnimRes int exitAnim);

    void display(@NonNull Fragment fragment, @Nullable Bundle bundle, @AnimRes int enterAnim, @AnimRes int exitAnim);

    void display(@IdRes int containerId, @NonNull Fragment fragment, @AnimRes int enterAnim, @AnimRes int exitAnim);

    void display(@NonNull Fragment fragment, @Nullable DisplayType displayType, @AnimRes int enterAnim, @AnimRes int exitAnim);

    void display(@NonNull Fragment fragment, @Nullable Bundle bundle, @Nullable DisplayType displayType, @AnimRes int enterAnim, @AnimRes int exitAnim);

    void display(@IdRes int containerId, @NonNull Fragment fragment, @Nullable DisplayType displayType, @AnimRes int enterAnim, @AnimRes int exitAnim);

    void display(@NonNull Fragment fragment, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim);

    void display(@NonNull Fragment fragment, @Nullable Bundle bundle, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim);

    void display(@IdRes int containerId, @NonNull Fragment fragment, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim);

    void display(@NonNull Fragment fragment, @Nullable DisplayType displayType, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim);

    void display(@NonNull Fragment fragment, @Nullable Bundle bundle, @Nullable DisplayType displayType, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim);

    void display(@IdRes int containerId, @NonNull Fragment fragment, @Nullable DisplayType displayType, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim);

    /**
     * The fullest animated form; enterAnim and exitAnim are animation resource ids set on the same
     * transaction that adds or replaces the fragment.
     */
    void display(@IdRes int containerId, @NonNull Fragment fragment, @Nullable Bundle bundle, @NonNull DisplayType displayType, boolean addToBackStack, @AnimRes int enterAnim, @AnimRes int exitAnim);

    void popFromBackStack();

    void popAllFragmentsFromBackStack();

    /**
     * Pops by back-stack entry name, which MFragmentTransactionImpl sets to the fragment class's
     * simple name when it was displayed with addToBackStack.
     */
    void popFromBackStackByTag(Class<? extends Fragment> cls);

    void removeByTag(Class<? extends Fragment> cls);

    void remove(Fragment fragment);

    void clearContainer();

    void clearFragmentManagerFragments();

    /**
     * Chooses between commit and commitAllowingStateLoss for later display calls.
     */
    void setAllowingStateLoss(boolean allowingStateLoss);
}
