/*
 * A pre-chat field whose options come from a ChoiceList, referenced by choiceListId and
 * replaceable.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField

interface ChoiceListField : PreChatField {

    val choiceListId: String

    var choiceList: ChoiceList
}
