package com.vallerio.box;

/**
 * 新增一张表时，点击build，才会生成databinding相关的类
 */

public class DataBindingTriggerClass {

}
