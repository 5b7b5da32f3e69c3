package com.valvator.hht.model

//展会详情数据实体类
data class ExpoDetailData @JvmOverloads constructor(
    var autoId: String? = "",//	主键
    var publishTime: String? = "",//	发布时间
    var expoName: String? = "",//	展会名称
    var dateRange: String? = "",//	日期范围
    var city: String? = "",//	城市
    var address: String? = "",//	地址
    var expoHallName: String? = "",//	展馆名字
    var sponsor: String? = "",//	主办方
    var organizer: String? = "",//	承办方
    var officialWebsite: String? = ""//	官网
)
