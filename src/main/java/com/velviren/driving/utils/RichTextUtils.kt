/*
 * Renders an HTML fragment in a WebView. Jsoup first filters the markup against a relaxed safelist
 * that also keeps style attributes. Every img is then forced to full width. The result is loaded
 * with scroll bars hidden and a white background. A WebViewClient keeps link navigation inside the
 * same WebView.
 */
package com.velviren.driving.utils

import android.annotation.SuppressLint
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient

import com.velviren.core.ext.getColor
import com.velviren.driving.R

import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.safety.Safelist

/**
 * 为HTML中的img标签设置宽度100%的style属性
 */
private fun addImageWidthStyle(htmlStr: String): String {
    // clean() removes tags and attributes outside the safelist, then parse() wraps the fragment in
    // a full html, head and body document.
    val document: Document = Jsoup.parse(Jsoup.clean(htmlStr, richTextSafelist()))
    val elements: List<Element> = document.getElementsByTag("img")
    if (elements.size > 0) {
        for (element in elements) {
            // This overwrites any existing style, so style="height:50px" becomes width: 100%.
            element.attr("style", "width: 100%")
        }
    }
    return document.toString()
}

/**
 * 富文本允许的标签与属性
 */
private fun richTextSafelist(): Safelist {
    // style is added for every tag through :all, so inline styles survive clean().
    return Safelist.relaxed().addAttributes(":all", "style")
}

/**
 * 加载富文本适配图片
 */
@SuppressLint("SetJavaScriptEnabled")
fun loadRichText(wvContent: WebView, newsDetail: String) {
    val settings = wvContent.getSettings()
    settings.javaScriptEnabled = true
    Log.e("TAg--->richtext", newsDetail)
    val newHtml: String? = addImageWidthStyle(newsDetail)
    // 设置数据
    if (newHtml != null) {
        wvContent.loadDataWithBaseURL(null, newHtml, "text/html", "utf-8", null)
    }
    wvContent.setHorizontalScrollBarEnabled(false)
    wvContent.setVerticalScrollBarEnabled(false)
    wvContent.setBackgroundColor(getColor(R.color.white))
    wvContent.setWebViewClient(object : WebViewClient() {
        // Returning true after loadUrl keeps clicked links in this WebView instead of passing them
        // to another app.
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }
    })
}
