package com.velviren.driving.ui.adapter.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The pager adapter of the tabbed screens: one page per fragment of its list. The list can be
 * replaced; detachFragments removes the pages' fragments from the manager before a new adapter
 * takes over.
 */
class NPViewPageAdapter(private val fm: FragmentManager, behavior: Int) :
    FragmentStatePagerAdapter(fm, behavior) {

    private val fragments = mutableListOf<Fragment>()

    fun getFragments(): List<Fragment> = fragments

    fun setFragments(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    fun replaceFragments(list: List<Fragment>) = setFragments(list)

    fun clear() {
        fragments.clear()
        notifyDataSetChanged()
    }

    fun detachFragments() {
        if (fragments.isEmpty()) return
        val transaction = fm.beginTransaction()
        fragments.filter { it.isAdded }.forEach { transaction.remove(it) }
        transaction.commitNowAllowingStateLoss()
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    // Pages follow the list, so a replaced list is drawn anew.
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
