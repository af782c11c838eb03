/*
 * Keeps references to one character input and the three separator views around it. inflate places
 * the layout's views into the caller's parent and binds that parent, so several instances inflated
 * into separate parents each get their own binding. bind finds all four children by id and either
 * builds the binding or throws with the first missing id's resource name.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;
import com.obdario.ui.common.widgets.input.inputwithseparators.ContextMenuMonitoringEditText;

public final class ViewCharacterWithSeparatorsBinding implements ViewBinding {
  /**
   * This root is the caller's parent when created by inflate, so separate parents are needed to
   * keep instances apart.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomSeparator;

  @NonNull
  public final ContextMenuMonitoringEditText charFieldInput;

  @NonNull
  public final View leftSeparator;

  @NonNull
  public final View rightSeparator;

  private ViewCharacterWithSeparatorsBinding(@NonNull View rootView,
      @NonNull View bottomSeparator,
      @NonNull ContextMenuMonitoringEditText charFieldInput, @NonNull View leftSeparator,
      @NonNull View rightSeparator) {
    this.rootView = rootView;
    this.bottomSeparator = bottomSeparator;
    this.charFieldInput = charFieldInput;
    this.leftSeparator = leftSeparator;
    this.rightSeparator = rightSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCharacterWithSeparatorsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not block a null parent, so this check fails early with the
    // argument name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the views are attached to it here and the returned view is not
    // needed.
    inflater.inflate(R.layout.view_character_with_separators, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCharacterWithSeparatorsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the search, so a break leaves id at the first view not
    // found, checked in order bottom, input, left, right.
    missingId: {
      id = R.id.bottomSeparator;
      View bottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparator == null) {
        break missingId;
      }

      id = R.id.charFieldInput;
      // The generic lookup casts to ContextMenuMonitoringEditText on assignment, so a plain
      // EditText with this id would fail with ClassCastException instead of the missing-id
      // message.
      ContextMenuMonitoringEditText charFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (charFieldInput == null) {
        break missingId;
      }

      id = R.id.leftSeparator;
      View leftSeparator = ViewBindings.findChildViewById(rootView, id);
      if (leftSeparator == null) {
        break missingId;
      }

      id = R.id.rightSeparator;
      View rightSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rightSeparator == null) {
        break missingId;
      }

      return new ViewCharacterWithSeparatorsBinding(rootView, bottomSeparator, charFieldInput,
          leftSeparator, rightSeparator);
    }
    // The resource name lets the message identify which of the four views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
