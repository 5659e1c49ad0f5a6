/*
 * Drives the reports screens in Robolectric against the test server: accident reports with a photo
 * upload and a picked place, the paged accident history with one failed page, the daily inspection
 * with its photo grid and notes, and adding a driver licence. Photos reach the app through the
 * picture selector's result listener rather than its UI, with a temporary file standing for the
 * picked image. Two pieces of static state outlive a single activity and are reset before each
 * test: the picker's double-tap guard and AccidentCache's field values. Most steps wait for
 * asynchronous server answers with waitFor and reach list rows by scrolling them into place first.
 */
package com.velviren.driving.reports

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.driving.prefs.DrivingPreferences
import com.amap.api.services.core.AndroidGeocoding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.velviren.core.CoreApp
import com.velviren.driving.R
import com.velviren.driving.manager.AccidentCache
import com.velviren.driving.mvvm.bean.AccidentLocation
import com.velviren.driving.ui.activity.accident.AccidentActivity
import com.velviren.driving.ui.activity.accident.AccidentListActivity
import com.velviren.driving.ui.activity.accident.AccidentLocationActivity
import com.velviren.driving.ui.activity.common.ServerTestSupport
import com.velviren.driving.ui.activity.inspect.CheckSuccessActivity
import com.velviren.driving.ui.activity.inspect.InspectionActivity
import com.velviren.driving.ui.activity.license.LicenseActivity
import com.velviren.driving.ui.adapter.accident.AccidentAdapter
import com.velviren.driving.view.widget.AccidentInfoView
import com.velviren.driving.view.widget.TagCloudView
import com.velviren.stepcounter.utils.RxNPBusUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowGeocoder
import server.DrivingServer
import java.io.File
import java.util.Locale

/**
 * The reports part: an accident report with a photo, the daily inspection, a certificate; and the
 * rules they rest on (required fields, the draft kept between visits).
 */
@RunWith(RobolectricTestRunner::class)
class ReportsTest : ServerTestSupport() {

    /**
     * Created on first use within a test instance; its text is compared with what the server
     * stored, to prove the upload carried the file's content.
     */
    private val photo: File by lazy { File.createTempFile("scene", ".jpg").apply { writeText("jpeg-bytes") } }

    @Before
    fun grant() {
        // Granting both permissions lets the picker and camera entry points open without a
        // permission prompt.
        shadowOf(CoreApp.CONTEXT).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        resetPickerClick()
        AccidentCache.fieldValues.clear() // no place picked in an earlier test
    }

