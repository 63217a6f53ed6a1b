package kr.co.fensatra.ad.playersdk.api.data

//<Creative sequence="1" id="10063140088">
//    <Linear>인 부분에 해당
data class Creative(
    var id: String?,
    var sequence : String?,
    var linear : Linear?
)
