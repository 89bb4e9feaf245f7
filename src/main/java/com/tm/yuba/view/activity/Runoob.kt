/*
 * Open base class; the three-argument constructor delegates to the one-argument one, then prints
 * name, without storing sex or age.
 */
package com.tm.yuba.view.activity

/**
 * 对于属性，编译器提供了一个 field 标识符,它代表了它自身的字段,只能在属性的 getter 或 setter 中使用。
 */

open class Runoob constructor(name: String) {
    var city: String = ""

    constructor(name: String, sex: Int, age: Int) : this(name) {
        print("$name")
    }

    open var x = 1
        get() {
            return field
        }

    open fun text() {
        print("SB")
    }
}
