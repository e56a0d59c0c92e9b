package app.validation;

import java.util.regex.Pattern;

/**
 * Checks the login and register fields. Accounts are e-mail addresses, as the register form and
 * the server take them.
 */
public final class InputValidator {
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    public final boolean isValidAccount(String account) {
        return account != null && EMAIL.matcher(account.trim()).matches();
    }

    public final boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
