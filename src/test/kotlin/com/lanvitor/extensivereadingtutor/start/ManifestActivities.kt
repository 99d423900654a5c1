/*
 * Reads the merged manifest path from test_config.properties and parses that manifest with a
 * namespace-aware DOM parser. For each activity element under application, it adds an ActivityInfo
 * and each of the activity's intent filters to Robolectric's shadow package manager. Its output is
 * limited to what it reads: action, category, and the scheme and mimeType of data elements.
 * StartRun calls it before launching, so intents can resolve to the activities.
 */
package com.lanvitor.extensivereadingtutor.start

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import org.robolectric.Shadows.shadowOf
import org.w3c.dom.Element
import java.util.Properties
import javax.xml.parsers.DocumentBuilderFactory

/**
 * Robolectric takes the application class from the manifest the build names
 * (com/android/tools/test_config.properties), but registers activities only from a built APK,
 * which this build doesn't make. This registers the manifest's activities with their intent
 * filters, so that intents reach them as on a device.
 */
object ManifestActivities {
    /**
     * Namespace URI of the android: attributes. getAttributeNS with it returns an empty string
     * when the attribute is absent.
     */
    private const val ANDROID = "http://schemas.android.com/apk/res/android"

    fun register(app: Application) {
        val config = Properties()
        ManifestActivities::class.java.getResourceAsStream("/com/android/tools/test_config.properties")!!.use(config::load)
        val factory = DocumentBuilderFactory.newInstance().apply { isNamespaceAware = true }
        val manifest = factory.newDocumentBuilder().parse(config.getProperty("android_merged_manifest")).documentElement
        val packageName = manifest.getAttribute("package")
        val packages = shadowOf(app.packageManager)
        // single() throws unless the manifest has exactly one application element.
        val application = children(manifest, "application").single()
        for (activity in children(application, "activity")) {
            // A relative name such as ".ui.MainActivity" gets the manifest's package attribute
            // prefixed, while full names are kept as written.
            val name = activity.getAttributeNS(ANDROID, "name").let { if (it.startsWith(".")) packageName + it else it }
            packages.addOrUpdateActivity(ActivityInfo().apply {
                this.name = name
                // The ActivityInfo takes the running app's package, not the manifest's package
                // attribute.
                this.packageName = app.packageName
                // Every activity gets the application element's label.
                nonLocalizedLabel = application.getAttributeNS(ANDROID, "label")
            })
            for (element in children(activity, "intent-filter")) {
                val filter = IntentFilter()
                children(element, "action").forEach { filter.addAction(it.getAttributeNS(ANDROID, "name")) }
                children(element, "category").forEach { filter.addCategory(it.getAttributeNS(ANDROID, "name")) }
                for (data in children(element, "data")) {
                    // An empty attribute means absent, so only a scheme or MIME type that is
                    // actually present is added to the filter.
                    data.getAttributeNS(ANDROID, "scheme").takeIf { it.isNotEmpty() }?.let(filter::addDataScheme)
                    data.getAttributeNS(ANDROID, "mimeType").takeIf { it.isNotEmpty() }?.let(filter::addDataType)
                }
                packages.addIntentFilterForActivity(ComponentName(app, name), filter)
            }
        }
    }

    /**
     * Collects direct element children with exactly this tag name and skips deeper descendants,
     * text and other nodes.
     */
    private fun children(parent: Element, tag: String): List<Element> =
        (0 until parent.childNodes.length).map { parent.childNodes.item(it) }.filterIsInstance<Element>().filter { it.tagName == tag }
}
