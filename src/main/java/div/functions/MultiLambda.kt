/*
 * Packs many unrelated single-argument functions into one class and picks the behaviour by an
 * integer mode fixed at construction. invoke is a single when over that mode. Its branches test
 * types, parse strings into enum constants, unwrap collections or values, build a JSON element
 * descriptor, render a JSON object member, or filter zip entries. The mode is the only state, so
 * the companion's shared instances can be reused as ordinary Function1 values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package div.functions

import app.resources.ResourceWalkUtils
import com.yandex.div2.DivAlignmentHorizontal
import com.yandex.div2.DivAlignmentVertical
import com.yandex.div2.DivVideoScale
import com.yandex.div2.DivVisibility
import json.JsonElementSerializers
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.defer
import kotlinx.serialization.json.internal.printQuoted
import kotlinx.serialization.serializerOrNull
import kotlin.reflect.KClass
import kotlin.jvm.internal.Lambda
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry

/**
 * Single-argument lambda whose behaviour is selected by [mode].
 */
@OptIn(InternalSerializationApi::class)
class MultiLambda(private val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * A branch that casts p1 throws when the argument has another type rather than returning null.
     * A mode with no branch of its own, such as 28, falls through to else and returns true.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> p1 is DivVisibility
        // Compares the string with each constant's e value in turn. A string that matches none of
        // them gives null rather than an exception.
        1 -> when (p1 as String) {
            DivVideoScale.FILL.e -> DivVideoScale.FILL
            DivVideoScale.NO_SCALE.e -> DivVideoScale.NO_SCALE
            DivVideoScale.FIT.e -> DivVideoScale.FIT
            else -> null
        }
        2 -> p1 is DivAlignmentHorizontal
        3 -> p1 is DivAlignmentVertical
        4 -> p1 is DivVideoScale
        5 -> p1 is DivVisibility
        6 -> when (p1 as String) {
            DivVisibility.VISIBLE.e -> DivVisibility.VISIBLE
            DivVisibility.INVISIBLE.e -> DivVisibility.INVISIBLE
            DivVisibility.GONE.e -> DivVisibility.GONE
            else -> null
        }
        7 -> (p1 as Class<*>).canonicalName
        8 -> (p1 as Sequence<*>).iterator()
        9 -> (p1 as Iterable<*>).iterator()
        10 -> p1
        11 -> p1
        12 -> (p1 as IndexedValue<*>).value
        13 -> p1 == null
        14 -> (p1 as String).toString()
        15 -> (p1 as CharSequence).toString()
        16 -> (p1 as CharSequence).toString()
        17 -> (p1 as CharSequence).toString()
        18 -> p1
        19 -> true
        20 -> null
        // Mode 21 returns null when no serializer is found. Mode 22 also returns null in that
        // case, and otherwise turns the found serializer into its nullable form.
        21 -> (p1 as KClass<*>).serializerOrNull()
        22 -> (p1 as KClass<Any>).serializerOrNull()?.nullable
        23 -> Unit
        24 -> Unit
        // Adds five named elements to the builder in this fixed order. Each descriptor is wrapped
        // in defer so it is not read until first needed, which lets descriptors that refer back to
        // one another be registered.
        25 -> {
            val builder = p1 as ClassSerialDescriptorBuilder
            builder.element("JsonPrimitive", defer(JsonElementSerializers.jsonPrimitiveDescriptor))
            builder.element("JsonNull", defer(JsonElementSerializers.jsonNullDescriptor))
            builder.element("JsonLiteral", defer(JsonElementSerializers.jsonLiteralDescriptor))
            builder.element("JsonObject", defer(JsonElementSerializers.jsonObjectDescriptor))
            builder.element("JsonArray", defer(JsonElementSerializers.jsonArrayDescriptor))
            Unit
        }
        26 -> {
            // Renders an object member as a quoted key, a colon and the value.
            val (key, value) = p1 as Map.Entry<String, JsonElement>
            // For example, an entry with key id and JsonPrimitive value 5 gives "id":5.
            // printQuoted escapes and quotes the key, and the value is written through its
            // toString.
            buildString {
                printQuoted(key)
                append(':')
                append(value)
            }
        }
        // Returns whatever isNotClassFile reports for the entry's canonical path, checked against
        // ResourceFileSystem.b.
        27 -> ResourceWalkUtils.isNotClassFile(ResourceFileSystem.b, (p1 as ZipEntry).canonicalPath)
        else -> true
    }

    /**
     * Holds one instance per mode from 0 to 28. zipEntryFilterDefault uses mode 28, which has no
     * branch and so accepts every input.
     */
    companion object {
        val visibilityCheck = MultiLambda(0)
        val videoScaleParser = MultiLambda(1)
        val horizontalAlignmentCheck = MultiLambda(2)
        val verticalAlignmentCheck = MultiLambda(3)
        val videoScaleCheck = MultiLambda(4)
        val visibilityCheckAlt = MultiLambda(5)
        val visibilityParser = MultiLambda(6)
        val canonicalNameOf = MultiLambda(7)
        val sequenceIterator = MultiLambda(8)
        val iterableIterator = MultiLambda(9)
        val passThrough = MultiLambda(10)
        val passThroughAlt = MultiLambda(11)
        val indexedValueUnwrap = MultiLambda(12)
        val nullCheck = MultiLambda(13)
        val lineIdentity = MultiLambda(14)
        val charSequenceToString = MultiLambda(15)
        val charSequenceToStringAlt = MultiLambda(16)
        val charSequenceToStringPlain = MultiLambda(17)
        val identity = MultiLambda(18)
        val throwableReturnsTrue = MultiLambda(19)
        val throwableToNull = MultiLambda(20)
        val kClassSerializer = MultiLambda(21)
        val kClassSerializerNullable = MultiLambda(22)
        val descriptorBuilderUnit = MultiLambda(23)
        val descriptorBuilderUnitAlt = MultiLambda(24)
        val jsonElementDescriptorBuilder = MultiLambda(25)
        val mapEntryToJsonString = MultiLambda(26)
        val zipEntryFilter = MultiLambda(27)
        val zipEntryFilterDefault = MultiLambda(28)
    }
}
