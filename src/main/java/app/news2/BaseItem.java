/*
 * Holds the fields every list item shares, behind plain getters and setters. The class is
 * Serializable, so any field added later must be serializable too. fromBanner copies a banner
 * row's fields in one step. The three action fields have getters but no setters, so fromBanner is
 * the only place here that fills them.
 */
package app.news2;

import app.content.model.BreakingNews;
import java.io.Serializable;

/** The fields every list item shares (news, photo gallery, video gallery, infographic, and banners). */
public class BaseItem implements Serializable {
    private String title;
    private String mediaLink;
    /**
     * Boxed, so it is null until set. Unboxing a null getTabId result throws.
     */
    private Integer tabId;
    /**
     * fromBanner does not set this, so it stays 0 unless setBannerIndex changes it. The list view
     * models sort on it first.
     */
    private int bannerIndex;
    private long publishDate;
    private long updateDate;
    private int newsType;
    /**
     * For items never filled through fromBanner, the action fields stay null.
     */
    private Integer actionId;
    private Integer actionTarget;
    private String actionUrlTarget;

    /** Takes the shared fields of a banner row. */
    public void fromBanner(BreakingNews banner) {
        title = banner.getTitle();
        mediaLink = banner.getMediaLink();
        tabId = banner.getTabId();
        publishDate = banner.getPublishDate();
        updateDate = banner.getUpdateDate();
        // The banner's stored type number becomes newsType, the second sort key of the lists.
        newsType = banner.getType();
        // The banner's view type becomes the action id.
        actionId = banner.getViewType();
        // actionTarget gets the same tab id as tabId.
        actionTarget = banner.getTabId();
        actionUrlTarget = banner.getShareLink();
    }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getMediaLink() { return mediaLink; }

    public void setMediaLink(String mediaLink) { this.mediaLink = mediaLink; }

    public Integer getTabId() { return tabId; }

    public void setTabId(Integer tabId) { this.tabId = tabId; }

    public int getBannerIndex() { return bannerIndex; }

    public void setBannerIndex(int bannerIndex) { this.bannerIndex = bannerIndex; }

    public long getPublishDate() { return publishDate; }

    public void setPublishDate(long publishDate) { this.publishDate = publishDate; }

    public long getUpdateDate() { return updateDate; }

    public void setUpdateDate(long updateDate) { this.updateDate = updateDate; }

    public int getNewsType() { return newsType; }

    public void setNewsType(int newsType) { this.newsType = newsType; }

    public Integer getActionId() { return actionId; }

    public Integer getActionTarget() { return actionTarget; }

    public String getActionUrlTarget() { return actionUrlTarget; }
}
