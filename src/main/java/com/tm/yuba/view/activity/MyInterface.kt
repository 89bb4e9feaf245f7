/*
 * Interface requiring interfaceText and text(); text1() prints a fixed string by default.
 */
package com.tm.yuba.view.activity

interface MyInterface {
    var interfaceText: String
    //必须由子类重写的方法
    fun text()

    //默认就有内容的方法
    fun text1() {
        print("测试")
    }
}
