// Stand-in for the maker's base library, which no registry serves, written from its callers here.
package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/** An attachment of a post; type 0 is an image. */
public class CommonAttachEntity implements Serializable {
    private int type;
    private String url;
    private String origin_url;
    private int height;
    private int width;
    private String url_little;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getUrl_little() {
        return url_little;
    }
}
