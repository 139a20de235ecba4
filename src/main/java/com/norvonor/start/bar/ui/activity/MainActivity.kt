/*
 * Hosts three fragment pages in a ViewPager2 with swiping turned off and keeps them in step with a
 * bottom navigation bar in both directions. Selecting a page checks the menu item at the same
 * index. Tapping a menu item moves the pager to the position whose entry in menu_titles matches
 * the item's title. On a new intent it rebroadcasts the classify_id extra locally, then routes by
 * ChooseCache.defaultMode and clears that mode.
 */
package com.norvonor.start.bar.ui.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.cache.ExamFlag
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.start.bar.store.mc.ChooseCache
import com.norvonor.start.bar.ui.activity.base.BaseActivity
import com.norvonor.start.bar.ui.fragment.CenterFragment
import com.norvonor.start.bar.ui.fragment.main.ClassifyUpdateReceiver
import com.norvonor.start.bar.ui.fragment.main.MainFragment
import com.norvonor.start.bar.ui.fragment.my.MyFragment
import com.norvonor.test.subject.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.xuexiang.xui.XUI
import utils.FontUtils

@Route(path = "/app/main")
class MainActivity : BaseActivity() {
    lateinit var bottomNavi: BottomNavigationView
    lateinit var mMenuTitles: Array<String>

    override fun openPage() {
        // The order of these titles must match the fragment keys 0 to 2, because the navigation
        // handler finds a page by comparing a tapped item's title against this array.
        mMenuTitles = resources.getStringArray(R.array.menu_titles)

        // The adapter hands out these same instances, so each position always returns the fragment
        // created here.
        val fragments: HashMap<Int, Fragment> = hashMapOf(
                0 to MainFragment(),
                1 to CenterFragment(),
                2 to MyFragment())

        val fragmentAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragments.size

            // fragments[position] is null for any position outside 0..2, and the cast then throws,
            // so getItemCount keeps the adapter within range.
            override fun createFragment(position: Int): Fragment = fragments[position] as Fragment
        }

        val viewPager = findViewById<ViewPager2>(R.id.main_viewPager)!!
        viewPager.run {
            // The limit equals the number of titles, which keeps the neighbouring pages alive
            // instead of recreating them on each switch.
            offscreenPageLimit = mMenuTitles.size
            adapter = fragmentAdapter
            // With swiping off, pages change only through the bottom bar or by setting
            // currentItem.
            isUserInputEnabled = false
        }

        bottomNavi = findViewById(R.id.main_bottom_navigation)!!

        // 为底部导航设置默认字体
        val views = arrayOf<View>(bottomNavi)
        // This applies only when XUI reports a default typeface, and the loop covers just the
        // single view in the array.
        XUI.getDefaultTypeface()?.let { typeface ->
            for (i in 0 until 1) {
                FontUtils.applyTypeface(views[i], typeface)
            }
        }

        viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // getItem(position) assumes the menu has at least as many items as there are
                    // pages.
                    bottomNavi.menu.getItem(position).setChecked(true)
                }
            })
        bottomNavi.setOnNavigationItemSelectedListener { menuItem ->
            val index = mMenuTitles.indexOfFirst { item -> menuItem.title.toString() == item }

            if (index != -1) {
                viewPager.currentItem = index
                true
            } else {
                false
            }
        }
    }

    override fun createContentView(): View = layoutInflater.inflate(R.layout.activity_main, null)

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // getIntExtra yields -1 when classify_id is absent, so a missing extra still sends a
        // broadcast carrying -1. Only a null intent skips the broadcast.
        var intentResult = intent?.getIntExtra("classify_id", -1)

        intentResult?.run {
            LocalBroadcastManager.getInstance(this@MainActivity)
                    .sendBroadcast(Intent(ClassifyUpdateReceiver.ACTION).apply {
                        putExtra("classify_id", this@run)
                    })
        }

        // Null and unrecognised modes fall through without any navigation.
        when (ChooseCache.defaultMode) {
            null -> {}

            ExamFlag.flag_mock_exam -> {
                ARouter.getInstance().build("/app/test").navigation()
            }

            ExamFlag.flag_practice_exam, ExamFlag.flag_error_exam -> {
                ARouter.getInstance().build("/app/choose_question").navigation()
            }

            else -> {}
        }

        // The mode is cleared on every new intent, whether or not a route was taken, so a later
        // intent does not reopen the same screen.
        ChooseCache.defaultMode = null
    }
}
