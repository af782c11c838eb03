/*
 * Binds the mobile check-in layout, whose root is a ScrollView, to typed fields for its buttons,
 * texts, header, steps list and an included loading view. inflate creates the tree from
 * R.layout.fragment_mobile_check_in, and bind looks up each child by id in order. bind throws a
 * NullPointerException naming the first id that is absent. The loading view is located as a plain
 * View and then handed to LoadingViewBinding.bind, so this binding exposes a nested binding for it
 * rather than the view itself.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentMobileCheckInBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to ScrollView, so a root of another type fails
   * with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView checkInStepsRecyclerView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final TextView flightInfo;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView infoButton;

  /**
   * Nested binding for the included loading layout, built in bind from the child whose id is
   * loadingView.
   */
  @NonNull
  public final LoadingViewBinding loadingView;

  @NonNull
  public final TextView titleText;

  private FragmentMobileCheckInBinding(@NonNull ScrollView rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView checkInStepsRecyclerView, @NonNull MaterialButton continueButton,
      @NonNull TextView flightInfo, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView infoButton, @NonNull LoadingViewBinding loadingView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkInStepsRecyclerView = checkInStepsRecyclerView;
    this.continueButton = continueButton;
    this.flightInfo = flightInfo;
    this.headerLayout = headerLayout;
    this.infoButton = infoButton;
    this.loadingView = loadingView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * parent supplies layout params to the inflated root even when it is not attached. If
   * attachToParent is true, parent must be non-null for addView to succeed.
   */
  @NonNull
  public static FragmentMobileCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mobile_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMobileCheckInBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkInStepsRecyclerView;
      RecyclerView checkInStepsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkInStepsRecyclerView == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.flightInfo;
      TextView flightInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightInfo == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      // Fetched as a plain View because only its presence is checked here; typed access comes from
      // the nested binding created next.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // LoadingViewBinding.bind runs on the included view, and no catch surrounds it, so whatever
      // it throws propagates out of this bind unchanged.
      LoadingViewBinding binding_loadingView = LoadingViewBinding.bind(loadingView);

      // The field titleText is filled from the id title_text, so renaming either side must keep
      // this lookup in step.
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentMobileCheckInBinding((ScrollView) rootView, backButton,
          checkInStepsRecyclerView, continueButton, flightInfo, headerLayout, infoButton,
          binding_loadingView, titleText);
    }
    // Reached only via a break from the block above, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
