// Stand-in for the maker's base library, which no registry serves, written from its callers here.
package com.qianfanyun.base.entity.webview;

import java.io.Serializable;

/** What is shared: the link, how it is shared and whether it carries a red packet. */
public class ShareEntity implements Serializable {
    private String link;
    private int shareType;
    private int redPacketStatus;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setRedPacketStatus(int redPacketStatus) {
        this.redPacketStatus = redPacketStatus;
    }
}
