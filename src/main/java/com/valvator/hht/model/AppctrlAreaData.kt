/*
 * Holds one area record; cityList nests child areas of the same type, forming a tree.
 */
package com.valvator.hht.model

/**
 * Every field is nullable but defaults to a non-null value.
 */
data class AppctrlAreaData @JvmOverloads constructor(
    var areaId: String? = "",
    var areaCode: String? = "",
    var areaName: String? = "",
    var isChoose: Boolean? = false,
    var cityList: MutableList<AppctrlAreaData>? = mutableListOf()
)
