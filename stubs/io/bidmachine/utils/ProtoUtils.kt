// Stand-in for the ad SDK's protobuf helpers: fields put into a Struct, a Struct as a Value.
package io.bidmachine.utils

import com.google.protobuf.Struct
import com.google.protobuf.Value

fun Struct.Builder.putField(key: String, value: String): Struct.Builder =
    putFields(key, Value.newBuilder().setStringValue(value).build())

fun Struct.Builder.putField(key: String, value: Long): Struct.Builder =
    putFields(key, Value.newBuilder().setNumberValue(value.toDouble()).build())

fun Struct.Builder.putField(key: String, value: Double): Struct.Builder =
    putFields(key, Value.newBuilder().setNumberValue(value).build())

fun Struct.Builder.toProtoValue(): Value = Value.newBuilder().setStructValue(build()).build()
