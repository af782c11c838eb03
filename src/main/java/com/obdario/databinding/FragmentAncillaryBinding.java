/*
 * Binds the fifteen children of the fragment_ancillary layout, which sit under a FrameLayout root,
 * to typed final fields. They mix platform widgets, ComposeView hosts, a RecyclerView and project
 * widgets such as PaymentView. inflate produces the tree and hands its root to bind, which
 * resolves every id in alphabetical order and builds the binding only when none is missing. An
 * absent view aborts with a NullPointerException naming the first missing id. A view of the wrong
 * class under an id aborts with a ClassCastException.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.AncillaryPricesHeaderView;
import com.obdario.ui.common.widgets.flight_info.FlightInfoView;
import com.obdario.ui.common.widgets.payment.PaymentView;
import com.obdario.ui.journey.ancillaries.widgets.AncillaryOrderSummaryView;

public final class FragmentAncillaryBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind; getRoot returns this field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ComposeView additionalSectionsComposeContainer;

  @NonNull
  public final RecyclerView ancillariesRecycler;

  @NonNull
  public final AncillaryPricesHeaderView ancillaryHeaderView;

  @NonNull
  public final ComposeView bottomSheetContainer;

  @NonNull
  public final ConstraintLayout clIncludedItems;

  @NonNull
  public final FlightInfoView flightStripe;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerDescription;

  @NonNull
  public final AncillaryOrderSummaryView orderSummaryView;

  @NonNull
  public final PaymentView paymentView;

  @NonNull
  public final ImageView rightIcon;

  /**
   * A NestedScrollView here, while the add-journey binding takes a ScrollView under the same id
   * name. Each binding casts to its own type, so the two layouts must keep those classes apart.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed to the platform Space widget. The lookup fails with ClassCastException if the layout
   * puts a different class under this id.
   */
  @NonNull
  public final Space spaceForGoneInclidedItems;

  @NonNull
  public final TextView title;

  /**
   * A plain View type, so any view class under this id is accepted.
   */
  @NonNull
  public final View vOrderSummaryDivider;

  /**
   * Private. bind is the one caller and supplies a found view for every parameter, so no field is
   * ever null.
   */
  private FragmentAncillaryBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView additionalSectionsComposeContainer,
      @NonNull RecyclerView ancillariesRecycler,
      @NonNull AncillaryPricesHeaderView ancillaryHeaderView,
      @NonNull ComposeView bottomSheetContainer, @NonNull ConstraintLayout clIncludedItems,
      @NonNull FlightInfoView flightStripe, @NonNull TextView header,
      @NonNull TextView headerDescription, @NonNull AncillaryOrderSummaryView orderSummaryView,
      @NonNull PaymentView paymentView, @NonNull ImageView rightIcon,
      @NonNull NestedScrollView scrollView, @NonNull Space spaceForGoneInclidedItems,
      @NonNull TextView title, @NonNull View vOrderSummaryDivider) {
    this.rootView = rootView;
    this.additionalSectionsComposeContainer = additionalSectionsComposeContainer;
    this.ancillariesRecycler = ancillariesRecycler;
    this.ancillaryHeaderView = ancillaryHeaderView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.clIncludedItems = clIncludedItems;
    this.flightStripe = flightStripe;
    this.header = header;
    this.headerDescription = headerDescription;
    this.orderSummaryView = orderSummaryView;
    this.paymentView = paymentView;
    this.rightIcon = rightIcon;
    this.scrollView = scrollView;
    this.spaceForGoneInclidedItems = spaceForGoneInclidedItems;
    this.title = title;
    this.vOrderSummaryDivider = vOrderSummaryDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false, so a given parent only shapes the layout parameters, then
   * attaches through addView when asked. A null parent combined with attachToParent true throws at
   * addView.
   */
  public static FragmentAncillaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ancillary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAncillaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups proceed alphabetically and stop at the first null. For example, with paymentView
      // and title both absent, the message names paymentView because it is checked earlier.
      id = R.id.additionalSectionsComposeContainer;
      ComposeView additionalSectionsComposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalSectionsComposeContainer == null) {
        break missingId;
      }

      id = R.id.ancillariesRecycler;
      RecyclerView ancillariesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ancillariesRecycler == null) {
        break missingId;
      }

      id = R.id.ancillaryHeaderView;
      // Project widgets such as AncillaryPricesHeaderView are resolved by the same unchecked
      // generic lookup. The layout must use these exact classes or their subclasses, or the
      // assignment throws ClassCastException.
      AncillaryPricesHeaderView ancillaryHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (ancillaryHeaderView == null) {
        break missingId;
      }

      id = R.id.bottomSheetContainer;
      ComposeView bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.clIncludedItems;
      ConstraintLayout clIncludedItems = ViewBindings.findChildViewById(rootView, id);
      if (clIncludedItems == null) {
        break missingId;
      }

      id = R.id.flightStripe;
      FlightInfoView flightStripe = ViewBindings.findChildViewById(rootView, id);
      if (flightStripe == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerDescription;
      TextView headerDescription = ViewBindings.findChildViewById(rootView, id);
      if (headerDescription == null) {
        break missingId;
      }

      id = R.id.orderSummaryView;
      AncillaryOrderSummaryView orderSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (orderSummaryView == null) {
        break missingId;
      }

      id = R.id.paymentView;
      PaymentView paymentView = ViewBindings.findChildViewById(rootView, id);
      if (paymentView == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spaceForGoneInclidedItems;
      Space spaceForGoneInclidedItems = ViewBindings.findChildViewById(rootView, id);
      if (spaceForGoneInclidedItems == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vOrderSummaryDivider;
      View vOrderSummaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (vOrderSummaryDivider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The FrameLayout cast runs last, so a
      // root of another class throws ClassCastException even though every child is present.
      return new FragmentAncillaryBinding((FrameLayout) rootView, additionalSectionsComposeContainer,
          ancillariesRecycler, ancillaryHeaderView, bottomSheetContainer, clIncludedItems,
          flightStripe, header, headerDescription, orderSummaryView, paymentView, rightIcon,
          scrollView, spaceForGoneInclidedItems, title, vOrderSummaryDivider);
    }
    // id still holds the id whose lookup broke the block, and getResourceName renders it as a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
