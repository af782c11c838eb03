/*
 * Binds a FrameLayout screen whose only bound child is an included pre-chat view, exposed as its
 * own nested binding instead of a raw view. bind finds that child and delegates to
 * LiveChatPreChatViewBinding.bind to resolve the views inside it.
 */
package com.obdario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdario.R;

public final class ChatFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LiveChatPreChatViewBinding preChatView;

  private ChatFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LiveChatPreChatViewBinding preChatView) {
    this.rootView = rootView;
    this.preChatView = preChatView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.pre_chat_view;
      View preChatView = ViewBindings.findChildViewById(rootView, id);
      if (preChatView == null) {
        break missingId;
      }
      // The nested bind does its own lookups, so a view missing inside the included layout raises
      // that binding's error, not this one's.
      LiveChatPreChatViewBinding binding_preChatView = LiveChatPreChatViewBinding.bind(preChatView);

      // Fails with ClassCastException if the root is not a FrameLayout.
      return new ChatFragmentBinding((FrameLayout) rootView, binding_preChatView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
