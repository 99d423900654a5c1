package com.lanvitor.extensivereadingtutor.start

import org.junit.runner.JUnitCore
import org.junit.runner.Result

/**
 * The start (README): runs the app under Robolectric, its host here, through its manifest
 * (TutorApplication, then MainActivity), and writes what the screen shows to target/screen.txt
 * and target/screen.png. Properties: epub (a file to open the app with), llm.baseUrl, llm.model,
 * llm.key (saved in the app's settings before the start).
 */
object Launch {
    @JvmStatic fun main(args: Array<String>) {
        System.setProperty("robolectric.graphicsMode", "NATIVE")
        var result = run()
        if (!result.wasSuccessful() && result.failures.any { nativeGraphicsMissing(it.exception) }) {
            println("Launch: Robolectric's native graphics don't load on this machine; no screenshot")
            System.setProperty("robolectric.graphicsMode", "LEGACY")
            result = run()
        }
        result.failures.forEach { println(it.trace) }
        println(if (result.wasSuccessful()) "Launch: the screen is in target/screen.txt" else "Launch: the start failed")
        // exec:java would otherwise wait for Robolectric's non-daemon threads
        kotlin.system.exitProcess(if (result.wasSuccessful()) 0 else 1)
    }

    private fun run(): Result = JUnitCore().run(StartRun::class.java)

    private fun nativeGraphicsMissing(error: Throwable?): Boolean = generateSequence(error) { it.cause }
        .any { it is UnsatisfiedLinkError || it is ExceptionInInitializerError || "nativeruntime" in it.toString().lowercase() }
}
