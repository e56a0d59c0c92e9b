/*
 * Maps each report reason to a fixed string code, exposed through value and getValue.
 */
package tw.com.ixralor.model.data.requestParameter;

public enum ReportKind {
    NO_VACANCY_STILL_OPEN("1"),
    //虛假不當廣告
    ILLEGAL("2"),
    //條件和實際約定不符
    CONTRACT_ERROR("3"),
    //職務說明錯誤
    DESCRIPTION_ERROR("4"),
    WORK_PACE_ERROR("5"),
    OTHER("0"),
    /**
     * -1+"" concatenates to the string "-1".
     */
    NONE(-1+"") ;

    public final String value ;

    ReportKind(String value){
        this.value = value ;
    }

    public final String getValue(){
        return value ;
    }
}
