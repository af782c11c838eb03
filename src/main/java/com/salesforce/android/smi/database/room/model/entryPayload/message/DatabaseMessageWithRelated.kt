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
        parentColumn = "identifier",
        entityColumn = "messageId",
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
        parentColumn = "identifier",
        entityColumn = "messageId"
    )
    val carousel: DatabaseCarouselWithRelated?,
    @Relation(
        parentColumn = "identifier",
        entityColumn = "messageId"
    )
    val richLink: DatabaseRichLink?,
    @Relation(
        parentColumn = "identifier",
        entityColumn = "messageId"
    )
    val webView: DatabaseWebView?,
    @Relation(
        parentColumn = "identifier",
        entityColumn = "messageId"
    )
    val form: DatabaseFormInputsWithRelated?,
    @Relation(
        parentColumn = "identifier",
        entityColumn = "messageId"
    )
    val formResponse: DatabaseFormResponseWithRelated?,
    @Relation(
        parentColumn = "identifier",
        entityColumn = "messageId"
    )
    val citations: List<DatabaseCitationWithRelated?>?,
    // Experience Types
    @Relation(
        parentColumn = "identifier",
        entityColumn = "messageId"
    )
    val experienceType: DatabaseExperienceType?,
    @Relation(
        parentColumn = "identifier",
        entityColumn = "messageId"
    )
    val experienceTypeChoices: DatabaseExperienceTypeChoices?,
    @Relation(
        parentColumn = "identifier",
        entityColumn = "messageId"
    )
    val errorMessage: DatabaseErrorMessageWithRelated?,
    @Relation(
        parentColumn = "identifier",
        entityColumn = "messageId"
    )
    val experienceTypeResponse: DatabaseExperienceTypeResponse?,
    @Relation(
        parentColumn = "identifier",
        entityColumn = "messageId"
    )
    private val cancelAction: DatabaseCancelAction?,
)
