// Stand-in for the ijkvideoplayer library (a GSYVideoPlayer fork, not served here): one quality
// choice of a video, a display name and its URL.
package ijkvideoplayer.model;

public class VideoDefinition {
    private final String name;
    private final String url;

    public VideoDefinition(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
