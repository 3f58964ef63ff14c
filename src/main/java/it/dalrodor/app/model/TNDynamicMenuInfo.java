/*
 * ORMLite row for the dynamic_menu table that flattens one TNDynamicMenu and its TNDynamicMenuPage
 * into a single record. The two-argument constructor takes the labels, order, URL and id from the
 * menu, and the HTML and titles from the page. The empty constructor leaves every field unset.
 */
package it.dalrodor.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="dynamic_menu")
public class TNDynamicMenuInfo {
    /**
     * ORMLite needs a no-argument constructor to create the objects for rows it reads back.
     */
    public TNDynamicMenuInfo() {}

    public String getHtmlEn() {
        return htmlEn;
    }

    public String getHtmlIt() {
        return htmlIt;
    }

    public String getLabelEn() {
        return labelEn;
    }

    public String getLabelIt() {
        return labelIt;
    }

    public int getOrder() {
        return order;
    }

    public String getTitleEn() {
        return titleEn;
    }

    public String getTitleIt() {
        return titleIt;
    }

    public String getUrl() {
        return url;
    }

    @DatabaseField(columnName="html_en")
    private String htmlEn;

    @DatabaseField(columnName="html_it")
    private String htmlIt;

    @DatabaseField(columnName="label_en")
    private String labelEn;

    @DatabaseField(columnName="label_it")
    private String labelIt;

    @DatabaseField(columnName="title_en")
    private String titleEn;

    @DatabaseField(columnName="title_it")
    private String titleIt;

    @DatabaseField(columnName="order")
    private int order;

    @DatabaseField(columnName="url")
    private String url;

    /**
     * The menu's id becomes the primary key, so two infos built from the same menu share one key.
     */
    @DatabaseField(columnName="id", unique = true, id = true)
    private String id;

    /**
     * Both arguments are dereferenced, so a null menu or page throws NullPointerException.
     */
    public TNDynamicMenuInfo(TNDynamicMenu menu, TNDynamicMenuPage page) {
        htmlEn = page.getHtmlEn();
        htmlIt = page.getHtmlIt();
        labelEn = menu.getLabelEn();
        labelIt = menu.getLabelIt();
        titleEn = page.getTitleEn();
        titleIt = page.getTitleIt();
        order = menu.getOrder();
        url = menu.getUrl();
        id = menu.getId();
    }
}
