@file:JvmName("AndroidViewUtilsKt")

package app.units

/** A packed sp text unit from whole sp (a.a_2.C under the name the screens use). */
fun toSpUnitInt(value: Int): Long = a.a_2.C(value)
