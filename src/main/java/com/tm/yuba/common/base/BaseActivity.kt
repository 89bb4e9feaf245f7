package com.tm.yuba.common.base

/** The base of the app's Java screens: TextBaseActivity under the name they extend. */
abstract class BaseActivity : TextBaseActivity()
