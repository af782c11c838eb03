// Stand-in for the messaging service's transcript document: a plain PDF (one page, Helvetica) of the conversation kept
// on this device, written by hand (android.graphics.pdf.PdfDocument has no Robolectric shadow to write it off a device).
package com.salesforce.android.smi.core.internal

import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date

internal object TranscriptPdf {
    private const val LINES_PER_PAGE = 60
    private const val CHARACTERS_PER_LINE = 90

    /** The transcript of [entries] (oldest first): a title line, then each text message with its time and sender. */
    fun write(title: String, entries: List<CoreConversationEntry>): ByteArray {
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm")
        val lines = mutableListOf(title, "")
        entries.sortedBy { it.timestamp }.forEach { entry ->
            val text = ((entry.payload as? EntryPayload.MessagePayload)?.content as? StaticContentFormat.TextFormat)?.text
                ?: return@forEach
            val sender = when (entry.sender.roleType) {
                ParticipantRoleType.EndUser -> "You"
                else -> entry.senderDisplayName.ifEmpty { entry.sender.roleType.name }
            }
            lines += "${time.format(Date(entry.timestamp))} $sender: $text".chunked(CHARACTERS_PER_LINE)
        }
        // At most LINES_PER_PAGE lines fit the single page, so a longer conversation is cut off,
        // whereas the service's transcript covers the whole conversation.
        val page = lines.take(LINES_PER_PAGE).joinToString("\n", "BT /F1 10 Tf 14 TL 50 800 Td\n", "\nET") { "(${escape(it)}) '" }
        return document(
            listOf(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length ${page.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$page\nendstream",
            )
        )
    }

    /** A PDF string's text: its delimiters escaped, characters outside Latin-1 as '?'. */
    private fun escape(text: String) = text.map { if (it.code > 255) '?' else it }.joinToString("")
        .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")

    /** The file: header, the numbered objects, their cross-reference table and the trailer. */
    private fun document(objects: List<String>): ByteArray {
        val out = ByteArrayOutputStream()
        fun put(text: String) = out.write(text.toByteArray(Charsets.ISO_8859_1))
        put("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            out.size().also { put("${index + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.size()
        put("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { put("%010d 00000 n \n".format(it)) }
        put("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toByteArray()
    }
}
