package app.kit.base.core.kv.store

/** A stored value with the time (ms) it was stored; "" when nothing is stored. */
class KvEntry @JvmOverloads constructor(val value: String, val time: Long = 0L)
