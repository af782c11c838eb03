/*
 * Binds the labeled text layout, looking its children up under whatever view is passed to bind
 * rather than under a separately inflated root. inflate attaches the layout directly into parent
 * and then binds parent itself, so the binding's root is the caller's container. bind checks four
 * required IDs in order and throws, naming the first one it cannot find.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ViewLabeledTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView additionalInfo;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout labeledTextLinearLayout;

  @NonNull
  public final TextView text;

  private ViewLabeledTextBinding(@NonNull View rootView, @NonNull TextView additionalInfo,
      @NonNull TextView label, @NonNull LinearLayout labeledTextLinearLayout,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.label = label;
    this.labeledTextLinearLayout = labeledTextLinearLayout;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLabeledTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards parent even though it is annotated @NonNull, because the annotation is not enforced
    // at runtime; a null parent fails here with the message "parent" instead of inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its returned view is ignored
    // because bind is given parent as the root.
    inflater.inflate(R.layout.view_labeled_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLabeledTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.additionalInfo;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.labeled_text_linear_layout;
      LinearLayout labeledTextLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (labeledTextLinearLayout == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ViewLabeledTextBinding(rootView, additionalInfo, label, labeledTextLinearLayout,
          text);
    }
    // Uses the id left by the last assignment in the block, which is the first of additionalInfo,
    // label, labeled_text_linear_layout and text that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
