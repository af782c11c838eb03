package com.salesforce.android.smi.database.room.model.entryPayload.message

import androidx.room.Embedded
import androidx.room.Relation
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage.DatabaseErrorMessageWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceType
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceTypeChoices
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceTypeResponse
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponseWithRelated

/**
 * The message with all of its potential components.
 */
internal data class DatabaseMessageWithRelated(
    @Embedded val base: DatabaseMessage,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "parentEntryId",
    )
    val attachment: DatabaseAttachment?,
    @Relation(
        parentColumn = "identifier",
        entityColumn = "messageId"
    )
    val choices: List<DatabaseChoiceWithRelated?>?,
    @Relation(
        parentColumn = "identifier",
        entityColumn = "messageId",
    )
    val choicesResponse: List<DatabaseChoicesResponseWithRelated?>?,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "parentEntryId"
    )
    val carousel: DatabaseCarouselWithRelated?,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "parentEntryId"
    )
    val richLink: DatabaseRichLink?,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "parentEntryId"
    )
    val webView: DatabaseWebView?,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "parentEntryId"
    )
    val form: DatabaseFormInputsWithRelated?,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "parentEntryId"
    )
    val formResponse: DatabaseFormResponseWithRelated?,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "parentEntryId"
    )
    val citations: List<DatabaseCitationWithRelated?>?,
    // Experience Types
    @Relation(
        parentColumn = "entryId",
        entityColumn = "parentEntryId"
    )
    val experienceType: DatabaseExperienceType?,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "parentEntryId"
    )
    val experienceTypeChoices: DatabaseExperienceTypeChoices?,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "parentEntryId"
    )
    val errorMessage: DatabaseErrorMessageWithRelated?,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "parentEntryId"
    )
    val experienceTypeResponse: DatabaseExperienceTypeResponse?,
    @Relation(
        parentColumn = "entryId",
        entityColumn = "messageId"
    )
    private val cancelAction: DatabaseCancelAction?,
)
