/*
 * Two-value gender for the service layer; toUserFullRegistry defaults to M.
 */
package it.lanrotor.sso.service.models

enum class UserGender {
  M,
  F;
}
