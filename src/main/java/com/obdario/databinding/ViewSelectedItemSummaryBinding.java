/*
 * Binds the selected-item summary layout: an infant icon, several project Label views, a
 * LinearLayout used as the remove-selection control, and a plain TextView under a ConstraintLayout
 * root. inflate builds the layout detached, optionally attaches it, then calls bind. bind resolves
 * all eight children, so every field of a returned instance is non-null. A missing child stops
 * bind with a NullPointerException that carries that child's resource name. Callers fill prices,
 * names and descriptions through the fields instead of repeated findViewById calls.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.text.Label;

public final class ViewSelectedItemSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView infantIcon;

  /**
   * Label is a project widget type. bind requires the view with this id to be a Label, or the
   * typed assignment throws a ClassCastException.
   */
  @NonNull
  public final Label itemPointsPrice;

  @NonNull
  public final Label itemPrice;

  @NonNull
  public final Label mealRemoveItemLabelBtn;

  @NonNull
  public final Label passengerNameLabel;

  /**
   * Typed as a LinearLayout, so the layout must declare this id on a LinearLayout or subclass. A
   * button widget there would fail the cast in bind.
   */
  @NonNull
  public final LinearLayout removeSelectionButton;

  @NonNull
  public final Label selectedItemDescriptionLabel;

  @NonNull
  public final TextView selectedItemWithInfantLabel;

  private ViewSelectedItemSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infantIcon, @NonNull Label itemPointsPrice, @NonNull Label itemPrice,
      @NonNull Label mealRemoveItemLabelBtn, @NonNull Label passengerNameLabel,
      @NonNull LinearLayout removeSelectionButton, @NonNull Label selectedItemDescriptionLabel,
      @NonNull TextView selectedItemWithInfantLabel) {
    this.rootView = rootView;
    this.infantIcon = infantIcon;
    this.itemPointsPrice = itemPointsPrice;
    this.itemPrice = itemPrice;
    this.mealRemoveItemLabelBtn = mealRemoveItemLabelBtn;
    this.passengerNameLabel = passengerNameLabel;
    this.removeSelectionButton = removeSelectionButton;
    this.selectedItemDescriptionLabel = selectedItemDescriptionLabel;
    this.selectedItemWithInfantLabel = selectedItemWithInfantLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectedItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the container only provides layout params. When attachToParent
    // is true, parent must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_selected_item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectedItemSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The eight lookups are ordered from infantIcon to selectedItemWithInfantLabel. The exception
    // reports whichever comes first among the missing ones, for example infantIcon if it and
    // itemPrice are both absent.
    missingId: {
      id = R.id.infantIcon;
      ImageView infantIcon = ViewBindings.findChildViewById(rootView, id);
      if (infantIcon == null) {
        break missingId;
      }

      id = R.id.itemPointsPrice;
      Label itemPointsPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPointsPrice == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      Label itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.mealRemoveItemLabelBtn;
      Label mealRemoveItemLabelBtn = ViewBindings.findChildViewById(rootView, id);
      if (mealRemoveItemLabelBtn == null) {
        break missingId;
      }

      id = R.id.passengerNameLabel;
      Label passengerNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (passengerNameLabel == null) {
        break missingId;
      }

      id = R.id.removeSelectionButton;
      LinearLayout removeSelectionButton = ViewBindings.findChildViewById(rootView, id);
      if (removeSelectionButton == null) {
        break missingId;
      }

      id = R.id.selectedItemDescriptionLabel;
      Label selectedItemDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemDescriptionLabel == null) {
        break missingId;
      }

      // The only child typed as a plain TextView rather than a Label. Any TextView subclass
      // satisfies it.
      id = R.id.selectedItemWithInfantLabel;
      TextView selectedItemWithInfantLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemWithInfantLabel == null) {
        break missingId;
      }

      // Built only after every lookup succeeded. The root must be a ConstraintLayout for the cast
      // to pass.
      return new ViewSelectedItemSummaryBinding((ConstraintLayout) rootView, infantIcon,
          itemPointsPrice, itemPrice, mealRemoveItemLabelBtn, passengerNameLabel,
          removeSelectionButton, selectedItemDescriptionLabel, selectedItemWithInfantLabel);
    }
    // Converts the id left by the failed lookup into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
