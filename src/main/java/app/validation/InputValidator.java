package app.validation;

import java.util.regex.Pattern;

/**
 * Checks the login and register fields. The account is a Taiwan identity number (a letter, 1 or 2,
 * eight digits), as the login and register hints and the identity-number screen take it; the
 * e-mail address is a field of its own.
 */
public final class InputValidator {
    private static final Pattern IDENTITY_NUMBER = Pattern.compile("[a-zA-Z][1-2][0-9]{8}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    public final boolean isValidAccount(String account) {
        return account != null && IDENTITY_NUMBER.matcher(account.trim()).matches();
    }

    public final boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }
}
