/*
 * Runs KeyWordUtils.matcherSearchText under Robolectric, so the returned CharSequence carries real
 * android.text spans that a plain JVM test can inspect. The checks cover where the colour span
 * starts and ends, how far a long lead before the keyword is cut, and that text without the
 * keyword gets no colour.
 */
package com.syrorel.educationcloud.util;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The class-space search colours the keyword in each hit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KeyWordUtilsTest {

    /**
     * Fails unless the text holds exactly one colour span, so every caller also proves the keyword
     * is coloured once.
     */
    private static ForegroundColorSpan span(CharSequence text) {
        ForegroundColorSpan[] spans = ((Spanned) text).getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        return spans[0];
    }

    @Test
    public void colorsTheKeywordAndCutsALongLead() {
        // The keyword sits at index 2 to 4, so this short lead is kept whole and the span covers
        // the same indices.
        CharSequence near = KeyWordUtils.matcherSearchText(0xFF33B4F2, "班级春游活动照片", "春游");
        assertEquals("班级春游活动照片", near.toString());
        assertEquals(2, ((Spanned) near).getSpanStart(span(near)));
        assertEquals(4, ((Spanned) near).getSpanEnd(span(near)));

        // The keyword starts at index 30. The result drops the first 18 characters and adds a
        // 3-character "...", so the keyword moves to 30 - 18 + 3 = 15.
        String longText = "012345678901234567890123456789keyword end";
        CharSequence far = KeyWordUtils.matcherSearchText(0xFF33B4F2, longText, "keyword");
        assertEquals("..." + longText.substring(18), far.toString());
        assertEquals(15, ((Spanned) far).getSpanStart(span(far)));
    }

    @Test
    public void leavesTextWithoutTheKeywordUncoloured() {
        // The result is still cast to Spanned, so the method must return a Spanned even when
        // nothing matches.
        CharSequence none = KeyWordUtils.matcherSearchText(0xFF33B4F2, "没有匹配", "春游");
        assertEquals(0, ((Spanned) none).getSpans(0, none.length(), ForegroundColorSpan.class).length);
    }
}
