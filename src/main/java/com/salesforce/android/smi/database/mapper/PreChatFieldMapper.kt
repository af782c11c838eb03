/*
 * Maps pre-chat form fields between Room rows and domain PreChatField objects. On reading, a
 * stored field with a choiceListId becomes an InternalChoiceListField that carries its related
 * choice list values; any other field becomes a plain InternalPreChatField. On writing,
 * mapToDatabasePreChatField keeps the choiceListId only for ChoiceListField inputs, and this is
 * what lets the read side tell the two kinds apart. Choice list values are converted separately
 * into their own rows, scoped by conversation id.
 */
package com.salesforce.android.smi.database.mapper

import com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.InternalPreChatField
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.InternalChoiceListField
import java.util.UUID

internal fun mapDatabasePreChatFieldToPreChatFieldList(
    input: List<DatabasePreChatFieldWithChoiceList>
): List<PreChatField> {
    return input.mapList {
        mapToPreChatField(it)
    }
}

internal fun mapToPreChatField(input: DatabasePreChatFieldWithChoiceList): PreChatField {
    // A non-null choiceListId selects the choice-list form. Since mapToChoiceListField never
    // returns null, the early return always fires in that case, and the plain mapping below is
    // reached only when choiceListId is null.
    input.databasePreChatField.choiceListId?.let { choiceListId ->
        mapToChoiceListField(
            databasePreChatField = input.databasePreChatField,
            choiceListValues = input.choiceListValues,
            choiceListId = choiceListId
        )
    }?.let {
        return it
    }

    return mapToPreChatField(
        input = input.databasePreChatField
    )
}

internal fun mapToPreChatField(
    input: DatabasePreChatField
): InternalPreChatField {
    return InternalPreChatField(
        name = input.name,
        order = input.order,
        labels = input.labels,
        type = input.type,
        required = input.required,
        maxLength = input.maxLength,
        userInput = input.userInput,
        errorType = input.errorType,
        isHidden = input.isHidden,
    )
}

/**
 * The same choiceListId is written both on the field and inside its ChoiceList, so the two always
 * agree; an empty choiceListValues list yields a ChoiceList with no values.
 */
internal fun mapToChoiceListField(
    databasePreChatField: DatabasePreChatField,
    choiceListValues: List<DatabaseChoiceListValue>,
    choiceListId: String
): InternalChoiceListField {
    return InternalChoiceListField(
        name = databasePreChatField.name,
        order = databasePreChatField.order,
        labels = databasePreChatField.labels,
        type = databasePreChatField.type,
        required = databasePreChatField.required,
        maxLength = databasePreChatField.maxLength,
        choiceListId = choiceListId,
        userInput = databasePreChatField.userInput,
        errorType = databasePreChatField.errorType,
        isHidden = databasePreChatField.isHidden,
        choiceList = ChoiceList(
            choiceListId = choiceListId,
            choiceListValues = mapToChoiceList(choiceListValues),
        )
    )
}

internal fun mapToChoiceList(input: List<DatabaseChoiceListValue>): List<ChoiceListValue> =
    input.mapList {
        mapToChoiceListValue(it)
    }

/**
 * Field-for-field copy of one stored value; order and isDefaultValue pass through unchanged.
 */
internal fun mapToChoiceListValue(input: DatabaseChoiceListValue) =
    ChoiceListValue(
        order = input.order,
        choiceListValueName = input.choiceListValueName,
        choiceListValueId = input.choiceListValueId,
        isDefaultValue = input.isDefaultValue,
        label = input.label
    )

/**
 * Every field in the list gets the same conversationId, which ties the whole form to one
 * conversation.
 */
internal fun mapToDatabasePreChatFieldList(input: List<PreChatField>, conversationId: UUID): List<DatabasePreChatField> {
    return input.mapList {
        mapToDatabasePreChatField(input = it, conversationId = conversationId)
    }
}

internal fun mapToDatabasePreChatField(
    input: PreChatField,
    conversationId: UUID
): DatabasePreChatField {
    // choiceListId is non-null only for ChoiceListField inputs, and other subtypes are stored with
    // null, which mapToPreChatField later reads as a plain field. The choice list values
    // themselves are not stored here but through mapToDatabaseChoiceListValueList.
    return DatabasePreChatField(
        name = input.name,
        order = input.order,
        labels = input.labels,
        type = input.type,
        required = input.required,
        maxLength = input.maxLength,
        userInput = input.userInput,
        errorType = input.errorType,
        isHidden = input.isHidden,
        conversationId = conversationId,
        choiceListId = when (input) {
            is ChoiceListField -> input.choiceListId
            else -> null
        }
    )
}

/**
 * The single choiceListValueId argument is shared by every value in the list and becomes each
 * row's prechatFieldId, linking all of them to one field.
 */
internal fun mapToDatabaseChoiceListValueList(
    input: List<ChoiceListValue>,
    choiceListValueId: String,
    conversationId: UUID
): List<DatabaseChoiceListValue> {
    return input.mapList {
        mapToDatabaseChoiceListValue(
            input = it,
            choiceListValueId = choiceListValueId,
            conversationId = conversationId
        )
    }
}

/**
 * The value's own choiceListValueId is kept unchanged, while the argument of the same name goes to
 * prechatFieldId instead.
 */
internal fun mapToDatabaseChoiceListValue(
    input: ChoiceListValue,
    choiceListValueId: String,
    conversationId: UUID
) = DatabaseChoiceListValue(
    order = input.order,
    choiceListValueName = input.choiceListValueName,
    choiceListValueId = input.choiceListValueId,
    isDefaultValue = input.isDefaultValue,
    label = input.label,
    prechatFieldId = choiceListValueId,
    conversationId = conversationId
)
