package com.valvator.hht.model

/**
 * 详情数据实体类
 * */
data class InformationDetailData @JvmOverloads constructor(
    var autoId: String? = "",//	主键
    var publishTime: String? = "",//发布时间
    var title: String? = "",//标题
    var source: String? = "",//来源
    var content: String? = "",//内容
    var type: String? = ""//类型
)
