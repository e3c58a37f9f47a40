/*
 * Holds fixed lookup tables for moods, to-do colour bars and repeat choices. linkedMapOf keeps the
 * repeat names in insertion order, and each value equals its position, e.g. the third name maps to
 * 2.
 */
package com.lansadex.module_home1

object Constant {
    /** Mood icons saved with a diary entry; emoSelectImg holds the same moods, in the same order, for the picker. */
    val emoImg = listOf(
        R.mipmap.emo_1, R.mipmap.emo_2, R.mipmap.emo_3, R.mipmap.emo_4, R.mipmap.emo_5,
        R.mipmap.emo_6, R.mipmap.emo_7, R.mipmap.emo_8, R.mipmap.emo_9, R.mipmap.emo_10
    )
    /**
     * Index i here and in emoImg is the same mood, so both lists must stay ten long and in step.
     */
    val emoSelectImg = listOf(
        R.mipmap.emo_1_s, R.mipmap.emo_2_s, R.mipmap.emo_3_s, R.mipmap.emo_4_s, R.mipmap.emo_5_s,
        R.mipmap.emo_6_s, R.mipmap.emo_7_s, R.mipmap.emo_8_s, R.mipmap.emo_9_s, R.mipmap.emo_10_s
    )

    /** Colour bars of the to-do rows, cycled by position. */
    val rectImg = listOf(R.mipmap.event_rect_1, R.mipmap.event_rect_2, R.mipmap.event_rect_3)

    /** Repeat names shown by the picker, in order, to the tip type saved with an event. */
    val tipType = linkedMapOf("不重复" to 0, "每日" to 1, "每周" to 2, "每月" to 3, "每年" to 4)
}
