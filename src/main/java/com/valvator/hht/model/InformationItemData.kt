package com.valvator.hht.model

/**
 * 咨讯列表条目数据实体类
 * */
data class InformationItemData @JvmOverloads constructor(
    var autoId: String? = "",//	主键
    var coverImg: String? = "",//	封面图
    var title: String? = "",//	标题
    var publishTime: String? = "",//	发布时间
    var type: String? = ""//	类型，3 为展会
)
