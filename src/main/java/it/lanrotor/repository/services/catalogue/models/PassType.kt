package it.lanrotor.repository.services.catalogue.models

import it.lanrotor.catalogue.repositories.models.CatalogueProductDurationResponseBody

/**
 * The period of a pass, as chosen in the period picker.
 */
typealias PassType = CatalogueProductDurationResponseBody
