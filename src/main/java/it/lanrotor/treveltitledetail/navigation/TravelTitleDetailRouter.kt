/*
 * Declares an empty router class with no members or behaviour.
 */
package it.lanrotor.treveltitledetail.navigation

class TravelTitleDetailRouter
