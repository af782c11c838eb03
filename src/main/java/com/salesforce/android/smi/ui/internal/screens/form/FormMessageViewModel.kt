/*
 * Tracks the user's position in a multi-section form message and exposes it as state flows for the
 * form screen. The constructor pulls the input sections out of the chat feed entry once.
 * moveSection then routes each navigation direction to a private step that either updates the
 * current index and section or toggles a leave-confirmation flag, and each step reports a Boolean
 * result. progress is derived from the current section index, and submission is handed to the
 * submitForm callback supplied through the Factory.
 */
package com.salesforce.android.smi.ui.internal.screens.form

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.message
import com.salesforce.android.smi.ui.internal.screens.form.components.SectionDirection

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

internal class FormMessageViewModel(
    chatFeedEntry: ChatFeedEntry,
    private val submitForm: () -> Boolean,
) : ViewModel() {
    /**
     * This is null unless the entry is a composed entry carrying a form message; in that case
     * sections stays null, formTitle is empty and the current section is (0, null).
     */
    private val formMessage: Message.FormMessage? = (chatFeedEntry as? InternalChatFeedEntry.ComposedEntryModel)?.let { entryModel ->
        entryModel.message as? Message.FormMessage
    }

    private val formContent = (formMessage?.content as? FormFormat.InputsFormat)
    private val sections = formContent?.sections

    /**
     * Holds the index of the last section, not a count: five sections give 4, and one section or
     * none give 0.
     */
    private val totalSections: Int = sections?.let { it.size - 1 } ?: 0
    val formTitle: String = formContent?.formTitle?.title.orEmpty()

    private val _currentSection = MutableStateFlow<Pair<Int, InputSection?>>(Pair(0, sections?.firstOrNull()))
    val currentSection: StateFlow<Pair<Int, InputSection?>> = _currentSection.asStateFlow()

    private val _displayLeaveScreen = MutableStateFlow(false)
    val displayLeaveScreen: StateFlow<Boolean> = _displayLeaveScreen.asStateFlow()

    /**
     * Divides the current index by the last index, so with five sections index 2 yields 0.5 and
     * the last index yields 1.0. A last index of zero yields 0f instead of dividing by zero.
     * Eagerly keeps the value updated from creation, even without collectors.
     */
    val progress: StateFlow<Float> = currentSection
        .transformLatest { section ->
            emit(totalSections.takeIf { it > 0 }?.let { total -> section.first.toFloat() / total } ?: 0f)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0f)

    fun moveSection(direction: SectionDirection) = when (direction) {
        SectionDirection.CancelLeave -> cancelLeaveForm()
        SectionDirection.Leave -> leaveForm()
        SectionDirection.Back -> previousSection()
        SectionDirection.Next -> nextSection()
        SectionDirection.Submit -> submitForm()
    }

    private fun cancelLeaveForm(): Boolean {
        _displayLeaveScreen.value = false
        return true
    }

    /**
     * Leaving takes two steps: the first call raises the confirmation screen and returns false,
     * and a call made while that screen is shown returns true.
     */
    private fun leaveForm(): Boolean {
        val result = _displayLeaveScreen.value
        if (!result) {
            _displayLeaveScreen.value = true
        }
        return result
    }

    private fun nextSection(): Boolean {
        // Jump to the section the current input points to, otherwise advance by one.
        val currentSectionInput = _currentSection.value.second as? InputSection.SingleInputSection
        val nextSectionId = currentSectionInput?.nextSectionInputId
        // The branch jump needs a single-input section with a target id. indexOfFirst returns -1
        // when no section matches, and that case falls back to the advance-by-one
        // path.
        val nextSection = if (currentSectionInput != null && nextSectionId != null && sections != null) {
            sections.indexOfFirst { (it as? InputSection.SingleInputSection)?.input?.id == nextSectionId }.takeIf { it >= 0 }
        } else {
            null
        }
        val sectionIndex = if (nextSection == null) {
            val currentIndex = _currentSection.value.first + 1
            // Clamps at the last index: with three sections, Next at index 2 stays on index 2.
            if (currentIndex > totalSections) totalSections else currentIndex
        } else {
            nextSection
        }

        _currentSection.value = Pair(sectionIndex, sections?.getOrNull(sectionIndex))
        return true
    }

    private fun previousSection(): Boolean {
        // At the first section, Back behaves like Leave, so a first press asks for confirmation
        // instead of moving.
        val result = if (_currentSection.value.first == 0) {
            leaveForm()
        } else {
            val currentIndex = _currentSection.value.first - 1
            val sectionIndex = if (currentIndex < 0) 0 else currentIndex
            _currentSection.value = Pair(sectionIndex, sections?.getOrNull(sectionIndex))
            true
        }
        return result
    }

    companion object Factory {
        fun provideFactory(
            chatFeedEntry: ChatFeedEntry,
            submitForm: () -> Boolean,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // Ignores modelClass and extras and always builds a FormMessageViewModel from the
            // captured entry and callback.
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                @Suppress("UNCHECKED_CAST")
                return FormMessageViewModel(chatFeedEntry, submitForm) as T
            }
        }
    }
}
