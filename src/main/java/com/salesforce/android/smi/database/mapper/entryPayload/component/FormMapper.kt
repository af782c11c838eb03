/*
 * Converts form message payloads between the network domain models and the Room database rows, in
 * both directions. The asEntity functions split a domain form into separate rows for the form, its
 * sections, inputs, option items, response values, record results and errors, each tied to a
 * parent id that the caller supplies. The asModel functions rebuild domain objects from the Room
 * "WithRelated" aggregates, which bring back a base row together with its child rows. A form and
 * its response rows are keyed by the entry id, inputs by the owning section's Long id, and option
 * items by a String parent id. Some details are lost in a round trip: titles always come back as
 * DefaultTitleItem, and structured values are stored as an empty string.
 */
package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.database.mapper.mapList
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValueWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSectionWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.ConfirmSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.RecordResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.Value
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat

/**
 * @see DatabaseFormInputsWithRelated.asModel
 */
internal fun FormFormat.asEntity(
    parentEntryId: String,
) = when (this) {
    is FormFormat.InputsFormat -> {
        // Only the title strings go on this row. The sections must be saved separately through
        // InputSection.asEntity, and asModel reattaches them through the related sections list.
        DatabaseFormInputs(
            parentEntryId = parentEntryId,
            formTitle = formTitle.title,
            message = message.title,
            type = FormFormat.FormFormatType.Inputs,
        )
    }
    is FormFormat.ExperienceTypeFormat ->
        DatabaseFormInputs(
            parentEntryId = parentEntryId,
            formTitle = "",
            message = message.orEmpty(),
            inputs = inputs,
            confirmMessage = confirm?.message,
            type = FormFormat.FormFormatType.ExperienceType,
        )
}

/**
 * @see DatabaseSingleInputSectionWithRelated.asModel
 */
internal fun InputSection.asEntity(
    parentEntryId: String,
) = when (this) {
    is InputSection.SingleInputSection -> {
        // Only the fields that link sections are stored here. The section's input is written to
        // its own row by Input.asEntity, using this section's generated Long id as
        // parentSectionId.
        DatabaseSingleInputSection(
            parentEntryId = parentEntryId,
            nextSectionInputId = nextSectionInputId,
            submitForm = submitForm,
        )
    }
}

/**
 * OptionPickerInput reuses the select-input row, with multipleSelection forced to false and
 * inputType set to OptionPickerInput. That tag is the only thing
 * DatabaseSelectInputWithRelated.asModel has for telling the two apart. Options are not written
 * here; they go through List<OptionItem>.asEntity.
 */
fun Input.asEntity(parentSectionId: Long) = when (this) {
    is Input.SelectInput -> DatabaseInput.DatabaseSelectInput(
        parentSectionId = parentSectionId,
        id = id,
        label = label.title,
        hintText = hintText,
        required = required,
        multipleSelection = multipleSelection,
    )

    is Input.TextInput -> DatabaseInput.DatabaseTextInput(
        parentSectionId = parentSectionId,
        id = id,
        label = label.title,
        hintText = hintText,
        required = required,
        textInputType = textInputType,
        placeholder = placeholder,
        prefixText = prefixText,
        maximumCharacterCount = maximumCharacterCount,
        textContentType = textContentType,
        keyboardType = keyboardType,
    )

    is Input.OptionPickerInput -> DatabaseInput.DatabaseSelectInput(
        parentSectionId = parentSectionId,
        id = id,
        label = label.title,
        hintText = hintText,
        required = required,
        multipleSelection = false,
        selectedOptionIndex = selectedOptionIndex,
        inputType = Input.InputType.OptionPickerInput,
    )

    is Input.DatePickerInput -> DatabaseInput.DatabaseDatePickerInput(
        parentSectionId = parentSectionId,
        id = id,
        label = label.title,
        hintText = hintText,
        required = required,
        dateFormat = dateFormat,
        startDate = startDate,
        minimumDate = minimumDate,
        maximumDate = maximumDate,
    )
}

/**
 * Only TitleOptionItem entries are kept, and every other item maps to null and is dropped. order
 * is the position in the original list, so dropped items leave gaps. For example, [Title, other,
 * Title] stores orders 0 and 2.
 */
internal fun List<OptionItem>.asEntity(parentId: String) = mapIndexedNotNull { index, item ->
    when (item) {
        is OptionItem.TypedOptionItem.TitleOptionItem -> {
            // formType is always Inputs for these rows, whatever kind of form the options belong
            // to.
            DatabaseOptionItem(
                optionId = item.optionId,
                title = item.titleItem.title,
                formType = FormFormat.FormFormatType.Inputs,
                order = index,
                parentId = parentId
            )
        }
        else -> {
            // Returning null here is what drops the item from the mapIndexedNotNull result.
            null
        }
    }
}

/**
 * The stored type picks the variant, and any type other than ExperienceType is rebuilt as
 * InputsFormat. The empty formTitle written for experience-type forms is never read back.
 */
