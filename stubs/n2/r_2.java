/*
 * Stand-in for an obfuscated precondition helper of the Realtime Database client.
 */
package n2;

public class r_2 {
    /**
     * Throws NullPointerException with the message when the reference is null.
     */
    public static <T> T k(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
