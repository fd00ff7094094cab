/*
 * Gives any type that supplies getContext() default helpers for resources, strings, drawables,
 * colors, system services and starting activities. Each helper delegates to that Context, so
 * getContext() must return a usable Context whenever a helper is called.
 */
package com.vallerio.box.myinterface;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public interface ContextAction {

    /**
     * 获取上下文
     */
    Context getContext();

    /**
     * 获取资源对象
     */
    default Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 获取一个字符串
     */
    default String getString(int id) {
        return getContext().getString(id);
    }

    /**
     * 获取一个字符串并传入格式化参数
     */
    default String getString(int id, Object... formatArgs) {
        // The formatted variant goes through Resources.getString(id, formatArgs), which
        // substitutes the arguments into the string resource.
        return getResources().getString(id, formatArgs);
    }

    /**
     * 获取 Drawable 对象
     */
    default Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 获取颜色
     */
    default int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 打开新的 Activity
     */
    default void startActivity(Class<? extends Activity> clazz) {
        // Builds an explicit Intent for the class and sends it through the overload below, so the
        // non-Activity flag check applies here too.
        startActivity(new Intent(getContext(), clazz));
    }

    /**
     * 打开新的 Activity
     */
    default void startActivity(Intent intent) {
        // A non-Activity context, such as the application context, has no task to launch into;
        // Android rejects the start without FLAG_ACTIVITY_NEW_TASK. The flag is added to the
        // caller's own Intent object.
        if (!(getContext() instanceof Activity)) {
            // 如果当前的上下文不是 Activity 需要加 Intent#FLAG_ACTIVITY_NEW_TASK 标记
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }

    /**
     * 获取系统服务
     */
    default <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
