/*
 * Inflates the activity_language layout and looks up the one child view that the screen uses. It
 * fails at once, naming the id, when the layout lacks that view.
 */
package com.cyvara.messages.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvara.messages.sms.R;

/**
 * Binding for the language screen: the root FrameLayout and the container that holds FrgLanguage.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView frgContainerLanguage;

  private ActivityLanguageBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView frgContainerLanguage) {
    this.rootView = rootView;
    this.frgContainerLanguage = frgContainerLanguage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params from it. Attaching is done separately so
    // that the root view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to a single error path. id keeps the last id
    // looked up, so the message names the view that was missing.
    missingId: {
      id = R.id.frgContainer_Language;
      FragmentContainerView frgContainerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (frgContainerLanguage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, or it throws ClassCastException.
      return new ActivityLanguageBinding((FrameLayout) rootView, frgContainerLanguage);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
