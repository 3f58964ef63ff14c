/*
 * Three colour choices that CircularIconState turns into background and tint colours.
 */
package it.lanrotor.trenordui.components.circularIcon.state

enum class CircularClassColor {
    GREEN,
    WHITE,
    DARK_GREY
}
