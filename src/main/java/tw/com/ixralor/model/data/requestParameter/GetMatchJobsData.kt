/*
 * Keeps paging and match filters as strings: page starts at "1", perPage at "20", and matchId and
 * matchDate stay empty.
 */
package tw.com.ixralor.model.data.requestParameter

data class GetMatchJobsData (
    var page:String ="1",
    var perPage:String ="20",
    var matchId:String ="",
    var matchDate:String ="",
)
