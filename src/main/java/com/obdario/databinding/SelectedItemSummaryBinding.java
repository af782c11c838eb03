/*
 * Binds the views of a selected-item summary row to public fields: price and points labels,
 * passenger and description labels, an infant icon and label, and a remove-selection container.
 * inflate builds the tree from the selected_item_summary layout and passes it to bind, and bind
 * also accepts views inflated elsewhere. bind resolves eight child IDs in a fixed order and
 * constructs the binding only when every lookup resolves; otherwise it throws. A returned binding
 * therefore has every public field set to a found view.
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
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.widget.Label;

public final class SelectedItemSummaryBinding {
  @NonNull
  public final ImageView infantIcon;

  @NonNull
  public final Label itemPointsPrice;

  @NonNull
  public final Label itemPrice;

  @NonNull
  public final Label passengerNameLabel;

  @NonNull
  public final LinearLayout removeSelectionButton;

  @NonNull
  public final Label selectedItemDescriptionLabel;

  @NonNull
  public final TextView selectedItemWithInfantLabel;

  /**
   * Called only from bind, after all eight lookups returned non-null views.
   */
  private SelectedItemSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infantIcon, @NonNull Label itemPointsPrice, @NonNull Label itemPrice,
      @NonNull Label mealRemoveItemLabelBtn, @NonNull Label passengerNameLabel,
      @NonNull LinearLayout removeSelectionButton, @NonNull Label selectedItemDescriptionLabel,
      @NonNull TextView selectedItemWithInfantLabel) {
    this.infantIcon = infantIcon;
    this.itemPointsPrice = itemPointsPrice;
    this.itemPrice = itemPrice;
    this.passengerNameLabel = passengerNameLabel;
    this.removeSelectionButton = removeSelectionButton;
    this.selectedItemDescriptionLabel = selectedItemDescriptionLabel;
    this.selectedItemWithInfantLabel = selectedItemWithInfantLabel;
  }

  @NonNull
  public static SelectedItemSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent, while still letting parent
    // supply layout params for the root.
    View root = inflater.inflate(R.layout.selected_item_summary, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedItemSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in the order below. If both itemPrice and passengerNameLabel are missing, id
    // still equals R.id.itemPrice at the break, so only itemPrice is reported.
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

      id = R.id.selectedItemWithInfantLabel;
      TextView selectedItemWithInfantLabel = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemWithInfantLabel == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException rather than a missing-view error.
      return new SelectedItemSummaryBinding((ConstraintLayout) rootView, infantIcon, itemPointsPrice,
          itemPrice, mealRemoveItemLabelBtn, passengerNameLabel, removeSelectionButton,
          selectedItemDescriptionLabel, selectedItemWithInfantLabel);
    }
    // getResourceName turns the failed ID into its package:type/entry name for the message. An ID
    // with no resource behind it makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
