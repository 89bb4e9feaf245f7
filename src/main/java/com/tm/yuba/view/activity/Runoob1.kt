/*
 * Runoob subclass implementing MyInterface, with properties whose custom setters and getters
 * rewrite values, a nested Person class with its own rules, and a main() that builds a Runoob from
 * interfaceText.
 */
package com.tm.yuba.view.activity

class Runoob1 constructor(name: String, sex: Int, age: Int) : Runoob(name, sex, age), MyInterface {
    var no = 100
        set(value) {
            // Stores 1 for any value above 100 and 2 otherwise, so assigning 150 gives 1 and
            // assigning 100 gives 2.
            if (value > 100) {
                field = 1
            } else {
                field = 2
            }
        }

    override var interfaceText: String =
            "牛逼"
    var A: String = ""
    var B = "2"
        get() {
            return field
        }
        set(value) {
            field = value

        }


    var D: Double = 2.2

    override fun text() {
        print("text")
    }

    override fun text1() {
        super<MyInterface>.text1()
    }

    fun Runoob1.Person() {
        var user = User("")
        user.copy("124")
        print(" ${user.name} dad")
    }


    class Person {
        var lastName: String = "zhang"
            get() = field.toUpperCase()   // 读取时转换为大写

        var no: Int = 100
            set(value) {
                // Keeps values below 10 and stores -1 for the rest: 5 stays 5, while 10 becomes
                // -1.
                field = when {
                    value < 10 -> value
                    else -> -1
                }
            }
        val heiht: Float = 145.4f
            get() {
                return field
            }
    }

    //伴生类
    companion object {
        fun aText() {
        }
    }

    fun main() {
        //kt创建集合
        var items = emptyList<String>()//创建一个空的不可变的集合
        var runoob = Runoob(interfaceText)
        runoob.city = ""
        println("city:" + runoob.city)
        for (item in items) {
        }
        val it = items.iterator()
        for (element in it) break
    }


}
