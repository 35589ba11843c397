/*
 * Tags that the home actions write into the activity's screenType field.
 */
package app.home.navigation;

public enum HomeAction {
    None,
    Camera,
    Shop,
    Menu,
    EditImage,
    VelraNor,
    Collage,
    CustomCutting,
    SelectBgCutting
}
