package strings;

/** Joins a first part and a value ("null" for a null value). */
public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String first, Object second) {
        return first + second;
    }
}
