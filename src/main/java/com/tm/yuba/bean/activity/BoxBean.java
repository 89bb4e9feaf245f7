package com.tm.yuba.bean.activity;

/** A gift box the user received (an EventBus event), shown by Pack_PopWindows. */
public class BoxBean {
}
