// Stand-in for the Umeng social SDK (com.umeng.socialize.media.UMWeb): a web page to share, here
// only held (the stand-in's shares complete without sending it).
package com.umeng.socialize.media;

/**
 * A shared link with its title, description and thumbnail.
 */
public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
