/*
 * Menu entry from the "dynamicmenu" collection: English and Italian labels, an order value and a
 * URL, read under hyphenated remote names such as label-en. It has no local table annotation;
 * TNDynamicMenuInfo copies these values together with a page's content into its own table.
 */
package it.dalrodor.app.model;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKCollectionAnnotation;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

@MKCollectionAnnotation("dynamicmenu")
public class TNDynamicMenu extends MKObject {
    @MKFieldAnnotation("label-en")
    private String labelEn;

    @MKFieldAnnotation("label-it")
    private String labelIt;

    @MKFieldAnnotation("order")
    private int order;

    @MKFieldAnnotation("url")
    private String url;

    public String getLabelEn() {
        return labelEn;
    }

    public String getLabelIt() {
        return labelIt;
    }

    public int getOrder() {
        return order;
    }

    public String getUrl() {
        return url;
    }
}
