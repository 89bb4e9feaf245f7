package com.tm.yuba.bean.activity;

/** One of the user's published needs (MYINVITED's rows; MainActivity only counts them). */
public class NeedBean {
}
