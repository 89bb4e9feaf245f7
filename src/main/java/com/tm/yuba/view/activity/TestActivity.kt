/*
 * Runoob subclass implementing MyInterface; text() prints the parent's output, then 221 when x is
 * 0 or 1, and x is final, reading the parent's value while ignoring writes.
 */
package com.tm.yuba.view.activity

// 一个类可实现多个接口
class TestActivity(name: String, sex: Int, age: Int) : Runoob(name, sex, age), MyInterface {

    override fun text1() {
        super<MyInterface>.text1()
    }

    override var interfaceText: String
        get() = TODO("not implemented")
        set(value) {}

    fun addMessage(s: Int): Int {
        return 1
    }

    //重写父类的函数，super.text()即代表父类已有方法
    override fun text() {
        super.text()
        if (x == 1 || x == 0) {

            print("221")
        }
    }

    //只允许重写一次函数，不让其子类再重写
    final override var x: Int
        get() = super.x
        set(value) {}

}
