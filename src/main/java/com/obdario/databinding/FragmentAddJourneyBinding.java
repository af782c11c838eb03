/*
 * Binds the views of the fragment_add_journey layout to typed final fields, so callers can reach
 * them without doing their own lookups. inflate creates the view tree and hands its root to bind.
 * bind finds all fifteen child views by id and only then calls the private constructor, so an
 * instance exists only when every view was found. A missing view stops binding with a
 * NullPointerException that names the first absent id. getRoot returns the root of the layout,
 * cast to FrameLayout.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.LoadingOverlay;
import com.obdario.ui.common.widgets.input.FocusableFieldEditText;
import com.obdario.ui.common.widgets.input.inputwithseparators.SeparatorEditText;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddJourneyBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the layout root to that class. getRoot returns it with
   * the same type, so callers need no cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnAddJourney;

  @NonNull
  public final TextView btnCheckInOnline;

  @NonNull
  public final MaterialButton btnPrivacyPolicy;

  /**
   * Declared as the project widget FocusableFieldEditText. The generic lookup in bind is cast to
   * this type by the assignment, so a layout that puts another class under this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final FocusableFieldEditText etLastName;

  @NonNull
  public final SeparatorEditText etRecLoc;

  @NonNull
  public final LinearLayout llAddJourney;

  @NonNull
  public final LinearLayout llLastName;

  @NonNull
  public final LoadingOverlay progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ComposeView successViewForLinkedBooking;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvLastNameHintError;

  @NonNull
  public final TextView tvLastNameLabel;

  @NonNull
  public final TextView tvRecLocErrorHint;

  @NonNull
  public final TextView tvRecLocLabel;

  /**
   * Private, so the only way to get an instance is through bind, which passes a found view for
   * every argument. Each field is therefore set once and is never null afterwards.
   */
  private FragmentAddJourneyBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnAddJourney, @NonNull TextView btnCheckInOnline,
      @NonNull MaterialButton btnPrivacyPolicy, @NonNull FocusableFieldEditText etLastName,
      @NonNull SeparatorEditText etRecLoc, @NonNull LinearLayout llAddJourney,
      @NonNull LinearLayout llLastName, @NonNull LoadingOverlay progressBar,
      @NonNull ScrollView scrollView, @NonNull ComposeView successViewForLinkedBooking,
      @NonNull TextView tvInstructions, @NonNull TextView tvLastNameHintError,
      @NonNull TextView tvLastNameLabel, @NonNull TextView tvRecLocErrorHint,
      @NonNull TextView tvRecLocLabel) {
    this.rootView = rootView;
    this.btnAddJourney = btnAddJourney;
    this.btnCheckInOnline = btnCheckInOnline;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.etLastName = etLastName;
    this.etRecLoc = etRecLoc;
    this.llAddJourney = llAddJourney;
    this.llLastName = llLastName;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.successViewForLinkedBooking = successViewForLinkedBooking;
    this.tvInstructions = tvInstructions;
    this.tvLastNameHintError = tvLastNameHintError;
    this.tvLastNameLabel = tvLastNameLabel;
    this.tvRecLocErrorHint = tvRecLocErrorHint;
    this.tvRecLocLabel = tvRecLocLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to the inflater, so a given parent only supplies layout parameters and the attach
   * happens here through addView. If attachToParent is true and parent is null, addView throws a
   * NullPointerException. In both cases the inflated root, not the parent, is handed to bind.
   */
  public static FragmentAddJourneyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddJourneyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnAddJourney;
      // Ids are checked in alphabetical order, and the first null ends the block. For example, if
      // both etLastName and tvRecLocLabel are absent, only etLastName is reported, because it is
      // checked earlier.
      MaterialButton btnAddJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnAddJourney == null) {
        break missingId;
      }

      id = R.id.btnCheckInOnline;
      TextView btnCheckInOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckInOnline == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      MaterialButton btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.etLastName;
      FocusableFieldEditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      id = R.id.etRecLoc;
      SeparatorEditText etRecLoc = ViewBindings.findChildViewById(rootView, id);
      if (etRecLoc == null) {
        break missingId;
      }

      id = R.id.llAddJourney;
      LinearLayout llAddJourney = ViewBindings.findChildViewById(rootView, id);
      if (llAddJourney == null) {
        break missingId;
      }

      id = R.id.llLastName;
      LinearLayout llLastName = ViewBindings.findChildViewById(rootView, id);
      if (llLastName == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LoadingOverlay progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The same id name is bound as a NestedScrollView in the ancillary binding. Here the found
      // view must be a ScrollView, or the assignment throws ClassCastException.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.successViewForLinkedBooking;
      ComposeView successViewForLinkedBooking = ViewBindings.findChildViewById(rootView, id);
      if (successViewForLinkedBooking == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvLastNameHintError;
      TextView tvLastNameHintError = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameHintError == null) {
        break missingId;
      }

      id = R.id.tvLastNameLabel;
      TextView tvLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNameLabel == null) {
        break missingId;
      }

      id = R.id.tvRecLocErrorHint;
      TextView tvRecLocErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecLocErrorHint == null) {
        break missingId;
      }

      id = R.id.tvRecLocLabel;
      TextView tvRecLocLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecLocLabel == null) {
        break missingId;
      }

      // The root is cast last, after every child lookup has succeeded. A root that is not a
      // FrameLayout throws ClassCastException here rather than the missing-view exception.
      return new FragmentAddJourneyBinding((FrameLayout) rootView, btnAddJourney, btnCheckInOnline,
          btnPrivacyPolicy, etLastName, etRecLoc, llAddJourney, llLastName, progressBar, scrollView,
          successViewForLinkedBooking, tvInstructions, tvLastNameHintError, tvLastNameLabel,
          tvRecLocErrorHint, tvRecLocLabel);
    }
    // Reached only by a break, so id is always the first lookup that returned null; the resource
    // name makes the message readable, for example "com.obdario:id/etRecLoc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
