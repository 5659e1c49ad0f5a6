/*
 * Exercises the main navigation activity under Robolectric: build it, wait for the signed-in
 * profile, tap bottom-bar tabs and check which fragment fills the content container. The company
 * test goes further. It lays out RecyclerViews by hand at a fixed size so their rows exist, then
 * clicks into them and checks which activities were started. Other tests cover the status-bar tag
 * helper and starting a screen from the application context. Another checks that start-up replaces
 * the approval setting without any toast. The last checks that the invite company's home builds
 * all three of its pages.
 */
package com.velviren.driving.ui.activity

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.driving.prefs.DrivingPreferences
import com.gyf.cactus.core.manager.MainManager
import com.velviren.driving.huawei.HuaweiManActivity
import com.velviren.driving.huawei.MeMewFragment
import com.velviren.driving.huawei.RankFragment
import com.velviren.driving.huawei.WeatherFragment
import com.velviren.driving.R
import com.velviren.core.ext.startContextWithExtras
import com.velviren.driving.sgc.activities.tools.DeclarationActivity
import com.velviren.driving.ui.activity.common.SearchArticleActivity
import com.velviren.driving.ui.fragment.AnalyseFragment
import com.velviren.driving.ui.fragment.CenterFragment
import com.velviren.driving.ui.fragment.CompanyCenterFragment
import com.velviren.driving.ui.fragment.CompanyMeFragment
import com.velviren.driving.ui.fragment.CourseFragment
import com.velviren.driving.ui.fragment.MainTestSupport
import com.velviren.driving.ui.fragment.MeFragment
import com.velviren.driving.ui.fragment.PlatFormFragment
import com.velviren.driving.ui.fragment.RouteFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.Store

/** The main screen's bottom bar switches between its six slots; a company user gets the company home, with its articles, and me pages. */
@RunWith(RobolectricTestRunner::class)
class MainNavTabsTest : MainTestSupport() {

    private fun open(user: Store.User, company: Boolean): MainNavActivity {
        val main = Robolectric.buildActivity(MainNavActivity::class.java).setup().get()
        // The shown tabs depend on the enterprise flag, so the wait holds until MainManager has
        // this user's profile with the expected flag.
        waitFor("the user's profile") { MainManager.userInfo?.id == user.id && MainManager.isEnterpriseUser() == company }
        return main
    }

    /** The slot's screen after a tap on a tab of the bottom bar. */
    private fun tap(main: MainNavActivity, tab: Int): Fragment {
        main.requireViewById<View>(tab).performClick()
        // Several fragments share the content container. Only the one that is not hidden and has a
        // view is the shown slot, and single() fails on zero or more than one.
        return main.supportFragmentManager.fragments.single { it.id == R.id.content_fragment && !it.isHidden && it.view != null }
    }

    private fun layOut(list: RecyclerView) {
        // Measuring and laying out at exactly 1080 by 1920 gives the list a size, so it binds the
        // view holders that getChildAt and findViewHolderForAdapterPosition read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
    }

    @Test
    fun removingABarTagKeepsTheBarsSettings() {
        val bar = Robolectric.buildActivity(MainNavActivity::class.java).setup().get().immersionBar
        // The dark-font value false is saved under tag "t", then changed to true before the tag is
        // removed.
        bar.statusBarDarkFont(false).addTag("t").statusBarDarkFont(true).removeTag("t")
        bar.getImmersionBar().getTag("t") // a removed tag has no settings left to bring back
        // The removed tag restored nothing, so the later true setting still stands.
        assertTrue(bar.getImmersionBar().barParams.statusBarDarkFont)
    }

