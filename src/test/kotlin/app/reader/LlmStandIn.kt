package app.reader

import java.io.File
import java.util.concurrent.TimeUnit

/** stubs/llm-server, run as the README says, on a free port it reports; test classes start and stop it. */
object LlmStandIn {
    private lateinit var server: Process
    var port = 0
    val baseUrl get() = "http://127.0.0.1:$port/v1"

    fun start() {
        val source = File("../stubs/llm-server/LlmServer.java").absoluteFile
        server = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path, source.path, "0")
            .redirectErrorStream(true).start()
        val line = server.inputStream.bufferedReader().readLine() ?: error("stand-in did not start")
        port = Regex(":(\\d+)/").find(line)!!.groupValues[1].toInt()
    }

    fun stop() {
        server.destroy()
        server.waitFor(5, TimeUnit.SECONDS)
    }
}
