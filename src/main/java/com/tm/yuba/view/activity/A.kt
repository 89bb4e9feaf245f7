/*
 * Runoob subclass that passes all three constructor arguments on and adds constant-returning
 * methods.
 */
package com.tm.yuba.view.activity

class A(name: String, sex: Int, age: Int) : Runoob(name, sex, age) {
    //类里面什么函数都能调用，没有static方法
    var s = A("", 23)
    fun add(a: String, leng: Long): Int {
        return 2
    }

    fun A(a: String, b: Long): Int {
        return 3
    }
}
