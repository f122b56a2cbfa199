// Stand-in for the maker's base library, which no registry serves, written from its callers here.
package com.qianfanyun.base.entity.pai.newpai;

import com.qianfanyun.base.entity.common.CommonAttachEntity;

import java.io.Serializable;
import java.util.List;

/** A post: its author, content, topics and attachments. */
public class PaiNewDetailEntity implements Serializable {
    private int id;
    private String content;
    private List<String> topics;
    private String from;
    private List<CommonAttachEntity> attaches;
    private AuthorEntity author;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getTopics() {
        return topics;
    }

    public void setTopics(List<String> topics) {
        this.topics = topics;
    }

    public String getFrom() {
        return from;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<CommonAttachEntity> attaches) {
        this.attaches = attaches;
    }

    public AuthorEntity getAuthor() {
        return author;
    }

    public void setAuthor(AuthorEntity author) {
        this.author = author;
    }

    public static class AuthorEntity implements Serializable {
        private String avatar;
        private String username;
        private String signature;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getSignature() {
            return signature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public int getUid() {
            return uid;
        }
    }
}
