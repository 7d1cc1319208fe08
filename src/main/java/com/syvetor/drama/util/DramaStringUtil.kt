/*
 * Builds SpannableStrings in which chosen character ranges act as tappable links. Each range gets
 * three spans: a click span that routes to a page, a NoUnderlineSpan that hides the underline, and
 * a ForegroundColorSpan whose color is parsed from a decoded string. The single and dual builders
 * use fixed offsets, while the computed builder takes each offset from the length of a decoded
 * string. Each builder decodes its full text first, and throws if a range falls outside that text
 * or a color string does not parse.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan

import unnamed.StringDecoder

/**
 * 构建带跳转链接的文字
 */
object DramaStringUtil {
    // 自定义NoUnderlineSpan类
    class NoUnderlineSpan : UnderlineSpan() {
        /**
         * Runs whenever the range is drawn. It keeps the paint's link color but turns off the
         * underline that ClickableSpan's own draw-state update switches on.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = ds.linkColor // 设置文字颜色  
            ds.isUnderlineText = false // 去掉下划线
        }
    }

    /**
     * 链接文字处理（单链接）
     */
    fun buildSingleLinkText(): SpannableString {
        val fullText = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val spannableString = SpannableString(fullText)

        // Ends are exclusive, so 2 to 10 covers the eight characters at indices 2 through 9.
        // setSpan throws if the decoded text is shorter than 10 characters.
        spannableString.setSpan(
            FirstRouteClickSpan(),
            2,
            10,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Covers the same range as the click span, so the tappable text is drawn without an
        // underline.
        spannableString.setSpan(
            NoUnderlineSpan(),
            2,
            10,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 设置链接文本颜色  
        val buleColor = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // parseColor throws IllegalArgumentException for a string that is not a valid color, so
        // the whole build fails instead of falling back.
        val blueColor = Color.parseColor(buleColor)
        spannableString.setSpan(
            ForegroundColorSpan(blueColor),
            2,
            10,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * 链接文字处理（双链接）
     */
    fun buildDualLinkText(): SpannableString {
        // The decoded text needs at least 19 characters: the first link covers indices 2 to 9, the
        // second covers 11 to 18, and index 10 belongs to neither.
        val fullText = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        val spannableString = SpannableString(fullText)

        // 设置超链接  
        spannableString.setSpan(
            FifthRouteClickSpan(),
            2,
            10,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 应用自定义的NoUnderlineSpan，去掉文字下划线  
        spannableString.setSpan(
            NoUnderlineSpan(),
            2,
            10,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 设置链接文本颜色  
        val buleColor = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val blueColor = Color.parseColor(buleColor)
        spannableString.setSpan(
            ForegroundColorSpan(blueColor),
            2,
            10,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置另一个超链接  
        spannableString.setSpan(
            SecondRouteClickSpan(),
            11,
            19,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 应用自定义的NoUnderlineSpan，去掉文字下划线  
        spannableString.setSpan(
            NoUnderlineSpan(),
            11,
            19,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // 设置链接文本颜色  
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            11,
            19,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannableString
    }

    /**
     * 链接文字处理（按文字长度计算位置）
     */
    fun buildComputedLinkText(): SpannableString {
        // 完整的文本  
        val fullText = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        // 创建SpannableString对象  
        val spannableString = SpannableString(fullText)

        // 获取链接文本的起始和结束索引  
        val startIndex1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // Offsets are string lengths: if the first decoded string has 4 characters and this one
        // has 9, the link covers indices 4 through 8. Start must not exceed end, and end must not
        // exceed the full text's length.
        val endIndex1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        // 设置超链接和下划线属性  
        spannableString.setSpan(
            FourthRouteClickSpan(),
            startIndex1,
            endIndex1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            startIndex1,
            endIndex1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        ) // 去掉文字下面的下划线   

        // 设置文字颜色  
        val buleColor = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val blueColor = Color.parseColor(buleColor)
        spannableString.setSpan(
            ForegroundColorSpan(blueColor),
            startIndex1,
            endIndex1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 获取下一个链接文本的起始和结束索引  
        val startIndex2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // This pair works like the first but routes through ThirdRouteClickSpan, so a tap leads to
        // the component page rather than the shared page.
        val endIndex2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length

        // 设置下一个超链接和下划线属性  
        spannableString.setSpan(
            ThirdRouteClickSpan(),
            startIndex2,
            endIndex2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            NoUnderlineSpan(),
            startIndex2,
            endIndex2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )// 去掉文字下面的下划线   

        // 设置文字颜色  
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            startIndex2,
            endIndex2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 返回设置好超链接的SpannableString对象  
        return spannableString
    }


}
