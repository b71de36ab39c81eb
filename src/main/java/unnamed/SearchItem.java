package unnamed;

/**
 * One row of the time zone list: title is the zone's id (what the picker hands on), subtitle its
 * offset label, description the id with spaces, url the initials of its display name in brackets.
 */
public final class SearchItem {
    public final String title;
    public final String subtitle;
    public final String description;
    public final String url;

    public SearchItem(String title, String subtitle, String description, String url) {
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.url = url;
    }
}