internal fun DatabaseFormInputsWithRelated.asModel(): FormFormat {
    return if (this.base.type == FormFormat.FormFormatType.ExperienceType) {
        // A null inputs column becomes an empty list. A ConfirmSection is created only when a
        // confirm message was stored.
        FormFormat.ExperienceTypeFormat(
            message = this.base.message,
            inputs = this.base.inputs ?: listOf(),
            confirm = this.base.confirmMessage?.let {
                ConfirmSection(
                    message = it
                )
            },
        )
    } else {
        // A section whose asModel returns null has no input row, and filterNotNull removes it. As
        // a result, the rebuilt form can have fewer sections than were saved.
        FormFormat.InputsFormat(
            formTitle = TitleItem.DefaultTitleItem(title = this.base.formTitle),
            message = TitleItem.DefaultTitleItem(title = this.base.message),
            sections = this.sections.mapList { it.asModel() }.filterNotNull()
        )
    }
}

/**
 * Inputs are checked in a fixed order: select, then date picker, then text. If more than one
 * related input is present, only the first one found is used. If none is present, the section
 * becomes null.
 */
internal fun DatabaseSingleInputSectionWithRelated.asModel(): InputSection.SingleInputSection? {
    return when (this.base.sectionType) {
        InputSection.SectionType.SingleInputSection -> {
            // The select row also covers option pickers, so an option picker is found in this
            // first lookup as well.
            val input =
                this.selectInput?.asModel()
                    ?: this.datePickerInput?.asModel()
                    ?: this.textInput?.asModel()

            input?.let {
                InputSection.SingleInputSection(
                    input = it,
                    nextSectionInputId = this.base.nextSectionInputId,
                    submitForm = this.base.submitForm,
                )
            }
        }
    }
}

/**
 * The plain label string is wrapped in a DefaultTitleItem, so the original title item subtype is
 * not restored.
 */
internal fun DatabaseInput.DatabaseTextInput.asModel(): Input.TextInput {
    return Input.TextInput(
        id = id,
        label = TitleItem.DefaultTitleItem(title = label),
        hintText = hintText,
        required = required,
        textInputType = textInputType,
        placeholder = placeholder,
        prefixText = prefixText,
        maximumCharacterCount = maximumCharacterCount,
        textContentType = textContentType,
        keyboardType = keyboardType,
    )
}

/**
 * This is a field-for-field copy of the date picker row, with the label wrapped the same way as
 * for text inputs.
 */
internal fun DatabaseInput.DatabaseDatePickerInput.asModel(): Input.DatePickerInput {
    return Input.DatePickerInput(
        id = id,
        label = TitleItem.DefaultTitleItem(title = label),
        hintText = hintText,
        required = required,
        dateFormat = dateFormat,
        startDate = startDate,
        minimumDate = minimumDate,
        maximumDate = maximumDate,
    )
}

/**
 * An inputType of OptionPickerInput yields an OptionPickerInput that carries selectedOptionIndex.
 * Any other value yields a SelectInput that carries multipleSelection instead.
 */
internal fun DatabaseInput.DatabaseSelectInput.DatabaseSelectInputWithRelated.asModel(): Input =
    when (this.base.inputType) {
        Input.InputType.OptionPickerInput -> {
            Input.OptionPickerInput(
                id = base.id,
                label = TitleItem.DefaultTitleItem(title = base.label),
                hintText = base.hintText,
                required = base.required,
                options = optionItems.mapList { it.asModel(base.parentSectionId) },
                selectedOptionIndex = base.selectedOptionIndex,
            )
        }
        else -> {
            Input.SelectInput(
                id = base.id,
                label = TitleItem.DefaultTitleItem(title = base.label),
                hintText = base.hintText,
                required = base.required,
                options = optionItems.mapList { it.asModel(base.parentSectionId) },
                multipleSelection = base.multipleSelection,
            )
        }
    }

/**
 * A null title becomes "". The Long section id is turned into a decimal string; for example, 42
 * becomes "42".
 */
internal fun DatabaseOptionItem.asModel(parentSectionId: Long): OptionItem.TypedOptionItem.TitleOptionItem {
    return OptionItem.TypedOptionItem.TitleOptionItem(
        optionId = optionId,
        titleItem = TitleItem.DefaultTitleItem(title = title ?: ""),
        parentElementId = parentSectionId.toString(),
    )
}

/**
 * Each response variant fills different columns. Inputs responses keep the title and set
 * formResultType. Experience-type responses store their input values on the row. Result responses
 * store only the parent id, and their record results and errors are saved through
 * RecordResult.asEntity and FormError.asEntity.
 */
