/*
 * Holds a package-level constant for the pass service code.
 */
package it.lanrotor.cardPassRepositoryAndService.services.passService

/**
 * Catalogue products whose type differs, even only by case, are dropped before clustering.
 */
const val PRODUCT_TYPE_PASS = "pass"
