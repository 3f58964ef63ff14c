package eu.zentetix.mkbaas.core;

import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKDatabaseTableAnnotation;

/**
 * Table of the SDK's own app configuration database ({@code mia__app_config}), the one table of an
 * {@link MKDatabaseExtension} made without sync options; its columns are the {@link MKObject} fields.
 */
@MKCollectionAnnotation(collectionName = "app_configuration")
@MKDatabaseTableAnnotation(tableName = "app_configuration", tableVersion = 1)
public class MKAppConfiguration extends MKObject {
}
