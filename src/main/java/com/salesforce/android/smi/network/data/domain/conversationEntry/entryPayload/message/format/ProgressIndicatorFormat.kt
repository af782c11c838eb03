/*
 * Models progress-indicator formats as a sealed interface whose shown variant, Text, holds a
 * string and reports the Text format type. The enum's companion maps type names back to enum
 * values.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.squareup.moshi.JsonClass

public sealed interface ProgressIndicatorFormat {
    @JsonClass(generateAdapter = true)
    public class Text(
        public val text: String
    ) : ProgressIndicatorFormat {
        public override val formatType: ProgressIndicatorFormatType = ProgressIndicatorFormatType.Text
    }

    public enum class ProgressIndicatorFormatType {
        Text;

        public companion object : MessageFormat.FormatType.EnumValueTypeHelper<ProgressIndicatorFormatType> {
            public override fun enumValueOfOrNull(name: String): ProgressIndicatorFormatType? {
                // The match is exact and case-sensitive: "Text" yields Text, while "text" or an
                // unknown name yields null instead of throwing as valueOf does.
                return enumValues<ProgressIndicatorFormatType>().firstOrNull { it.name == name }
            }
        }
    }

    public val formatType: ProgressIndicatorFormatType
}
