/*
 * Page content for a dynamic menu entry: English and Italian HTML and titles under hyphenated
 * remote field names. Unlike TNDynamicMenu it has no collection annotation; TNDynamicMenuInfo
 * reads its four getters when building a row.
 */
package it.dalrodor.app.model;

import eu.zentetix.mkbaas.core.MKObject;
import eu.zentetix.mkbaas.core.annotation.MKFieldAnnotation;

public class TNDynamicMenuPage extends MKObject {
    @MKFieldAnnotation("html-en")
    private String htmlEn;

    @MKFieldAnnotation("html-it")
    private String htmlIt;

    @MKFieldAnnotation("title-en")
    private String titleEn;

    @MKFieldAnnotation("title-it")
    private String titleIt;

    public String getHtmlEn() {
        return htmlEn;
    }

    public String getHtmlIt() {
        return htmlIt;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleIt() {
        return titleIt;
    }
}
