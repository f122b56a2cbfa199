// Stand-in for the maker's base library, which no registry serves, written from its callers here.
package com.qianfanyun.base.entity;

import java.io.Serializable;

/** An image of the nine-image grid. */
public class AttachesEntity implements Serializable {
    private String url;
    private String big_url;
    private int height;
    private int width;
    private String url_little;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setUrl_little(String url_little) {
        this.url_little = url_little;
    }
}
