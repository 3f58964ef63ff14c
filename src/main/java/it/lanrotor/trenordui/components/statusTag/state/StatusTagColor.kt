/*
 * Names the only two colours, RED and GREEN, that a StatusTagState can carry.
 */
package it.lanrotor.trenordui.components.statusTag.state

enum class StatusTagColor {
    RED,
    GREEN
}
