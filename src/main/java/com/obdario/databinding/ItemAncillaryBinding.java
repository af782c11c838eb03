/*
 * Binds the ancillary item layout, R.layout.item_ancillary, to typed fields for the sixteen child
 * views under its ConstraintLayout root. inflate inflates that layout and forwards the root to
 * bind, and bind can also be called on a root inflated elsewhere. bind finds each child by id in a
 * fixed order. It stops at the first id that is not found and throws a NullPointerException naming
 * it; otherwise it hands all the views to the private constructor. The ConstraintLayout helpers
 * Barrier and Flow are looked up and held like any other child.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.buttons.StepperView;
import com.obdario.ui.common.widgets.buttons.ToggleButton;
import com.obdario.ui.common.widgets.highlight.HighlightView;

/**
 * Created only through bind. All sixteen view fields are final and non-null afterwards.
 */
public final class ItemAncillaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ComposeView; its content has to be supplied through setContent in code, because inflation
   * alone leaves it empty.
   */
  @NonNull
  public final ComposeView additionalSections;

  /**
   * Barrier, and the Flow fields prices and tier, are ConstraintLayout helpers with ids. They are
   * bound like views but only position other children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ToggleButton buttonCta;

  @NonNull
  public final FrameLayout ctaContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HighlightView infoBanner;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceInPoints;

  @NonNull
  public final Flow prices;

  @NonNull
  public final StepperView stepperCta;

  @NonNull
  public final Flow tier;

  /**
   * The field names are camel case while the layout ids are tier_info_icon and tier_text. bind
   * maps between them, so renaming an id must be matched in bind.
   */
  @NonNull
  public final ImageView tierInfoIcon;

  @NonNull
  public final TextView tierText;

  private ItemAncillaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView additionalSections, @NonNull Barrier barrier,
      @NonNull ToggleButton buttonCta, @NonNull FrameLayout ctaContainer,
      @NonNull TextView description, @NonNull TextView fromLabel, @NonNull ImageView image,
      @NonNull HighlightView infoBanner, @NonNull TextView name, @NonNull TextView price,
      @NonNull TextView priceInPoints, @NonNull Flow prices, @NonNull StepperView stepperCta,
      @NonNull Flow tier, @NonNull ImageView tierInfoIcon, @NonNull TextView tierText) {
    this.rootView = rootView;
    this.additionalSections = additionalSections;
    this.barrier = barrier;
    this.buttonCta = buttonCta;
    this.ctaContainer = ctaContainer;
    this.description = description;
    this.fromLabel = fromLabel;
    this.image = image;
    this.infoBanner = infoBanner;
    this.name = name;
    this.price = price;
    this.priceInPoints = priceInPoints;
    this.prices = prices;
    this.stepperCta = stepperCta;
    this.tier = tier;
    this.tierInfoIcon = tierInfoIcon;
    this.tierText = tierText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A non-null parent is required when attachToParent is true, because the root is then added
   * through parent.addView.
   */
  @NonNull
  public static ItemAncillaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item root itself for bind, while a non-null
    // parent still provides its layout params.
    View root = inflater.inflate(R.layout.item_ancillary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static ItemAncillaryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      // Ids are checked in alphabetical order. If both price and tier_text are missing, only price
      // is reported, because the block exits at the first failure.
      id = R.id.additionalSections;
      ComposeView additionalSections = ViewBindings.findChildViewById(rootView, id);
      if (additionalSections == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buttonCta;
      ToggleButton buttonCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCta == null) {
        break missingId;
      }

      id = R.id.ctaContainer;
      FrameLayout ctaContainer = ViewBindings.findChildViewById(rootView, id);
      if (ctaContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      TextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.infoBanner;
      HighlightView infoBanner = ViewBindings.findChildViewById(rootView, id);
      if (infoBanner == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceInPoints;
      TextView priceInPoints = ViewBindings.findChildViewById(rootView, id);
      if (priceInPoints == null) {
        break missingId;
      }

      id = R.id.prices;
      Flow prices = ViewBindings.findChildViewById(rootView, id);
      if (prices == null) {
        break missingId;
      }

      id = R.id.stepperCta;
      StepperView stepperCta = ViewBindings.findChildViewById(rootView, id);
      if (stepperCta == null) {
        break missingId;
      }

      id = R.id.tier;
      Flow tier = ViewBindings.findChildViewById(rootView, id);
      if (tier == null) {
        break missingId;
      }

      id = R.id.tier_info_icon;
      ImageView tierInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (tierInfoIcon == null) {
        break missingId;
      }

      id = R.id.tier_text;
      TextView tierText = ViewBindings.findChildViewById(rootView, id);
      if (tierText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemAncillaryBinding((ConstraintLayout) rootView, additionalSections, barrier,
          buttonCta, ctaContainer, description, fromLabel, image, infoBanner, name, price,
          priceInPoints, prices, stepperCta, tier, tierInfoIcon, tierText);
    }
    // id holds the failed lookup. Its resource name, such as com.obdario:id/stepperCta, forms the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
