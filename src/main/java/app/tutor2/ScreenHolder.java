/*
 * Plain mutable holder for a visibility flag and for dismiss and confirm callbacks.
 */
package app.tutor2;

public final class ScreenHolder {

    public boolean visible;
    public c2.a_2 onDismiss;
    public c2.c_2 onConfirm;

}
