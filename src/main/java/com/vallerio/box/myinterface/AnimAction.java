package com.vallerio.box.myinterface;

import com.vallerio.box.R;

/**
 * Window animation style resource ids. NO_ANIM (0) means no style. DEFAULT and SCALE point to the
 * same style.
 */
public interface AnimAction {

    /** 默认动画效果 */
    int DEFAULT = R.style.ScaleAnimStyle;

    /** 没有任何的动画效果 */
    int NO_ANIM = 0;

    /** 顶部弹入顶部弹出动画 */
    int TOP = R.style.TopAnimStyle;

    /** 底部弹入底部弹出动画 */
    int BOTTOM = R.style.BottomAnimStyle;

    /** 左边弹入左边弹出动画 */
    int LEFT = R.style.LeftAnimStyle;

    /** 右边弹入右边弹出动画 */
    int RIGHT = R.style.RightAnimStyle;

    /** 缩放弹入缩放弹出动画 */
    int SCALE = R.style.ScaleAnimStyle;

    /** Android 系统 Toast 弹出动画 */
    int TOAST = android.R.style.Animation_Toast;

    /** IOS 动画样式 */
    int IOS = R.style.IOSAnimStyle;
}