    /** The view of a row, scrolled into place. */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling first makes the row's holder exist; a row outside the laid-out area would have
        // no view holder.
        list.scrollToPosition(position)
        return waitFor("row $position") { list.findViewHolderForAdapterPosition(position)?.itemView }
    }

    /** The picker ignores a second opening within its double-tap time; the tests' clock restarts. */
    private fun resetPickerClick() {
        // The field is static, so null is passed as the receiver; a large negative time makes the
        // next opening count as far from the last one.
        com.luck.picture.lib.utils.DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1_000_000L)
    }

    /** Hands the picked file to the picker's result handler, as the picker does. */
    private fun pick() {
        // The selector config is a singleton, so the listener set by the last screen that opened
        // the picker gets the file; pick must follow a tap on an add cell.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(LocalMedia().apply { compressPath = photo.path; realPath = photo.path }))
    }

    private fun openAccident(): Pair<AccidentActivity, AccidentAdapter> {
        // Type 0 and this title select the accident form, and the helper returns only once the
        // adapter holds its five rows.
        val intent = Intent(CoreApp.CONTEXT, AccidentActivity::class.java).putExtra("type", 0).putExtra("title", "事故")
        val activity = Robolectric.buildActivity(AccidentActivity::class.java, intent).setup().get()
        val adapter = activity.viewBinding.rvAccident.adapter as AccidentAdapter
        waitFor("the form") { adapter.data.size == 5 }
        return activity to adapter
    }

    private fun describe(list: RecyclerView, text: String) {
        // Row 2 holds the description field.
        val field = row(list, 2).findViewById<EditText>(R.id.et_hint)!!
        // The focus is taken and then dropped around setText, as when a user types, so listeners
        // tied to focus run as well as those tied to text.
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
    }

    @Test
    fun accidentReportWithAPhotoIsListed() {
        signIn()
        val (activity, adapter) = openAccident()
        val list = activity.viewBinding.rvAccident
        row(list, 0).findViewById<AccidentInfoView>(R.id.view_accident_info)!!.apply {
            binding.etVehicle.setText("京A12345")
            // bind is called again after the plate is typed, with a time string, the first form
            // item and position 0.
            bind("2026-12-16 08:30", adapter.data[0], 0)
        }
        // The place arrives on the event bus as an AccidentLocation, without opening the place
        // picker.
        RxNPBusUtils.post(AccidentLocation("北京市朝阳区建国路"))
        (row(list, 1).findViewById<TagCloudView>(R.id.tag_normal)!!.getChildAt(0)).performClick()
        describe(list, "前车急刹，追尾")
        // The photo row's inner list shows an add cell at position 0; tapping it opens the picker,
        // which pick() then answers.
        row(row(list, 3).findViewById<RecyclerView>(R.id.rv_photo)!!, 0).findViewById<View>(R.id.fl_add)!!.performClick()
        pick()
        // The upload is done once accidentUrl holds a server files path; submitting earlier would
        // send no image.
        waitFor("the photo's address") { DrivingPreferences.accidentUrl.contains("/files/") }

        activity.viewBinding.flBtn.performClick()
        val next = started(activity, CheckSuccessActivity::class.java)
        val report = server.store.table("accidents").single()
        assertEquals("北京市朝阳区建国路", report.get("address").asString)
        // Among the dataJson items, the one whose type is "3" carries the image paths.
        val photoItem = report.getAsJsonArray("dataJson").map { it.asJsonObject }.single { it.get("type").asString == "3" }
        val url = photoItem.getAsJsonArray("imgPaths")[0].asString
        // The stored file is found by the name its URL ends with, and its content must equal the
        // temp file's text.
        assertEquals("jpeg-bytes", server.store.table("files").single { url.endsWith(it.get("fileName").asString) }.get("content").asString)

        val listIntent = Intent(CoreApp.CONTEXT, AccidentListActivity::class.java).putExtra("type", 0).putExtra("title", "事故")
        // A fresh list screen reads from the server, so the report shown here came back from
        // there, not from the form.
        val history = Robolectric.buildActivity(AccidentListActivity::class.java, listIntent).setup().get()
        val rows = history.viewBinding.rvAccidentList
        val shown = rows.adapter as com.velviren.driving.ui.adapter.accident.AccidentListAdapter
        waitFor("the report in the list") { shown.data.isNotEmpty() }
        assertEquals(1, shown.data.size)
        assertEquals("北京市朝阳区建国路", shown.data[0].address)
    }

    @Test
    fun theReportsPlaceIsPickedFromThePlacesNearTheFix() {
        signIn()
        shadowOf(CoreApp.CONTEXT).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(CoreApp.CONTEXT.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fun place(name: String, latitude: Double, longitude: Double) = Address(Locale.CHINA).apply {
            adminArea = "北京市"; locality = "北京市"; subLocality = "朝阳区"; featureName = name
            this.latitude = latitude; this.longitude = longitude
        }
        // The geocoder shadow returns both places for any fix. The fix at longitude 116.4600 lies
        // 0.0005 from 国贸大厦 and about 0.025 from 建国门, so 国贸大厦 must be listed first.
        Shadow.extract<ShadowGeocoder>(AndroidGeocoding.geocoder(CoreApp.CONTEXT))
            .setFromLocation(listOf(place("国贸大厦", 39.9087, 116.4605), place("建国门", 39.9085, 116.4352)))
        val (activity, adapter) = openAccident()
        row(activity.viewBinding.rvAccident, 0).findViewById<View>(R.id.et_location)!!.performClick()
        // Robolectric does not start the next activity itself; the intent the form started is
        // taken and built here.
        val picker = Robolectric.buildActivity(AccidentLocationActivity::class.java, started(activity, AccidentLocationActivity::class.java)).setup()

        // one fix where the driver is: the picker lists the places around it, nearest first
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9088; longitude = 116.4600; accuracy = 5f })
        val places = picker.get().viewBinding.rvPoi
        waitFor("the places near the fix") { places.adapter!!.itemCount == 2 }
        assertEquals("国贸大厦", row(places, 0).findViewById<TextView>(R.id.tv_key)!!.text.toString())
        // The second row is picked, not the nearest, so the test shows that the tapped place is
        // the one taken.
        row(places, 1).findViewById<View>(R.id.root_poi)!!.performClick()
        assertTrue(picker.get().isFinishing)
        // The controller is taken through pause, stop and destroy as the system would once the
        // picker has finished.
        picker.pause().stop().destroy()

        // The chosen place is written into the first form item.
        assertEquals("建国门", adapter.data[0].address)
        // The field is polled until it is not blank, since the row shows the place only when it is
        // bound again.
        assertEquals("建国门", waitFor("the place on the report") {
            row(activity.viewBinding.rvAccident, 0).findViewById<TextView>(R.id.et_location)!!.text.toString().ifEmpty { null }
        })
    }

    @Test
    fun aSuggestedPlaceWithoutCoordinatesIsTakenAsTheReportsPlace() {
        signIn()
        shadowOf(CoreApp.CONTEXT).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(CoreApp.CONTEXT.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // the geocoder names the place but gives it no coordinates
        Shadow.extract<ShadowGeocoder>(AndroidGeocoding.geocoder(CoreApp.CONTEXT)).setFromLocation(listOf(Address(Locale.CHINA).apply {
            adminArea = "北京市"; locality = "北京市"; subLocality = "朝阳区"; featureName = "朝阳公园"
        }))
        val (activity, adapter) = openAccident()
        row(activity.viewBinding.rvAccident, 0).findViewById<View>(R.id.et_location)!!.performClick()
        val picker = Robolectric.buildActivity(AccidentLocationActivity::class.java, started(activity, AccidentLocationActivity::class.java)).setup()
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.9088; longitude = 116.4600; accuracy = 5f })
        // Only the one named place is listed near the fix.
        waitFor("the places near the fix") { picker.get().viewBinding.rvPoi.adapter!!.itemCount == 1 }

        // Typing the name into the search box brings suggestions; a single one is awaited.
        picker.get().viewBinding.etLocation.setText("朝阳公园")
        val tips = picker.get().viewBinding.rvSug
        waitFor("the suggestion") { tips.adapter!!.itemCount == 1 }
        row(tips, 0).findViewById<View>(R.id.root_sug)!!.performClick()
        assertTrue(picker.get().isFinishing)
        picker.pause().stop().destroy()
        // Even without coordinates, the suggestion's name becomes the report's address.
        assertEquals("朝阳公园", adapter.data[0].address)
    }

    @Test
    fun aPageOfTheHistoryThatFailedComesOnATapOfItsRow() {
        signIn()
        // 25 reports make two pages of 20: page 1 holds reports 1 to 20 and page 2 holds 21 to 25.
        val reports = (1..25).map { n -> JsonObject().apply { addProperty("id", n); addProperty("address", "地点 $n") } }
        var failed = false
        server.route("api/app/accident/query") { call ->
            val page = call.integer(1, "page")
            // Page 2 fails once with a 500 refusal; the flag lets the retry through.
            if (page == 2 && !failed) {
                failed = true
                throw DrivingServer.Refusal(500, "服务器繁忙")
            }
            JsonObject().apply {
                // For page 2, drop((2 - 1) * 20) skips 20 reports and take(20) keeps the 5 left.
                add("records", JsonArray().apply { reports.drop((page - 1) * 20).take(20).forEach { add(it) } })
                addProperty("total", reports.size)
            }
        }
        val intent = Intent(CoreApp.CONTEXT, AccidentListActivity::class.java).putExtra("type", 0).putExtra("title", "事故")
        val list = Robolectric.buildActivity(AccidentListActivity::class.java, intent).setup().get().viewBinding.rvAccidentList
        val shown = list.adapter as com.velviren.driving.ui.adapter.accident.AccidentListAdapter
        waitFor("the first page") { shown.data.size == 20 }

        // After the 20 loaded rows, position 20 holds a TextView with the retry text; the wait
        // polls because the failure arrives asynchronously.
        val retry = waitFor("the failed page's row") { (row(list, 20) as TextView).takeIf { it.text == "加载失败，点击重试" } }
        retry.performClick()
        // 20 + 5 = 25 rows once the retry succeeds, and position 20 then holds 地点 21.
        waitFor("the second page") { shown.data.size == 25 }
        assertEquals("地点 21", shown.data[20].address)
    }

    @Test
    fun threeCarPicturesFillTheGrid() {
        signIn()
        val activity = Robolectric.buildActivity(InspectionActivity::class.java).setup().get()
        waitFor("the groups") { activity.inspectAdapter?.data?.size == 3 }
        val grid = activity.viewBinding.rvInspectImage
        for (n in 0 until 3) {
            // Reset inside the loop because each tap comes within the picker's double-tap time of
            // the one before.
            resetPickerClick()
            // Row n is the add cell each time, because each added picture pushes it one position
            // along.
            row(grid, n).findViewById<View>(R.id.fl_add)!!.performClick()
            pick()
            waitFor("picture ${n + 1}") { activity.photoPaths.size == n + 1 }
        }
        // After three pictures the grid holds three children and none of them is an add cell, so
        // no fourth picture can be added.
        waitFor("three pictures, no add cell") { grid.childCount == 3 && (0 until 3).all { grid.getChildAt(it).findViewById<View>(R.id.fl_add) == null } }
    }

    @Test
    fun aReportWithoutItsPlaceIsNotSentAndTheDraftComesBack() {
        signIn()
        val (activity, _) = openAccident()
        describe(activity.viewBinding.rvAccident, "刮擦")
        activity.viewBinding.flBtn.performClick()
        // No plate was typed, so the check prompts for the plate number and nothing reaches the
        // accidents table.
        waitFor("the prompt") { latestToast() == "请输入车牌号" }
        assertTrue(server.store.table("accidents").isEmpty())
        activity.finish()

        // Emptying AccidentCache's accident list does not clear the draft: the description still
        // comes back in the item of type 2.
        AccidentCache.replaceAccidents(ArrayList())
        val (again, adapter) = openAccident()
        assertEquals("刮擦", adapter.data.single { it.type == 2 }.context)
        again.finish()
    }

    @Test
    fun dailyInspectionIsSubmittedAndTheDayIsDone() {
        val user = signIn()
        // The flag is set to 1 before the inspection; after the submit it reads 0 on the same user
        // config.
        user.userConfig.addProperty("isInspectNear", 1)
        val activity = Robolectric.buildActivity(InspectionActivity::class.java).setup().get()
        val groups = activity.viewBinding.rvInspect
        waitFor("the groups") { activity.inspectAdapter?.data?.size == 3 }
        // Each of the three groups is marked through its like control.
        for (position in 0 until 3) row(groups, position).findViewById<View>(R.id.fl_group_like)!!.performClick()
        activity.viewBinding.viewLicense.binding.etLicense.setText("京B54321")
        row(activity.viewBinding.rvInspectImage, 0).findViewById<View>(R.id.fl_add)!!.performClick()
        pick()
        waitFor("the car's picture") { activity.photoPaths.isNotEmpty() }

        activity.viewBinding.btnSubmit.performClick()
        val next = started(activity, CheckSuccessActivity::class.java)
        // The success screen is started with type 2 for an inspection.
        assertEquals(2, next.getIntExtra("type", 0))
        val saved: JsonObject = server.store.table("inspections").single()
        assertEquals("京B54321", saved.get("plateNum").asString)
        // A newly submitted inspection is stored with isFinish 0.
        assertEquals(0, saved.get("isFinish").asInt)
        assertEquals(0, user.userConfig.get("isInspectNear").asInt)
    }

    @Test
    fun aClearedNoteOfAnInspectionItemStaysClearedInTheDraft() {
        signIn()
        // Waits for the groups because each screen loads them anew, then returns the note field of
        // the first child row in group 0.
        fun note(activity: InspectionActivity): EditText {
            waitFor("the groups") { activity.inspectAdapter?.data?.size == 3 }
            return row(row(activity.viewBinding.rvInspect, 0).findViewById(R.id.cl_child)!!, 0).findViewById(R.id.et_question_full)!!
        }
        val first = Robolectric.buildActivity(InspectionActivity::class.java).setup()
        // Marking group 0 through its unlike control shows its child rows and their note fields.
        row(first.get().viewBinding.rvInspect, 0).findViewById<View>(R.id.fl_group_unlike)!!.performClick()
        note(first.get()).apply {
            requestFocus()
            setText("车门有划痕")
            // The text is set and then cleared, so the draft must keep the empty value and not the
            // earlier one.
            setText("")
            clearFocus()
        }
        // Destroying the first screen before the second opens makes the second start from the
        // stored draft.
        first.pause().stop().destroy()

        val again = Robolectric.buildActivity(InspectionActivity::class.java).setup().get()
        assertEquals("", note(again).text.toString())
    }

    @Test
    fun anEditedReformNoteStaysInItsBoxWhenTheRowIsBoundAgain() {
        val user = signIn()
        server.store.table("inspections").add(JsonObject().apply {
            // A finished inspection with one item, detailId 11, that carries a reform note; the
            // intent below opens it by id in update mode with finish 1.
            addProperty("id", 70); addProperty("userId", user.id); addProperty("plateNum", "京B54321"); addProperty("isFinish", 1)
            add("items", JsonArray().apply { add(JsonObject().apply { addProperty("detailId", "11"); addProperty("reformContext", "已联系维修") }) })
        })
        val intent = Intent(CoreApp.CONTEXT, InspectionActivity::class.java).putExtra("id", 70).putExtra("update", true).putExtra("finish", 1)
        val activity = Robolectric.buildActivity(InspectionActivity::class.java, intent).setup().get()
        waitFor("the group") { activity.inspectAdapter?.data?.size == 1 }
        // A tap on cl_item opens or closes the group, so two taps close it and open it again.
        fun tapGroup() = row(activity.viewBinding.rvInspect, 0).findViewById<View>(R.id.cl_item)!!.performClick()
        fun note(): EditText = row(row(activity.viewBinding.rvInspect, 0).findViewById(R.id.cl_child)!!, 0).findViewById(R.id.et_question_full)!!
        tapGroup()
        assertEquals("已联系维修", note().text.toString())
        note().apply {
            requestFocus()
            setText("车门已修好")
            clearFocus()
        }
        // closed and opened again, the group binds its rows anew
        tapGroup()
        tapGroup()
        // After the group is closed and reopened, the box shows the edited text, so the edit was
        // kept on the item and not only in the view.
        assertEquals("车门已修好", note().text.toString())
    }

    @Test
    fun aDriverLicenceIsAddedAndShownExpired() {
        signIn()
        val activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        // Four licence kinds wait in the not-added list before any is added.
        waitFor("the kinds") { activity.notAddedAdapter.data.size == 4 }
        row(activity.viewBinding.rvLicenseNotAdded, 0).findViewById<View>(R.id.btn_manager_add)!!.performClick()
        val dialog = waitFor("the dialog") {
            activity.supportFragmentManager.findFragmentByTag("DialogDriverLicence") as? com.velviren.driving.comm.dialog.DialogDriverLicence
        }
        // the earliest year on the wheel lies in the past: the licence is expired
        val years = generateSequence(listOf<View>(dialog.binding.licenceTimeView)) { views ->
            views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null }
        }.flatten().first { it is com.github.gzuliyujiang.wheelview.widget.WheelView }
        // The years wheel is the first WheelView found level by level under the dialog's time
        // view; one drag of 10,000 pixels moves it to its end.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 10_000f, MotionEvent.ACTION_UP to 10_000f)) {
            years.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, y, 0))
        }
        dialog.binding.btnConfirm.performClick()

        waitFor("the added licence") { activity.addedAdapter.data.size == 1 }
        val saved = server.store.table("certificates").single()
        assertEquals("C1", saved.get("driverType").asString)
        val card = row(activity.viewBinding.rvLicenseAdded, 0)
        assertEquals("过期", card.findViewById<TextView>(R.id.tv_license_tag)!!.text.toString())
        // Adding one licence leaves 3 of the 4 kinds in the not-added list.
        assertEquals(3, activity.notAddedAdapter.data.size)
    }
}
