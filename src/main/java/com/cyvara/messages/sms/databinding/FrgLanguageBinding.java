/*
 * Binds the views of the frg_language layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root straight to bind. bind looks up eleven
 * child views by id and builds the binding only when every one is found. The first missing view
 * stops the search with an exception, and getRoot returns the ConstraintLayout at the top of the
 * layout.
 */
package com.cyvara.messages.sms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.core.adslib.sdk.viewcustom.OneNativeContainer;
import com.cyvara.messages.sms.R;

public final class FrgLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are set once in the constructor and are non-null once bind returns,
   * since bind throws before construction if any lookup fails.
   */
  @NonNull
  public final OneNativeContainer adViewContainerNative;

  @NonNull
  public final ImageView btBack;

  @NonNull
  public final ImageView btDone1;

  @NonNull
  public final ImageView btDone2;

  @NonNull
  public final Button btDone3;

  @NonNull
  public final Button btDone4;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerV;

  @NonNull
  public final TableRow tb;

  @NonNull
  public final TextView tvChooseLang;

  @NonNull
  public final View viewBg;

  /**
   * Only bind calls this constructor, so every argument has already passed its null check.
   */
  private FrgLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull OneNativeContainer adViewContainerNative, @NonNull ImageView btBack,
      @NonNull ImageView btDone1, @NonNull ImageView btDone2, @NonNull Button btDone3,
      @NonNull Button btDone4, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerV,
      @NonNull TableRow tb, @NonNull TextView tvChooseLang, @NonNull View viewBg) {
    this.rootView = rootView;
    this.adViewContainerNative = adViewContainerNative;
    this.btBack = btBack;
    this.btDone1 = btDone1;
    this.btDone2 = btDone2;
    this.btDone3 = btDone3;
    this.btDone4 = btDone4;
    this.progressBar = progressBar;
    this.recyclerV = recyclerV;
    this.tb = tb;
    this.tvChooseLang = tvChooseLang;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static FrgLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left false here and done by hand below.
    View root = inflater.inflate(R.layout.frg_language, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout, because the cast before construction would
   * otherwise throw ClassCastException.
   */
  @NonNull
  public static FrgLanguageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the id just tried; for
    // example, if btBack and tb are both absent, the search stops at btBack and that is the name
    // reported.
    missingId: {
      id = R.id.adViewContainerNative;
      OneNativeContainer adViewContainerNative = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainerNative == null) {
        break missingId;
      }

      id = R.id.btBack;
      ImageView btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.btDone1;
      ImageView btDone1 = ViewBindings.findChildViewById(rootView, id);
      if (btDone1 == null) {
        break missingId;
      }

      id = R.id.btDone2;
      ImageView btDone2 = ViewBindings.findChildViewById(rootView, id);
      if (btDone2 == null) {
        break missingId;
      }

      id = R.id.btDone3;
      Button btDone3 = ViewBindings.findChildViewById(rootView, id);
      if (btDone3 == null) {
        break missingId;
      }

      id = R.id.btDone4;
      Button btDone4 = ViewBindings.findChildViewById(rootView, id);
      if (btDone4 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerV;
      RecyclerView recyclerV = ViewBindings.findChildViewById(rootView, id);
      if (recyclerV == null) {
        break missingId;
      }

      id = R.id.tb;
      TableRow tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_choose_lang;
      TextView tvChooseLang = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLang == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view.
      return new FrgLanguageBinding((ConstraintLayout) rootView, adViewContainerNative, btBack,
          btDone1, btDone2, btDone3, btDone4, progressBar, recyclerV, tb, tvChooseLang, viewBg);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
