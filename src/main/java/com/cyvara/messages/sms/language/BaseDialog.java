/*
 * Provides a base for dialog fragments that take their layout, placement, size factor and view
 * setup from subclass hooks. The fragment lifecycle calls these methods in a fixed order. onAttach
 * stores the context, onCreateView inflates the layout and styles the window, and onViewCreated
 * hands the view to initialize. onStart then sizes the window relative to the activity's decor
 * view.
 */
package com.cyvara.messages.sms.language;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseDialog extends DialogFragment {
    /**
     * This field is null until onAttach runs, so subclasses may read it only from initialize
     * onward.
     */
    protected Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Bottom dialogs span the full decor width, and their height is width()/10 of the decor
        // height. For example, a factor of 4 on a 2000-pixel decor gives 800. The multiplication
        // happens before the integer division, so fractions are not lost early.
        if (getDialog().getWindow() != null) {
            if (isBottom()) {
                getDialog().getWindow().setGravity(Gravity.BOTTOM | Gravity.CENTER);
                getDialog().getWindow().setLayout(getActivity().getWindow().getDecorView().getWidth(),
                        getActivity().getWindow().getDecorView().getHeight() * width() / 10);
            } else {
                // Centered dialogs use width()/11 of the decor width and width()/15 of its height.
                // With a factor of 9 on a 1080x2000 decor, the window is 883 by 1200.
                getDialog().getWindow().setLayout(getActivity().getWindow().getDecorView().getWidth() * width() / 11,
                        getActivity().getWindow().getDecorView().getHeight() * width() / 15);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root means the layout's own root layout params are not applied.
        // onStart sets the size instead.
        View view = inflater.inflate(getLayoutResource(), null);
        if (getDialog().getWindow() != null) {
            // The title feature must be removed before the dialog's content is set, which is why
            // this happens during view creation. The transparent background lets the inflated
            // layout draw its own shape.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);
        }
        return view;
    }

    protected abstract boolean isBottom();

    @LayoutRes
    protected abstract int getLayoutResource();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize(view);
    }

    protected abstract void initialize(View view);

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // A fragment under the same tag is removed first so a second show leaves a single copy.
        // The dialog is added in the same back-stack entry, which its dismissal pops. Any
        // exception from super.show is swallowed, so the dialog may silently not appear.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.remove(fragment);
        }
        transaction.addToBackStack(null);
        try {
            super.show(transaction, tag);
        } catch (Exception ignored) {

        }
    }

    protected abstract int width();

    /**
     * This override writes nothing into outState and does not call the superclass.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

}
