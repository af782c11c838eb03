package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.AttachmentViewerRouteShared
import com.salesforce.android.smi.ui.internal.screens.form.FormRouteShared
import com.salesforce.android.smi.ui.internal.screens.options.ConversationOptionsRouteShared
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared

/**
 * Aggregates ViewModels for the shared Router states and actions
 */
internal interface ChatFeedSharedViewModel :
    PreChatRouteShared,
    FormRouteShared,
    AttachmentViewerRouteShared,
    ConversationOptionsRouteShared
