package tw.com.ixralor.model.data.responseData

import com.google.gson.annotations.SerializedName

/**
 * 存放search callback返回的陣列
 * @property name 名字
 * @property industry 產業
 * @property scale 規模
 */
data class GetCompanyByKeywordsResponseData(
    @SerializedName("name")
    val name: TextValueResponse = TextValueResponse(),
    @SerializedName("industry")
    val industry: TextValueResponse = TextValueResponse(),
    @SerializedName("scale")
    val scale: TextValueResponse = TextValueResponse()
)
