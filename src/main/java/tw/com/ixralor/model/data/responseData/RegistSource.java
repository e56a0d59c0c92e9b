/*
 * Has no SerializedName, so Gson reads and writes these by constant name, such as "GOOGLE".
 */
package tw.com.ixralor.model.data.responseData;

public enum RegistSource {
	NORMAL,
	GOOGLE,
	FACEBOOK,
	APPLE;
}
