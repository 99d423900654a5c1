package a0

/** A pointer's position (androidx's Offset) under the decompiler's name: a is its packed x and y. */
class b_2(@JvmField val a: Long)
