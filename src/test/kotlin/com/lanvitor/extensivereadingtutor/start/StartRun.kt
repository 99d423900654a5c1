package com.lanvitor.extensivereadingtutor.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidkeystore.AndroidKeyStoreStandIn
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.lanvitor.extensivereadingtutor.TutorApplication
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** One start of the app for Launch (not a test of its own: surefire doesn't pick it up). */
@RunWith(RobolectricTestRunner::class)
class StartRun {
    /**
     * An empty rule sets no content of its own and attaches to whatever activity ActivityScenario
     * launches.
     */
    @get:Rule val compose = createEmptyComposeRule()

    @Test fun start() {
        AndroidKeyStoreStandIn.install()
        val app = ApplicationProvider.getApplicationContext<TutorApplication>()
        ManifestActivities.register(app)
        val baseUrl = System.getProperty("llm.baseUrl")
        if (baseUrl != null) {
            runBlocking {
                // Runs only when llm.baseUrl is set. The model defaults to an empty string, and
                // the key is read with no default, so it can be null.
                app.graph.saveLlmSettings(baseUrl, System.getProperty("llm.model", ""), System.getProperty("llm.key"), "", 60)
            }
        }
        val epub = System.getProperty("epub")?.let { File(it).absoluteFile }
        val intent = if (epub != null) {
            // A path that is not a regular file fails the run with IllegalArgumentException before
            // any launch.
            require(epub.isFile) { "no such EPUB file: $epub" }
            Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(epub), "application/epub+zip")
        } else {
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // The explicit class name fixes the target to MainActivity whichever intent form was
        // built.
        intent.setClassName(app, MAIN_ACTIVITY)
        ActivityScenario.launch<Activity>(intent).use { scenario ->
            val text = settledText()
            File("target").mkdirs()
            File("target/screen.txt").writeText(text.joinToString("\n", postfix = "\n"))
            println(text.joinToString("\n"))
            // Launch sets NATIVE first and switches to LEGACY only as a fallback, and in that
            // fallback no PNG is made.
            if (GraphicsMode.Mode.NATIVE.name == System.getProperty("robolectric.graphicsMode")) {
                scenario.onActivity { activity -> screenshot(activity, File("target/screen.png")) }
            }
        }
    }

    /** The text on screen once it stops changing (the app loads on background threads), at most ~20 s. */
    private fun settledText(): List<String> {
        var last = emptyList<String>()
        var steady = 0
        // The loop runs at most 100 polls, 200 ms apart. Text counts as settled after five
        // consecutive polls return the same non-empty list. For example, polls A, B, B, B, B, B, B
        // reach steady 5 on the seventh poll. An empty screen never settles, and after the last
        // poll the latest list is returned.
        repeat(100) {
            compose.waitForIdle()
            // The unmerged tree keeps each node's own text separate instead of merging it into its
            // parent's.
            val now = compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }
            steady = if (now == last && now.isNotEmpty()) steady + 1 else 0
            last = now
            if (steady >= 5) return now
            Thread.sleep(200)
        }
        return last
    }

    private fun texts(node: SemanticsNode): List<String> {
        // For each node, collects editable text, then text items, then content descriptions, and
        // then recurses into children depth-first, so the order follows the tree.
        val own = listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        return own + node.children.flatMap { texts(it) }
    }

    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        // The bitmap takes the decor view's current laid-out size.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        const val MAIN_ACTIVITY = "com.lanvitor.extensivereadingtutor.ui.MainActivity"
    }
}
