/*
 * Wraps a view model's executeLoadingAction as a suspend function value that takes a ChatState. It
 * carries the method's name and JVM signature, so it behaves as a bound method reference.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import kotlin.jvm.internal.FunctionReferenceImpl

private class ChatFeedViewModelLoadingStateResult(

    viewModel: ChatFeedViewModel

) : FunctionReferenceImpl(
    2,
    viewModel,
    ChatFeedViewModel::class.java,
    "executeLoadingAction",
    "executeLoadingAction(Lcom/salesforce/android/smi/ui/internal/screens/chatfeed/ChatFeedStateManager\$ChatState;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
    0
), suspend (ChatFeedStateManager.ChatState) -> Any? {

    /**
     * Forwards the call to the view model held as receiver.
     */
    override suspend fun invoke(chatState: ChatFeedStateManager.ChatState): Any? =
        (receiver as ChatFeedViewModel).executeLoadingAction(chatState)
}
