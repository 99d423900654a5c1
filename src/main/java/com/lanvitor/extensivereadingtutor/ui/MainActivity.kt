package com.lanvitor.extensivereadingtutor.ui

import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import I.p_2
import app.tutor2.ReaderScreen
import com.lanvitor.extensivereadingtutor.TutorApplication

/**
 * The app's one activity: the main screen (ReaderScreen kind 0) over the application's graph,
 * opened with the EPUB of the intent's data when a file was opened with the app. While a book is
 * open the screen sets [volumeKeysEnabled], and the volume keys call [volumeKeyCallback] (the
 * pinyin toggle) instead of changing the volume.
 */
class MainActivity : ComponentActivity() {
    @JvmField var volumeKeysEnabled: Boolean = false
    @JvmField var volumeKeyCallback: Function0<*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val graph = (application as TutorApplication).graph
        // The file is imported once, not again when the activity is recreated.
        val screen = ReaderScreen(graph, this, intent?.data, savedInstanceState == null)
        // The screen is decompiled Compose code that takes the composer in its wrapper.
        setContent { screen.invoke(p_2.of(currentComposer), 0) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val callback = volumeKeyCallback
        if (volumeKeysEnabled && callback != null && isVolumeKey(keyCode)) {
            callback.invoke()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean =
        if (volumeKeysEnabled && volumeKeyCallback != null && isVolumeKey(keyCode)) true else super.onKeyUp(keyCode, event)

    private fun isVolumeKey(keyCode: Int) = keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
}
