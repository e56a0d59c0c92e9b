package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * 存放search callback返回的陣列
 * @property name 名字
 * @property industry 產業
 * @property scale 規模
 */
data class GetCompanyByKeywordsResponseData(
    @JsonFieldName("name")
    val name: TextValueResponse = TextValueResponse(),
    @JsonFieldName("industry")
    val industry: TextValueResponse = TextValueResponse(),
    @JsonFieldName("scale")
    val scale: TextValueResponse = TextValueResponse()
)
