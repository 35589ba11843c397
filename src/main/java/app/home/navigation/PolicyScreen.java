/*
 * Screen kinds. The drawer sends one's name as the screen_type extra.
 */
package app.home.navigation;

public enum PolicyScreen {
    None,
    Policy,
    Term,
    About
}
