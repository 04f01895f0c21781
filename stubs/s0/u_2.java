// s0.u_2: androidx.fragment.app.Fragment; O requireContext, N requireActivity, P requireView, r isAdded, g getActivity, i getContext, S setArguments, m getString.
package s0;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class u_2 extends Fragment {
    public u_2() {
    }

    public final Context O() {
        return requireContext();
    }

    public final FragmentActivity N() {
        return requireActivity();
    }

    public final View P() {
        return requireView();
    }

    public final boolean r() {
        return isAdded();
    }

    public final FragmentActivity g() {
        return getActivity();
    }

    public final Context i() {
        return getContext();
    }

    public final void S(Bundle args) {
        setArguments(args);
    }

    public final String m(int resId) {
        return getString(resId);
    }
}
