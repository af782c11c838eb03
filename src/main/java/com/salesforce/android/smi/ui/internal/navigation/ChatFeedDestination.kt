package com.salesforce.android.smi.ui.internal.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import kotlin.reflect.KClass

/**
 * Sealed interface for chat navigation, that will always have chat feed as the root destination.
 */
sealed interface ChatFeedDestination {

    object PopBackStack : ChatFeedDestination {
        val index = 0
    }

    /**
     * Represents the chat feed.
     *
     * ------------------------------------------------------------
     * Nav Structure
     * - optional args: entryId:String?
     * ------------------------------------------------------------
     */
    open class ChatFeed(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
        val index = 1
        /**
         * This list is built once for each instance and replaces the interface's empty default.
         * The entry is nullable, so the argument is optional.
         */
        override val args = listOf(
            navArgument("entryId") {
                nullable = true
                type = NavType.StringType
            },
        )

        /**
         * A null entryId still adds the "entryId" key, so the destination path always carries it.
         */
        constructor(entryId: String?) : this(
            mapOf("entryId" to entryId),
        )
    }

    /**
     * Chat feed without an entry, named after [ChatFeed] so it shares its route.
     */
    class Start : ChatFeed(null) {
        /**
         * Without this override the name would be "Start". Returning ChatFeed's name lets Start
         * build the same route and paths as ChatFeed.
         */
        override val name: String
            get() = ChatFeed::class.java.simpleName
    }

    /**
     * Starts the chat feed with a pre chat form.
     *
     * ------------------------------------------------------------
     * Nav Structure
     * - optional args: mode: String
     * ------------------------------------------------------------
     */
    class PreChat(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
        val index = 2
        override val args = listOf(
            navArgument("mode") {
                nullable = true
                type = NavType.StringType
            },
        )

        /**
         * A null mode is stored as a null value under "mode".
         */
        constructor(mode: PreChatMode?) : this(
            mapOf("mode" to mode?.value),
        )

        /**
         * Mode of the pre chat destination.
         *
         * @param value string value of the mode, passed as navigation argument.
         */
        enum class PreChatMode constructor(val value: String) {
            // fromString matches on these strings, so each value must stay unique.
            ConversationStart("0"),

            SessionStart("1"),

            SubmissionReceipt("2"),
            ;

            companion object {
                /**
                 * A null or unmatched value falls back to SubmissionReceipt rather than failing.
                 * For example, fromString("7") and fromString(null) both give SubmissionReceipt.
                 */
                fun fromString(value: String?): PreChatMode = PreChatMode.entries.find { it.value == value } ?: SubmissionReceipt
            }
        }
    }

    /**
     * Renders a form for user input.
     *
     * ------------------------------------------------------------
     * Nav Structure
     * - required args: entryId:String
     * ------------------------------------------------------------
     */
    class Form(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
        override val args = listOf(
            navArgument("entryId") {
                // This argument is not nullable, so it is required in the route.
                type = NavType.StringType
            },
        )

        val index = 3

        constructor(entryId: String) : this(mapOf("entryId" to entryId))
    }

    /**
     * Container for the option destinations.
     */
    object OptionsDestination : ChatFeedDestination {
        val index = 4

        /**
         * Options destination.
         *
         * ------------------------------------------------------------
         * Nav Structure
         * - required args: none
         * ------------------------------------------------------------
         */
        class Options(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
            val index = 1
        }

        /**
         * Transcript viewer destination.
         *
         * ------------------------------------------------------------
         * Nav Structure
         * - required args: none
         * ------------------------------------------------------------
         */
        class TranscriptViewer(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
            val index = 2
        }
    }

    /**
     * Renders a message in a full screen experience.
     *
     * ------------------------------------------------------------
     * Nav Structure
     * - required args: attachmentId:String
     * ------------------------------------------------------------
     */
    class AttachmentViewer(override val argsValueMap: Map<String, String?> = emptyMap()) : ChatFeedDestination {
        val index = 5
        override val args = listOf(
            navArgument("attachmentId") {
                type = NavType.StringType
            },
        )

        constructor(attachmentId: String?) : this(mapOf("attachmentId" to attachmentId))
    }

    /**
     * The name of this route representation.
     */
    val name: String
        get() = this.javaClass.simpleName

    /**
     * A list of required or optional [NamedNavArgument]. Default empty. Does not define navigation order.
     */
    val args: List<NamedNavArgument>
        get() = emptyList()

    /**
     * A map of query param keys with default values. Default to null.
     */
    val argsValueMap: Map<String, String?>
        get() = args.associate { it.name to null }

    /**
     * A route query string
     */
    val toRoutePath: String
        get() = name + toRouteQueryString()

    /**
     * All sealed subclasses of [ChatFeedDestination].
     */
    companion object {
        // sealedSubclasses lists only direct implementers. Options and TranscriptViewer are
        // included, but Start is not, because it extends ChatFeed. Start still resolves through
        // ChatFeed's route name.
        val allRoutes: List<KClass<*>> = ChatFeedDestination::class.sealedSubclasses
    }

    /**
     * Query string to be used with a nav controller route.
     *
     * Example: `ChatFeed?entryId={entryId}`
     */
    private fun toRouteQueryString(): String {
        // Each argument becomes a "{name}" placeholder. For example, ChatFeed gives
        // "ChatFeed?entryId={entryId}".
        val queryParamValueMap = args.associate { it.name to "{${it.name}}" }
        return toQueryParamString(queryParamValueMap)
    }

    /*
     * Destination path with the current argument values as query params.
     */
    val toDestinationPath: String
        get() = name + toQueryParamString()

    private fun toQueryParamString(
        queryParamValueMap: Map<String, String?> = argsValueMap,
    ): String {
        // An empty map gives an empty string, so destinations without args get no "?". Values go
        // in raw, and a null value prints as "null". For example, ChatFeed(null) gives
        // "ChatFeed?entryId=null".
        return queryParamValueMap.toList()
            .takeIf { it.isNotEmpty() }
            ?.joinToString(
                separator = "&",
                prefix = "?",
                transform = { param -> "${param.first}=${param.second}" },
            ) ?: String.EMPTY_STRING
    }

    private fun getArgsMap(): Map<String, NamedNavArgument> {
        val map = mutableMapOf<String, NamedNavArgument>()
        args.forEach { arg ->
            map[arg.name] = arg
        }
        return map
    }
}