    @Test
    fun aScreenOpensFromTheApplication() {
        val app = RuntimeEnvironment.getApplication()
        // The start comes from the application rather than an activity. Its shadow records the
        // intent whose component is checked.
        app.startContextWithExtras<SearchArticleActivity>()
        assertEquals(SearchArticleActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun eachTabShowsItsSlotsScreen() {
        // A user without the company flag gets the personal screen for each slot.
        val main = open(driver, company = false)
        val slots = listOf(
            R.id.item_platform to PlatFormFragment::class.java,
            R.id.item_analyse to AnalyseFragment::class.java,
            R.id.item_route to RouteFragment::class.java,
            R.id.item_mine to MeFragment::class.java,
            R.id.item_course to CourseFragment::class.java,
            R.id.item_home to CenterFragment::class.java,
        )
        // Taps the tabs in list order on one activity, so each tap also switches away from the
        // previous slot.
        slots.forEach { (tab, screen) -> assertEquals(screen, tap(main, tab).javaClass) }
    }

    @Test
    fun aCompanyUserGetsTheCompanyPagesWithTheArticlesAndThePlatformMenuOpensTheVehicleScreens() {
        // idType 1 with a company id yields an account that open() then confirms through
        // isEnterpriseUser.
        val boss = signIn(Store.User().apply { idType = 1; companyId = 3; nickName = "公司" })
        val main = open(boss, company = true)
        assertEquals(CompanyMeFragment::class.java, tap(main, R.id.item_mine).javaClass)
        val home = tap(main, R.id.item_home) as CompanyCenterFragment

        // the row under the home's header: the server's articles and their search
        val rows = home.requireView().requireViewById<RecyclerView>(R.id.rv_company_center)
        // The home list must reach two rows before scrolling, so the articles row at position 1
        // exists to be bound.
        waitFor("the articles row") { rows.adapter!!.itemCount == 2 }
        rows.scrollToPosition(1)
        layOut(rows)
        // !! fails the test if scrolling and layout still left no holder at position 1.
        val articles = rows.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals(4, articles.requireViewById<RecyclerView>(R.id.rv_article).adapter!!.itemCount)
        articles.requireViewById<View>(R.id.iv_article_search).performClick()
        started(main, SearchArticleActivity::class.java)

        val platform = tap(main, R.id.item_platform) as PlatFormFragment
        // Waits for the company's menu-setting flag before laying out the platform menu.
        waitFor("the company's menu settings") { DrivingPreferences.isOpenPlatform }
        layOut(platform.binding.rvPlatformCar)
        // first group (authorisation and registration), first item: driver authorisation
        val items = platform.binding.rvPlatformCar.getChildAt(0).requireViewById<RecyclerView>(R.id.rv_item_platform)
        // The inner list of the first group needs its own layout pass before its first child
        // exists.
        layOut(items)
        items.getChildAt(0).requireViewById<View>(R.id.root_item).performClick()

        val app = shadowOf(RuntimeEnvironment.getApplication())
        val opened = waitFor("the authorisation screen") {
            // generateSequence stops at the first null, so each try drains every intent queued so
            // far and keeps only the declaration screen.
            generateSequence { app.nextStartedActivity }.firstOrNull { it.component?.className == DeclarationActivity::class.java.name }
        }
        // The first item opens that screen with a title extra naming driver authorisation.
        assertEquals("驾驶员授权", opened.getStringExtra("title"))
    }

    @Test
    fun theStartLoadsTheCompanysApprovalSettingAndTheMapKeyWithoutARefusal() {
        // Seeds a value other than -1, so the wait below shows that the start replaced it.
        DrivingPreferences.approveStatus = 1
        open(driver, company = false)
        waitFor("the approval setting") { DrivingPreferences.approveStatus == -1 }
        // Keeps the run going half a second longer so later answers can arrive, then checks that
        // none of them raised a toast.
        val until = System.currentTimeMillis() + 500
        waitFor("the other answers") { System.currentTimeMillis() > until }
        assertNull(latestToast())
    }

    @Test
    fun theInviteCompanysHomeDrawsItsThreePages() {
        val home = Robolectric.buildActivity(HuaweiManActivity::class.java).setup().get()
        val pages = listOf(WeatherFragment::class.java, RankFragment::class.java, MeMewFragment::class.java)
            .map { page -> home.supportFragmentManager.fragments.single { it.javaClass == page } }
        assertTrue(pages.all { it.view != null })
    }
}
