/*
 * Converts ChoiceList to and from a JSON object with the keys choiceListId and choiceListValues,
 * delegating each value to an adapter from the given Moshi instance. fromJson accepts the keys in
 * any order, skips unknown ones, and uses a bit mask to record whether choiceListValues was
 * present. If choiceListValues is absent, a reflected constructor that applies its empty-list
 * default is looked up once and cached.
 */
package com.salesforce.android.smi.network.data.domain.prechat.choicelist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChoiceListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChoiceList>() {
    /**
     * selectName returns a key's index in this list: 0 for choiceListId, 1 for choiceListValues,
     * and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("choiceListId",
            "choiceListValues")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "choiceListId")

    private val listOfChoiceListValueAdapter: JsonAdapter<List<ChoiceListValue>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ChoiceListValue::class.java),
            emptySet(), "choiceListValues")

    @Volatile
    private var constructorRef: Constructor<ChoiceList>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ChoiceList").append(')')
    }

    override fun fromJson(reader: JsonReader): ChoiceList {
        reader.beginObject()
        var choiceListId: String? = null
        var choiceListValues: List<ChoiceListValue>? = null
        // Starts with all bits set, meaning every defaultable parameter is still missing; bit 1
        // (value 2) stands for choiceListValues, so clearing it turns -1 into -3.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 ->  {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 ->  {
                    val id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("choiceListId", "choiceListId", reader)
                    }
                    choiceListId = id
                    continue
                }
                1 ->  {
                    val values = listOfChoiceListValueAdapter.fromJson(reader)
                    if (values == null) {
                        throw Util.unexpectedNull("choiceListValues",
                                "choiceListValues", reader)
                    }
                    choiceListValues = values
                    // Marks choiceListValues as present, so the default is not used
                    mask0 = mask0 and -3
                    continue
                }
                else ->  continue
            }
        }
        reader.endObject()
        // The mask equals -3 only when choiceListValues was read, so no default is needed and the
        // public constructor can be called directly.
        if (mask0 == -3) {
            if (choiceListId == null) {
                throw Util.missingProperty("choiceListId", "choiceListId", reader)
            }
            return ChoiceList(choiceListId = choiceListId, choiceListValues = choiceListValues!!)
        }
        // The volatile field is read once here; concurrent first calls may each perform the same
        // lookup, which only repeats identical reflection.
        var localConstructor: Constructor<ChoiceList>? = constructorRef
        if (localConstructor == null) {
            // This may be an obfuscated class, we must force kotlin to evaluate these
            // values to avoid a NullPointerException
            val parameterTypes = arrayOf(String::class.java,
                    List::class.java as Class<*>,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
            localConstructor = ChoiceList::class.java.getDeclaredConstructor(*parameterTypes)
            constructorRef = localConstructor
        }
        if (choiceListId == null) {
            throw Util.missingProperty("choiceListId", "choiceListId", reader)
        }
        // Bit 1 of mask0 is still set here, so the constructor substitutes the default empty list
        // for the null choiceListValues.
        return localConstructor!!.newInstance(choiceListId, choiceListValues, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ChoiceList?) {
        // A null ChoiceList is rejected instead of being written as a JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("choiceListId")
        stringAdapter.toJson(writer, value_.choiceListId)
        writer.name("choiceListValues")
        listOfChoiceListValueAdapter.toJson(writer, value_.choiceListValues)
        writer.endObject()
    }
}
