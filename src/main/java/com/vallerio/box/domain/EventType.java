/*
 * Enum of five event-kind constants, used by name as they stand. The order of declaration fixes
 * each constant's ordinal().
 */
package com.vallerio.box.domain;

public enum  EventType {

    登录,
    登出,
    首页切换,
   主页滑动,
    网页支付
}
