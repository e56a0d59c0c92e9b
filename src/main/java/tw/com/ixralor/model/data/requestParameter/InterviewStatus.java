/*
 * Maps three interview outcomes to fixed string codes, exposed through the value field and
 * getValue().
 */
package tw.com.ixralor.model.data.requestParameter;

public enum InterviewStatus {
    ACCEPT("2"),
    REJECT("3"),
    CANCELLATION("4");

    public final String value;

    private InterviewStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
