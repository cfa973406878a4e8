/*
 * Inflates the phone-state-denied dialog layout and binds its go-to-settings button and its root.
 * It fails at once with the missing id's name when the layout lacks the button.
 */
package com.cyvara.messages.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvara.messages.sms.R;

/**
 * Binding for the phone-state-denied bottom sheet: its root (root_bottom_sheet) and the go-to-settings button.
 */
public final class DialogPermissionPhoneStateDeniedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so a view of any class under bt_go_setting binds.
   */
  @NonNull
  public final View btGoSetting;

  @NonNull
  public final LinearLayout rootBottomSheet;

  private DialogPermissionPhoneStateDeniedBinding(@NonNull LinearLayout rootView,
      @NonNull View btGoSetting, @NonNull LinearLayout rootBottomSheet) {
    this.rootView = rootView;
    this.btGoSetting = btGoSetting;
    this.rootBottomSheet = rootBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionPhoneStateDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionPhoneStateDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The root is attached by hand below, so bind always
    // receives the root view itself.
    View root = inflater.inflate(R.layout.dialog_permission_phone_state_denied, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionPhoneStateDeniedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing button break out to the shared error path, with id still
    // holding bt_go_setting for the message.
    missingId: {
      id = R.id.bt_go_setting;
      View btGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (btGoSetting == null) {
        break missingId;
      }

      // The root itself is root_bottom_sheet.
      LinearLayout rootBottomSheet = (LinearLayout) rootView;

      // rootView and rootBottomSheet are the same object, so both fields refer to one
      // LinearLayout. Both casts throw ClassCastException if the layout's root is not a
      // LinearLayout.
      return new DialogPermissionPhoneStateDeniedBinding((LinearLayout) rootView, btGoSetting,
          rootBottomSheet);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
