package com.valrania.yxmclient.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.valrania.yxmclient.base.BaseFragment;

import java.util.List;

/**
 * Tab fragments kept side by side in one container: all are added once (tagged with their class
 * name) and switched by showing one and hiding another, so each keeps its state.
 */
public class FragmentUtil {

    /**
     * Adds every fragment to the container, tagged with its class name, and shows only the one at
     * showIndex.
     */
    public static void loadFragment(FragmentManager fm, int containerId, int showIndex, BaseFragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            ft.add(containerId, fragments[i], fragments[i].getClass().getName());
            if (i != showIndex) {
                ft.hide(fragments[i]);
            }
        }
        ft.commit();
    }

    /**
     * Shows one added fragment and hides another.
     */
    public static void switchFragment(FragmentManager fm, Fragment show, Fragment hide) {
        fm.beginTransaction().show(show).hide(hide).commit();
    }

    /**
     * Finds an added fragment of the given class, or null. Fragments added by loadFragment are
     * found by their tag; with isChild the manager's fragments are searched by class instead
     * (child fragments, e.g. of a pager adapter, carry other tags), latest first.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T findStackFragment(Class<T> fragmentClass, FragmentManager fm, boolean isChild) {
        if (!isChild) {
            return (T) fm.findFragmentByTag(fragmentClass.getName());
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return (T) fragment;
            }
        }
        return null;
    }
}
