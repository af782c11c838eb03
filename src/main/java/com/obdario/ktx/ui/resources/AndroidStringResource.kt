/*
 * Resolves an Android string resource id with format arguments, either inside Compose or from a
 * Context. Arguments that are themselves StringResource instances are resolved first, so messages
 * can nest. The Context path also applies optional uppercasing and an HTML handler.
 */
package com.obdario.ktx.ui.resources

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Locale

@Parcelize
@Immutable
data class AndroidStringResource(
  @StringRes private val id: Int,
  private val args: @RawValue List<Any?> = emptyList(),
  private val uppercase: Boolean = false,
  private val htmlStringHandler: HtmlStringHandler? = null,
) : StringResource {

  /**
   * Vararg arguments are non-null, so a single null argument must go through the next constructor.
   */
  constructor(@StringRes id: Int, vararg formatArgs: Any) : this(id, formatArgs.toList())

  /**
   * Wraps one nullable argument, so null can still be passed as a format argument.
   */
  constructor(@StringRes id: Int, arg: Any?) : this(id, listOf(arg))

  /**
   * The Compose path formats with nested AnnotatedString values and applies neither uppercase nor
   * the HTML handler.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  override fun getMessage(): AnnotatedString =
    buildAnnotatedString {
      append(
        stringResource(
          id = id,
          formatArgs = *(args.map { arg ->
            if (arg is StringResource) arg.getMessage() else arg
          }.toTypedArray() as Array<Any>)
        )
      )
    }

  /**
   * Reports HTML link support whenever a handler is present.
   */
  override fun enableHtmlLinks(): Boolean = htmlStringHandler != null

  /**
   * The steps run in a fixed order: resolve nested arguments, format, uppercase with Locale.ROOT,
   * then hand the result to the HTML handler, so the handler sees the uppercased text.
   */
  override fun getMessage(context: Context): CharSequence =
    args
      .map { arg ->
        if (arg is StringResource) arg.getMessage(context) else arg
      }
      .run {
        // A missing resource id yields an empty string instead of throwing.
        try {
          // With no arguments, the raw string is returned without String.format, so a literal % in
          // it is not treated as a format specifier.
          if (isEmpty()) context.getString(id)
          else context.getString(id, *toTypedArray())
        } catch (_: Resources.NotFoundException) {
          ""
        }

      }
      .run { if (uppercase) uppercase(Locale.ROOT) else this }
      .run { htmlStringHandler?.handle(this) ?: this }

}
