package M0

/** Compose's Velocity under the decompiler's name: x and y packed in a long (x high, y low). */
class q_2(@JvmField val packed: Long)
