/*
 * Small top-level helpers, compiled into a JVM class named og_2: linear rescaling, string-hash
 * mixing, StringBuilder-based string assembly, lookups of a parsing environment's logger or a
 * fixed value converter, a JSON field read, a reflective property reference, a canvas restore, an
 * assertion failure, and int-to-name mappings. No state is shared between the functions. However,
 * j through n append to the buffer the caller passes in, so that buffer keeps growing across
 * calls.
 */
@file:JvmName("og_2")

package com.google.common.collect

import android.graphics.Canvas
import com.yandex.div.internal.Assert
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty1
import org.json.JSONObject

/**
 * Maps value from a range starting at inMin onto one starting at outMin: value 5, inMin 2, scale
 * 10, outMin 1 gives (5 - 2) * 10 + 1 = 31.
 */
fun a(value: Float, inMin: Float, scale: Float, outMin: Float): Float {
  return (value - inMin) * scale + outMin
}

fun b(value: String, offset: Int, multiplier: Int): Int {
  // Int arithmetic wraps on overflow, so a large hash code can yield a negative result.
  return (value.hashCode() + offset) * multiplier
}

fun c(
  cardId: String,
  templateId: String,
  json: JSONObject,
  fieldName: String,
  parser: ParsingEnvironment,
  type: String,
): ParsingErrorLogger {
  return parser.logger
}

fun d(
  value: CharSequence,
  index: Int,
  transform: (Char) -> Any?,
): Any? {
  return transform(value[index])
}

fun e(
  cardId: String,
  templateId: String,
  json: JSONObject,
  templateKey: String,
  parser: ParsingEnvironment,
  fieldKey: String,
  instanceJson: JSONObject,
  name: String,
  instanceParser: ParsingEnvironment,
  type: String,
): Any {
  // The logger comes from the first environment, the read itself uses the second.
  return JsonParser.read(instanceJson, name, parser.logger, instanceParser)
}

fun f(
  prefix: String,
  value: Int,
  suffix: String,
): String {
  // f("a", 5, "b") gives "a5b".
  return StringBuilder(prefix).append(value).append(suffix).toString()
}

fun g(prefix: String, suffix: String): String {
  return prefix + suffix
}

fun h(
  prefix: String,
  middle: String,
  suffix: Char,
): String {
  return StringBuilder(prefix).append(middle).append(suffix).toString()
}

fun i(first: String, second: String, third: String): String {
  return first + second + third
}

fun j(
  buffer: StringBuilder,
  first: Int,
  second: String,
): String {
  // The returned string includes whatever the buffer already held: with buffer "x", j(buffer, 1,
  // "y") returns "x1y" and leaves the buffer holding "x1y".
  buffer.append(first)
  buffer.append(second)
  return buffer.toString()
}

fun k(
  buffer: StringBuilder,
  first: Any?,
  second: String,
): String {
  buffer.append(first)
  buffer.append(second)
  return buffer.toString()
}

fun l(
  buffer: StringBuilder,
  first: String,
  second: Char,
): String {
  buffer.append(first)
  buffer.append(second)
  return buffer.toString()
}

fun m(
  buffer: StringBuilder,
  first: String,
  second: String,
): String {
  buffer.append(first)
  buffer.append(second)
  return buffer.toString()
}

fun n(
  buffer: StringBuilder,
  list: List<*>,
  separator: Char,
): String {
  // The list goes in through its toString, so [1, 2] with separator ';' appends "[1, 2];".
  buffer.append(list)
  buffer.append(separator)
  return buffer.toString()
}

fun o(value: String): StringBuilder {
  return StringBuilder().append(value)
}

fun p(first: String, second: String): StringBuilder {
  return StringBuilder().append(first).append(second)
}

fun q(
  sequence: Sequence<*>,
  sequenceName: String,
  selector: Function1<*, *>,
  selectorName: String,
): Iterator<*> {
  return sequence.iterator()
}

fun r(
  cardId: String,
  templateId: String,
  json: JSONObject,
  fieldName: String,
  parser: ParsingEnvironment,
  type: String,
): Function1<*, *> {
  return ANY_TO_BOOLEAN
}

fun s(
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
): KProperty1<*, *> {
  // Passing the reference through Reflection.property1 gives callers a KProperty1 for the named
  // property on owner.
  return Reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
}

// The marker arguments only delimit an inlined finally block.
fun t(
  startMarker: Int,
  canvas: Canvas,
  saveCount: Int,
  endMarker: Int,
) {
  // Pops every canvas save above saveCount, undoing all saves made since that count was taken.
  canvas.restoreToCount(saveCount)
}

fun u(
  left: String,
  right: Long,
  suffix: String,
) {
  // The message is left, then right, then suffix: "id ", 7, "!" gives "id 7!".
  Assert.fail(StringBuilder(left).append(right).append(suffix).toString())
}

// Only the non-null parameter checks do any work here.
fun v(
  first: String,
  firstName: String,
  second: String,
  secondName: String,
  third: String,
  thirdName: String,
) {
}

fun w(
  cardId: String,
  templateId: String,
  json: JSONObject,
  fieldName: String,
  parser: ParsingEnvironment,
  type: String,
): Function1<*, *> {
  return STRING_TO_COLOR_INT
}

/**
 * A value outside 1..6 returns the text "null", not a null reference; y and z follow the same rule
 * for their own ranges.
 */
fun x(step: Int): String = when (step) {
  1 -> "INITIALIZE"
  2 -> "RESOURCE_CACHE"
  3 -> "DATA_CACHE"
  4 -> "SOURCE"
  5 -> "ENCODE"
  6 -> "FINISHED"
  else -> "null"
}

fun y(color: Int): String = when (color) {
  1 -> "RED"
  2 -> "GREEN"
  3 -> "BLUE"
  else -> "null"
}

fun z(state: Int): String = when (state) {
  1 -> "IDLE"
  2 -> "QUEUING"
  3 -> "QUEUED"
  4 -> "RUNNING"
  else -> "null"
}
