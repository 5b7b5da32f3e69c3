package com.valvator.hht.model

/**
 * 咨讯列表数据实体类
 * */
data class InformationData @JvmOverloads constructor(
    var autoId: String? = "",//	主键
    var typeName: String? = "",//名称
    var uuid: String? = ""//类型	UUID
)
