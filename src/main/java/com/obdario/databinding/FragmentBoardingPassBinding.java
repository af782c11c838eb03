/*
 * Binds the fragment_boarding_pass layout, a ConstraintLayout root with six required children
 * exposed as typed final fields, among them a ViewPager, a PageIndicator and a Guideline. inflate
 * builds the tree and passes the root to bind. bind finds each child by id in alphabetical order
 * and constructs the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obdario.R;
import com.obdario.ui.common.widgets.PageIndicator;

public final class FragmentBoardingPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Guideline is a ConstraintLayout helper view. It must still exist under this id, or binding
   * fails like any other missing view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ViewPager pager;

  private FragmentBoardingPassBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull Guideline guideline, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull PageIndicator pageIndicator, @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.close = close;
    this.guideline = guideline;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent only provides layout parameters during inflation; attaching is done separately by
   * addView. addView throws if attachToParent is true and parent is null.
   */
  public static FragmentBoardingPassBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_boarding_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardingPassBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order decides the error. With icon2 and pager both absent, the message names icon2,
      // since it is checked first.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every child lookup succeeded, so a wrongly typed
      // root throws ClassCastException, not the missing-view error.
      return new FragmentBoardingPassBinding((ConstraintLayout) rootView, close, guideline, icon1,
          icon2, pageIndicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