internal fun FormResponseFormat.asEntity(parentEntryId: String) = when (this) {
    is FormResponseFormat.InputsFormResponseFormat -> {
        DatabaseFormResponse(
            parentEntryId = parentEntryId,
            formResultType = FormResult.FormResultType.FormInputsResponse,
            formTitle = formTitle.title
        )
    }
    is FormResponseFormat.ExperienceTypeResponseFormat -> {
        // This when has a single case, ExperienceTypeFormResponseValues.
        when (val response = this.experienceTypeResponse) {
            is ExperienceTypeFormResponse.ExperienceTypeFormResponseValues -> {
                // The input values are stored whole on the response row; they are not split into
                // DatabaseInputValue rows here.
                DatabaseFormResponse(
                    parentEntryId = parentEntryId,
                    experienceTypeValues = response.inputValues
                )
            }
        }
    }
    is FormResponseFormat.ResultFormResponseFormat -> {
        DatabaseFormResponse(
            parentEntryId = parentEntryId
        )
    }
}

/**
 * Both branches keep inputValueType, which List<DatabaseInputValueWithRelated>.asModel switches on
 * later. The selected options themselves are not written by this function.
 */
internal fun InputValue.asEntity(parentEntryId: String) = when (this) {
    is InputValue.SelectedOptionsInputValue -> {
        DatabaseInputValue(
            conversationEntryId = parentEntryId,
            inputValueType = this.inputValueType,
            inputValueId = this.inputId,
            inputValueLabel = this.inputlabel?.title,

            //no single value here
            valueType = null,
            value = null
        )
    }
    is InputValue.SingleInputValue -> {
        // The value is flattened to a string, and its valueType is saved next to it so that
        // toResponseValue can parse it back to the right Value subtype.
        DatabaseInputValue(
            conversationEntryId = parentEntryId,
            inputValueType = this.inputValueType,
            inputValueId = this.inputId,
            inputValueLabel = this.inputlabel?.title,

            valueType = this.value.valueType,
            value = this.value.toStringValue()
        )
    }
}

/**
 * For example, IntegerValue(5) becomes "5". StructuredValue becomes "", which a round trip cannot
 * turn back into the original value.
 */
fun Value.toStringValue(): String = when (this) {
    is Value.TextValue -> textValue
    is Value.IntegerValue -> integerValue.toString()
    is Value.DoubleValue -> doubleValue.toString()
    is Value.DateValue -> dateValue
    is Value.DateTimeValue -> dateTimeValue
    is Value.UrlValue -> urlValue.toString()
    // Structured values have no string form
    is Value.StructuredValue -> ""
}

/**
 * This copies the fields one to one under the given entry id.
 */
fun RecordResult.asEntity(parentEntryId: String) = DatabaseRecordResult(
    parentEntryId = parentEntryId,
    recordReferenceId = recordReferenceId,
    isCreated = isCreated,
    resultMessage = resultMessage,
)

/**
 * This copies the fields one to one under the given entry id.
 */
fun FormError.asEntity(parentEntryId: String) = DatabaseFormError(
    parentEntryId = parentEntryId,
    errorType = errorType,
    errorMessage = errorMessage,
    errorCode = errorCode,
)

/**
 * A null list gives an empty list, so callers never get null.
 */
fun List<DatabaseRecordResult>?.databaseRecordResultAsModel(): List<RecordResult> =
    this?.mapList {
        RecordResult(
            recordReferenceId = it.recordReferenceId,
            isCreated = it.isCreated,
            resultMessage = it.resultMessage,
        )
    } ?: listOf()

/**
 * A null list gives an empty list, so callers never get null.
 */
fun List<DatabaseFormError>?.databaseFormErrorAsModel(): List<FormError> =
    this?.mapList {
        FormError(
            errorType = it.errorType,
            errorMessage = it.errorMessage,
            errorCode = it.errorCode
        )
    } ?: listOf()

/**
 * Rows are rebuilt according to their stored inputValueType. Selected options are rebuilt from
 * their related rows, and only optionId is carried over. A null list gives an empty list.
 */
fun List<DatabaseInputValueWithRelated>?.asModel(): List<InputValue> =
    this?.mapNotNull {
        when (it.base.inputValueType) {
            InputValue.InputValueType.SingleInputValue -> {
                // If the stored string cannot be turned back into a Value, return@mapNotNull null
                // drops the whole row.
                val value = it.base.toResponseValue() ?: return@mapNotNull null
                InputValue.SingleInputValue(
                    inputId = it.base.inputValueId,
                    inputlabel = it.base.inputValueLabel?.let { label ->
                        TitleItem.DefaultTitleItem(title = label)
                    },
                    value = value
                )
            }
            InputValue.InputValueType.SelectedOptionsInputValue -> {
                InputValue.SelectedOptionsInputValue(
                    inputId = it.base.inputValueId,
                    inputlabel = it.base.inputValueLabel?.let { label ->
                        TitleItem.DefaultTitleItem(title = label)
                    },
                    selectedOptions = it.selectedOptions.map { selectedOption ->
                        OptionItem.SelectionsOptionItem(selectedOption.optionId)
                    }
                )
            }
        }
    } ?: listOf()

/**
 * Parsing is handed to stringValueToResponseValue together with the stored valueType. A null
 * result makes the caller skip the row.
 */
internal fun DatabaseInputValue.toResponseValue(): Value? =
    Value.Companion.stringValueToResponseValue(value, valueType)
