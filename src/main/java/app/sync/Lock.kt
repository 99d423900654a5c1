package app.sync

import kotlinx.coroutines.sync.Mutex

/** kotlinx.coroutines' Mutex under ReaderBlock's name: release is unlock. */
interface Lock : Mutex {
    fun release(owner: Any?) = unlock(owner)
}
