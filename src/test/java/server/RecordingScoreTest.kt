/*
 * Runs DrivingServer in-process and uploads three recorded lines as a file. It then registers a
 * journey that points at the path the upload returned and checks the score the server derives from
 * the lines' flags. Each request carries the token of a freshly added user.
 */
package server

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test

/** An uploaded trip is scored from the risk flags of its recorded lines. */
class RecordingScoreTest {

    @Test
    fun tripScoredFromItsLines() {
        val server = DrivingServer.start(0)
        try {
            val token = server.store.newToken(server.store.addUser(Store.User()))
            val http = OkHttpClient()
            fun post(path: String, body: okhttp3.RequestBody) = JsonParser.parseString(http.newCall(
                Request.Builder().url(server.url() + path).header("token", token).post(body).build()
            ).execute().body!!.string()).asJsonObject

            // 27 fields, then the tag, 14 diagnostics and the flags: accelerate, brake, emergency brake
            fun line(speed: Int, flags: String) = (listOf("31.2", "121.4", "1000", "$speed") + List(23) { "0" } +
                    listOf("risk_diag_v1") + List(14) { "0" } + flags.split(",")).joinToString("|")
            // The 130 km/h line gives the point above 120 as well as its brake flags, and the 50
            // km/h line has no flags and costs nothing. Together the 12 points bring a full 100
            // down to 88.
            val lines = listOf(line(60, "0,1,0,0"), line(130, "0,0,1,1"), line(50, "0,0,0,0")).joinToString("\n")
            val file = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", "t.txt", lines.toRequestBody("text/plain".toMediaType())).build()
            // The upload's data string is the path sent as wayUrl, which ties the journey to these
            // lines.
            val way = post("/love-driving/api/oss/uploadWithFileName?fileName=t.txt", file)["data"].asString
            post("/love-driving/api/app/journey/insertJourney",
                "{\"wayUrl\":\"$way\",\"distance\":12.5}".toRequestBody("application/json".toMediaType()))

            val score = post("/love-driving/api/app/journey/getLastScoreNew", ByteArray(0).toRequestBody())["data"].asJsonObject
            // one acceleration (2), one brake that was also an emergency (2 + 5), one point above 120 (3)
            assertEquals(88.0, score["score"].asDouble, 0.0)
            assertEquals(1, score["status"].asInt)
        } finally {
            server.stop()
        }
    }
}
