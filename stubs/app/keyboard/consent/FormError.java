// Stand-in for the UMP FormError.
package app.keyboard.consent;

public final class FormError {
    public int errorCode;
    public String message;
}
