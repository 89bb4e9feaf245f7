/*
 * Data class holding a single name, with generated equals, hashCode, toString and copy.
 */
package com.tm.yuba.view.activity

data class User(val name: String)
